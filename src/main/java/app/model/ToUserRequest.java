/*
 * Holds one int toUserId, 0 until setToUserId assigns it.
 */
package app.model;

import java.io.Serializable;

public final class ToUserRequest implements Serializable {
    @app.json.JsonKey("toUserId")
    private int toUserId;

    public final void setToUserId(int i) {
        this.toUserId = i;
    }
}
