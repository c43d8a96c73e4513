/*
 * Pairs a double money amount with an int payChannelId; both are 0 until their setters run.
 */
package app.model;

import java.io.Serializable;

public final class PayRequest implements Serializable {
    @app.json.JsonKey("money")
    private double money;
    @app.json.JsonKey("payChannelId")
    private int payChannelId;

    public final void setPayChannelId(int i) {
        this.payChannelId = i;
    }

    public final void setMoney(double d) {
        this.money = d;
    }
}
