/* Stand-in for the NetEase captcha SDK (the captcha service is not rebuilt). */
package com.netease.nis.captcha;

import android.content.Context;

/** A captcha: its id from the server, and who hears the validate token. */
public class CaptchaConfiguration {
    public final Context context;
    public final String captchaId;
    public final Captcha.Listener listener;

    public CaptchaConfiguration(Context context, String captchaId, Captcha.Listener listener) {
        this.context = context;
        this.captchaId = captchaId;
        this.listener = listener;
    }
}
