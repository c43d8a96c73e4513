/*
 * Collects profile fields: nick name, real name, sex, birthday, phone, email, qq and wechat, each
 * written by its own setter. Strings stay null and sex stays 0 until set, so a caller that fills
 * only some fields leaves the others unset.
 */
package app.model;

import java.io.Serializable;

public final class UserProfileRequest implements Serializable {
    @app.json.JsonKey("nick_name")
    private String nickName;
    @app.json.JsonKey("qq")
    private String qq;
    /**
     * An int, unlike every other profile field here, which are all strings.
     */
    @app.json.JsonKey("sex")
    private int sex;
    /**
     * Free text; the setter enforces no date format.
     */
    @app.json.JsonKey("birth_day")
    private String birthDay;
    @app.json.JsonKey("phone")
    private String phone;
    @app.json.JsonKey("wechat")
    private String wechat;
    @app.json.JsonKey("real_name")
    private String realName;
    @app.json.JsonKey("email")
    private String email;

    public final void setPhone(String str) {
        this.phone = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setRealName(String str) {
        this.realName = str;
    }

    public final void setSex(int i) {
        this.sex = i;
    }

    public final void setQq(String str) {
        this.qq = str;
    }

    public final void setNickName(String str) {
        this.nickName = str;
    }

    public final void setWechat(String str) {
        this.wechat = str;
    }

    public final void setBirthDay(String str) {
        this.birthDay = str;
    }
}
