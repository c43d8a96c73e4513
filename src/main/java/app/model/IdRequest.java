/*
 * Sends one string id, null until setId runs.
 */
package app.model;

import java.io.Serializable;

public final class IdRequest implements Serializable {
    @app.json.JsonKey("id")
    private String id;

    public final void setId(String str) {
        this.id = str;
    }
}
