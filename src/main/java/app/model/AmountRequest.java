/*
 * Holds a boxed amount, so it stays null until setAmount is called.
 */
package app.model;

import java.io.Serializable;

public final class AmountRequest implements Serializable {
    @app.json.JsonKey("amount")
    private Double amount;

    public final void setAmount(Double d) {
        this.amount = d;
    }
}
