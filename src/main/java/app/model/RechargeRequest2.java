/*
 * Recharge request body with a bank base id, a recharge user name and an amount. Each is written
 * through a setter and tagged with a snake_case JSON key.
 */
package app.model;

import java.io.Serializable;

public final class RechargeRequest2 implements Serializable {
    @app.json.JsonKey("bank_base_id")
    private String bankBaseId;

    @app.json.JsonKey("recharge_user_name")
    private String rechargeUserName;

    /**
     * The amount is a double, so fractional values pass through unrounded.
     */
    @app.json.JsonKey("recharge_money")
    private double rechargeMoney;

    public final void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public final void setRechargeUserName(String rechargeUserName) {
        this.rechargeUserName = rechargeUserName;
    }

    public final void setBankBaseId(String bankBaseId) {
        this.bankBaseId = bankBaseId;
    }
}
