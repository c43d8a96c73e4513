/*
 * Finishes a WidgetLoginDialog's setup: it builds the captcha configuration from the stored
 * captchaId and fills the dialog's device info with download details taken from application state.
 * The captcha's validate result is posted to the dialog's handler, which calls doLogin with it.
 * The login therefore runs on that handler's thread and not on the thread running this task.
 */
package tasks;

import com.netease.nis.captcha.CaptchaConfiguration;
import com.quanelin.myframe.MyApplication;

import app.gl.InviterManager;
import dialog.WidgetLoginDialog;
import util.PreferenceStore;

/**
 * 0: the login widget's remaining setup, off the main thread: the captcha with the server's
 * captchaId, whose validate logs in, and the download details of this install.
 */
public final class DialogInitTask implements Runnable {
    public final WidgetLoginDialog dialog;
    public final int mode;

    public DialogInitTask(WidgetLoginDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        dialog.captchaConfig = new CaptchaConfiguration(dialog.context,
                PreferenceStore.getInstance().getString("captchaId"),
                validate -> dialog.handler.post(() ->
                        dialog.doLogin("", WidgetLoginDialog.deviceIdOf(dialog), validate, "")));
        // Only the first download URL is used; with none stored, the download page URL is left
        // unset.
        if (!MyApplication.downloadUrls.isEmpty()) {
            dialog.deviceInfo.setDownloadPageUrl(MyApplication.downloadUrls.get(0));
        }
        if (MyApplication.initActModel != null) {
            dialog.deviceInfo.setAppDownloadLink(MyApplication.initActModel.getData().getDown_url());
        }
        dialog.deviceInfo.setAppDownloadSource(InviterManager.source);
    }
}
