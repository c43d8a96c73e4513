/*
 * Carries one double amount under the key add_account, set through its only setter.
 */
package app.model;

import java.io.Serializable;

public final class AddAccountRequest implements Serializable {
    @app.json.JsonKey("add_account")
    private double addAccount;

    public final void setAddAccount(double d) {
        this.addAccount = d;
    }
}
