/* Stand-in for the NetEase captcha SDK (the captcha service is not rebuilt): validate() passes at
   once, with a token made from the captcha id. */
package com.netease.nis.captcha;

public class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public interface Listener {
        void onValidate(String validate);
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    /** Null without a configuration. */
    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return configuration == null ? null : this;
    }

    public void validate() {
        configuration.listener.onValidate("validate:" + configuration.captchaId);
    }
}
