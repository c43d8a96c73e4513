/*
 * Settles who invited this install and tells whoever waits on the answer. With a Context target,
 * start() takes the code already known (falling back to InviterManager.invitationKey) and reports
 * success. startTargetInstall() instead sends device details and the first download URL to
 * UserApi.targetInstall, and reports success only when the server returns a non-empty
 * inviter_code. finish() writes the result to MyApplication and fires its pending inviterCallback
 * and loginCallback once each. With a WidgetLoginDialog target, the LoginCallback methods copy the
 * stored referrer details into the dialog or blank them.
 */
package app.playback;

import android.content.Context;
import android.os.Build;

import com.quanelin.myframe.MyApplication;

import java.util.Map;

import app.api.UserApi;
import app.gl.InviterManager;
import app.model.AppDownloadRequest;
import app.net.RetrofitManager;
import bean.SimpleResponse;
import callback.LoginCallback;
import dialog.WidgetLoginDialog;
import helper.DeviceIdHelper;
import helper.SchedulerTransformers;
import util.PreferenceStore;

/**
 * 6 (a Context): the launch's inviter check. start() takes the known code; startTargetInstall()
 * asks the server which inviter's download page this device came from. Either way the result goes
 * to MyApplication and to the callbacks waiting on it.
 * 28 (the login widget): that result for the widget's device info.
 */
public final class InviterLogic implements LoginCallback {
    public final int mode;
    /**
     * A Context for startTargetInstall or a WidgetLoginDialog for the LoginCallback methods; each
     * method casts it to the type it needs.
     */
    public final Object target;

    public InviterLogic(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public void start() {
        // An empty code falls back to the invitation key; start reports success even if that key
        // is empty too.
        if (InviterManager.inviterCode.isEmpty()) {
            InviterManager.setInviterCode(InviterManager.invitationKey);
        }
        finish(true);
    }

    public void startTargetInstall() {
        Context context = (Context) target;
        AppDownloadRequest request = new AppDownloadRequest();
        request.setUuid(SchedulerTransformers.getUuid());
        request.machineId = new DeviceIdHelper(context).getDeviceId();
        request.resetDeviceType();
        request.setDeviceName(Build.MANUFACTURER);
        request.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        request.resetAppVersion();
        request.resetDownloadPageType();
        // Only the first download URL is sent; an empty list throws here.
        request.setDownloadPageUrl(MyApplication.downloadUrls.get(0));
        request.setCodeSource(InviterManager.source);
        // getRetrofit is null before the base URL is resolved, so this must run after resolution.
        RetrofitManager.getRetrofit().create(UserApi.class).targetInstall(request)
                .compose(rx.SchedulerTransformers.TRANSFORMER)
                .subscribe(this::onLookup, error -> onLookup(null));
    }

    private void onLookup(Object answer) {
        SimpleResponse<Map<String, String>> response = (SimpleResponse<Map<String, String>>) answer;
        // Only response code 0 counts; any other code, or null data, leads to the fallback.
        Map<String, String> referrer = response != null && response.getCode() == 0 ? response.getData() : null;
        String code = referrer == null ? null : referrer.get("inviter_code");
        if (code == null || code.isEmpty()) {
            // The code falls back to "1005", yet the result is reported as not found, so the
            // waiting callbacks hear failure.
            InviterManager.setInviterCode("1005");
            finish(false);
            return;
        }
        InviterManager.setInviterCode(code);
        // Cached so a later launch can read it through InviterManager.getCachedKey.
        PreferenceStore.getInstance().putString("inviter_key", code);
        MyApplication.instance.ip = referrer.get("ip");
        // Stored before finish, because the inviter callback is told success only when
        // referrerDetails is set.
        MyApplication.instance.referrerDetails = referrer;
        finish(true);
    }

    /** Records the result and runs the callbacks that wait on it, once. */
    private static void finish(boolean found) {
        MyApplication application = MyApplication.instance;
        application.inviterResult = found;
        application.loginResult = found;
        // Each callback is taken and nulled before it runs, so it fires once per result, and one
        // it registers while running waits for the next result.
        LoginCallback inviterCallback = application.inviterCallback;
        application.inviterCallback = null;
        if (inviterCallback != null) {
            // The inviter callback also needs referrer details. For example, start() gives
            // found=true, but with no earlier lookup this callback hears failure while the login
            // callback hears success.
            if (found && application.referrerDetails != null) inviterCallback.onLoginSuccess();
            else inviterCallback.onLoginFail();
        }
        LoginCallback loginCallback = application.loginCallback;
        application.loginCallback = null;
        if (loginCallback != null) {
            if (found) loginCallback.onLoginSuccess();
            else loginCallback.onLoginFail();
        }
    }

    /** 28: the referrer's download details go into the widget's device info. */
    @Override
    public void onLoginSuccess() {
        WidgetLoginDialog dialog = (WidgetLoginDialog) target;
        Map<String, String> referrer = (Map<String, String>) MyApplication.instance.referrerDetails;
        // Requires referrerDetails, which onLookup stores before it reports success.
        dialog.deviceInfo.setInvitationCode(referrer.get("inviter_code"));
        dialog.deviceInfo.setDownloadPageUrl(referrer.get("download_page_url"));
        dialog.deviceInfo.setCodeSource(InviterManager.source);
        InviterManager.setInviterChecked(dialog.context, true);
    }

    /** 28: no referrer, so the widget's download details are blanked. */
    @Override
    public void onLoginFail() {
        WidgetLoginDialog.resetLoginFields((WidgetLoginDialog) target);
    }
}
