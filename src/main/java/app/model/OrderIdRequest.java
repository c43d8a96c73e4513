/*
 * Wraps one orderId string, null until setOrderId assigns it.
 */
package app.model;

import java.io.Serializable;

public final class OrderIdRequest implements Serializable {
    @app.json.JsonKey("orderId")
    private String orderId;

    public final void setOrderId(String str) {
        this.orderId = str;
    }
}
