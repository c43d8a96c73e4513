/*
 * Pairs an int anchorId with a string guardConfigId; the anchorId key matches the one in
 * AnchorPageQuery.
 */
package app.model;

import java.io.Serializable;

public final class GuardConfigRequest implements Serializable {
    @app.json.JsonKey("anchorId")
    private int anchorId;
    @app.json.JsonKey("guardConfigId")
    private String guardConfigId;

    public final void setGuardConfigId(String str) {
        this.guardConfigId = str;
    }

    public final void setAnchorId(int i) {
        this.anchorId = i;
    }
}
