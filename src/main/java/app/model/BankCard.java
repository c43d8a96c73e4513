package app.model;

import java.io.Serializable;

/**
 * 银行卡
 */
public final class BankCard implements Serializable {
    /**
     * Fields have setters only. Unset strings stay null and unset ints stay 0.
     */
    @u996.u1505_2("bank_account")
    private String bankAccount;

    @u996.u1505_2("bank_code")
    private String bankCode;

    @u996.u1505_2("bank_name")
    private String bankName;

    /**
     * type and bankId are ints while bankCode is a String, so keep each setter's type as declared.
     */
    @u996.u1505_2("type")
    private int type;

    @u996.u1505_2("real_name")
    private String realName;

    @u996.u1505_2("bank_address")
    private String bankAddress;

    @u996.u1505_2("bank_id")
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
