/*
 * Carries one int under the key type, 0 until set.
 */
package app.model;

import java.io.Serializable;

public final class TypeCodeRequest implements Serializable {
    @app.json.JsonKey("type")
    private int type;

    public final void setType(int i) {
        this.type = i;
    }
}
