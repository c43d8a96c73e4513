/*
 * Gathers login fields: mobile, code, validate, token, agent, device id, IP, phone model, inviter
 * code and login_dev. The no-argument constructor leaves every field null or 0. The one-argument
 * constructor takes the agent, fills the other fields with empty strings and sets login_dev to 2,
 * but leaves validate and token null.
 */
package app.model;

import java.io.Serializable;

public final class LoginRequest implements Serializable {
    @app.json.JsonKey("validate")
    private String validate;
    @app.json.JsonKey("code")
    private String code;
    @app.json.JsonKey("login_dev")
    private int loginDev;
    @app.json.JsonKey("mobile")
    private String mobile;
    @app.json.JsonKey("inviter_code")
    private String inviterCode;
    @app.json.JsonKey("ip")
    private String ip;
    @app.json.JsonKey("phoneModel")
    private String phoneModel;
    /**
     * No setter or constructor writes token, so it stays null in this class.
     */
    @app.json.JsonKey("token")
    private String token;
    @app.json.JsonKey("agent")
    private String agent;
    @app.json.JsonKey("deviceId")
    private String deviceId;

    public LoginRequest() {
    }

    public LoginRequest(String str) {
        this.code = "";
        this.deviceId = "";
        this.loginDev = 2;
        this.mobile = "";
        this.agent = str;
        this.inviterCode = "";
        this.ip = "";
        this.phoneModel = "";
    }

    public final void setDeviceId(String str) {
        this.deviceId = str;
    }

    public final void setValidate(String str) {
        this.validate = str;
    }

    public final void setPhoneModel(String str) {
        this.phoneModel = str;
    }

    public final void setAgent(String str) {
        this.agent = str;
    }

    public final void setIp(String str) {
        this.ip = str;
    }

    /**
     * Restores login_dev to 2, the same value the one-argument constructor uses; no setter accepts
     * another value.
     */
    public final void resetLoginDev() {
        this.loginDev = 2;
    }

    public final void setInviterCode(String str) {
        this.inviterCode = str;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final String getInviterCode() {
        return this.inviterCode;
    }
}
