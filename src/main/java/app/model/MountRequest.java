/*
 * Holds an int type and mountId, both 0 until set through their setters.
 */
package app.model;

import java.io.Serializable;

public final class MountRequest implements Serializable {
    @app.json.JsonKey("type")
    private int type;
    @app.json.JsonKey("mountId")
    private int mountId;

    public final void setType(int i) {
        this.type = i;
    }

    public final void setMountId(int i) {
        this.mountId = i;
    }
}
