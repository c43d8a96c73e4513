/*
 * Holds transaction_id, id and recharge_number, all strings, so a numeric recharge number is kept
 * as text; each is null until its setter runs.
 */
package app.model;

import java.io.Serializable;

public final class RechargeRequest implements Serializable {
    @app.json.JsonKey("transaction_id")
    private String transactionId;
    @app.json.JsonKey("id")
    private String id;
    @app.json.JsonKey("recharge_number")
    private String rechargeNumber;

    public final void setRechargeNumber(String str) {
        this.rechargeNumber = str;
    }

    public final void setTransactionId(String str) {
        this.transactionId = str;
    }

    public final void setId(String str) {
        this.id = str;
    }
}
