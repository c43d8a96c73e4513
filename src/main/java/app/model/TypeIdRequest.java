/*
 * Carries one typeId as a string, null until setTypeId runs.
 */
package app.model;

import java.io.Serializable;

public final class TypeIdRequest implements Serializable {
    @app.json.JsonKey("typeId")
    private String typeId;

    public final void setTypeId(String str) {
        this.typeId = str;
    }
}
