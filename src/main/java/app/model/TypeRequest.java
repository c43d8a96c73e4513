/*
 * Has the same shape as TypeCodeRequest: one int type, 0 until set.
 */
package app.model;

import java.io.Serializable;

public final class TypeRequest implements Serializable {
    @app.json.JsonKey("type")
    private int type;

    public final void setType(int i) {
        this.type = i;
    }
}
