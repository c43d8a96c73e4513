/*
 * Request body with a single id string, written under the JSON key id.
 */
package app.model;

import java.io.Serializable;

public final class IdRequest2 implements Serializable {
    @app.json.JsonKey("id")
    private String id;

    public final void setId(String id) {
        this.id = id;
    }
}
