/*
 * Pairs a phone string with a validate string, both null until set; the validate key matches the
 * one in LoginRequest.
 */
package app.model;

import java.io.Serializable;

public final class PhoneValidateRequest implements Serializable {
    @app.json.JsonKey("phone")
    private String phone;
    @app.json.JsonKey("validate")
    private String validate;

    public final void setValidate(String str) {
        this.validate = str;
    }

    public final void setPhone(String str) {
        this.phone = str;
    }
}
