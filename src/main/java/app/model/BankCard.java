/*
 * Carries one bank card's details as seven private fields, each written through its own setter and
 * never read back within the class. Each field's JsonKey gives its snake_case wire name, such as
 * bank_account or real_name, so the object is filled in code and read through those keys.
 */
package app.model;

import java.io.Serializable;

/**
 * 银行卡
 */
public final class BankCard implements Serializable {
    @app.json.JsonKey("bank_account")
    private String bankAccount;

    @app.json.JsonKey("bank_code")
    private String bankCode;

    @app.json.JsonKey("bank_name")
    private String bankName;

    /**
     * type and bankId are ints, so they read as 0 until set, while the String fields stay null.
     */
    @app.json.JsonKey("type")
    private int type;

    @app.json.JsonKey("real_name")
    private String realName;

    @app.json.JsonKey("bank_address")
    private String bankAddress;

    @app.json.JsonKey("bank_id")
    private int bankId;

    public final void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public final void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setRealName(String realName) {
        this.realName = realName;
    }

    public final void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public final void setBankId(int bankId) {
        this.bankId = bankId;
    }
}
