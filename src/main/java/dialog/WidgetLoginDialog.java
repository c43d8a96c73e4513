/*
 * Custom layout that shows a guest-login dialog, sends the login request and saves the returned
 * session. The constructor registers with the application's login observable, attaches a
 * LoginPresenter and starts a DialogInitTask thread; when no inviter code is stored it also fills
 * device details and wires an InviterLogic into the application. A "show_login_dialog"
 * notification opens the dialog unless preferences already mark the user as logged in. The guest
 * button runs startLoginFlow, which can call doLogin; the presenter answers in onLoginResult or
 * httpError, which close the dialog, post a LoginStateEvent when an activity is attached, and on
 * success store the token and user.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.dreamscape7721.R;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.quanelin.im.ImManager;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.util.Observable;
import java.util.Observer;

import app.playback.InviterLogic;

import helper.SchedulerTransformers;
import helper.DeviceIdHelper;

import bean.LoginResponse;
import bean.CodeResponse;
import bean.LoginData;
import bean.SimpleResponse;
import bean.UserInfo;

import app.gl.InviterManager;

import event.LoginStateEvent;

import bus.MessageBus;

import mvp.LoginView;

import login.LoginPresenter;

import util.ToastUtil;
import util.PreferenceStore;

import executor.AppExecutors;

import app.model.LoginRequest;
import app.model.AppVersionInfo;
import app.model.AppDownloadRequest;

import app.download.FileDownloadCallback;

import tasks.DialogInitTask;

import callback.ReportCallback;

import report.NewAccountReportTask;

import user.UserManager;

public class WidgetLoginDialog extends ConstraintLayout implements LoginView, Observer {
    /**
     * Passed as the index argument to FileDownloadCallback in doLogin.
     */
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    /**
     * Set only when the constructor's context is a MainActivity; otherwise it stays null and every
     * activity step (loading indicator, login button, LoginStateEvent posting) is skipped.
     */
    public MainActivity mainActivity;
    public DeviceIdHelper deviceIdProvider;
    public LoginPresenter loginPresenter;
    public CaptchaConfiguration captchaConfig;
    /**
     * Reused across calls: showLoginDialog builds a new one only after the previous one stops
     * showing, and the result handlers dismiss it.
     */
    public Dialog loginDialog;
    public UserInfo userInfo;
    /**
     * Filled in the constructor only when no inviter code is stored; resetLoginFields later blanks
     * its download-related fields.
     */
    public final AppDownloadRequest deviceInfo = new AppDownloadRequest();
    /**
     * Filled only in onLoginResult for a new account, then handed to the report task.
     */
    public final AppVersionInfo newAccountRequest = new AppVersionInfo();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view; it is used to re-enable loginAllowed.
     */
    public final Handler handler = new Handler();
    /**
     * Tap guard: startLoginFlow clears it and sets it back after 2000 ms, so taps at 0 ms and 1500
     * ms start one flow, and a tap at 2100 ms starts another.
     */
    public boolean loginAllowed = true;

    public WidgetLoginDialog(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        inflate(context, R.layout.widget_login_dialog, this);

        // The application-wide observable holds a reference to this view until
        // onDetachedFromWindow removes it.
        MyApplication.instance.loginObservable.addObserver(this);

        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }

        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        deviceIdProvider = new DeviceIdHelper(context);

        String inviterCode = InviterManager.getInviterCode();
        // isEmpty is called directly on the result, so getInviterCode must not return null; an
        // empty code is the case that collects device details and installs the inviter callback.
        if(inviterCode.isEmpty()){
            deviceInfo.setUuid(SchedulerTransformers.getUuid());
            deviceInfo.machineId = getDeviceId();
            deviceInfo.resetDeviceType();
            deviceInfo.setDeviceName(Build.MANUFACTURER);
            deviceInfo.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
            deviceInfo.resetAppVersion();
            deviceInfo.resetDownloadPageType();

            MyApplication application = MyApplication.instance;
            InviterLogic inviterLogic = new InviterLogic(28, this);
            application.inviterCallback = inviterLogic;
            // run now if the result is already known, otherwise the application calls back later
            Boolean b = application.inviterResult;
            if (b != null) {
                // A true result takes the success path only if referrerDetails is also set; false,
                // or true with no details, takes the fail path.
                if (b && application.referrerDetails != null) {
                    inviterLogic.onLoginSuccess();
                } else {
                    inviterLogic.onLoginFail();
                }
                // Clearing the field after running the callback here means the application no
                // longer holds it.
                application.inviterCallback = null;
            }
        }

        // Runs on a plain new thread rather than an executor, once per constructed view.
        new Thread(new DialogInitTask(this, 0)).start();
    }

    /**
     * Logs the id at debug level on every call, including the calls from doLogin's callers and
     * onLoginResult.
     */
    private String getDeviceId() {
        String id = deviceIdProvider.getDeviceId();
        Log.d("NEWDAWWW", "getDeviceId: " + id);
        return id;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MyApplication.instance.loginObservable.deleteObserver(this);
    }

    @Override
    public final void update(Observable observable, Object o) {
        // Only the exact String "show_login_dialog" is acted on; any other argument, including
        // null, fails these checks and is ignored.
        if (o instanceof String) {
            if (o.equals("show_login_dialog")) {
                // The "isLogin" flag in the "BASE_URL_KEY" store defaults to false, so with no
                // stored value the dialog is shown.
                if (!PreferenceStore.getStore("BASE_URL_KEY").getBoolean("isLogin", false)) {
                    showLoginDialog();
                    return;
                }
            }
        }
    }

    public final void showLoginDialog() {
        // At most one dialog at a time: requests are ignored while it shows, and a new one opens
        // once it has been dismissed.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        // Inflated with a null parent, so layout params declared on the layout's root element are
        // not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        loginDialog = new Dialog(context, R.style.TransparentDialog);
        loginDialog.setContentView(inflate);
        Window window = loginDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and outside touches do not close it; the code here
        // closes it from the login button and the result handlers.
        loginDialog.setCancelable(false);
        loginDialog.show();

        inflate.findViewById(R.id.btnTouristLayout).setVisibility(View.VISIBLE);

        // Guest taps go through startLoginFlow so the two-second tap guard applies.
        inflate.findViewById(R.id.btnTourist).setOnClickListener(v -> {
            startLoginFlow(WidgetLoginDialog.this);
        });

        // Does nothing when no MainActivity is attached; otherwise it closes the dialog and hands
        // the login to the activity.
        inflate.findViewById(R.id.btnLogin).setOnClickListener(v -> {
            if(mainActivity != null){
                loginDialog.dismiss();
                mainActivity.onClickLogin();
            }
        });
    }

    public final void doLogin(String codeToken, String deviceId, String validate, String phone) {
        LoginRequest params = new LoginRequest();
        // the code token and mobile checks test empty literals, so those fields are never set here
        if (!TextUtils.isEmpty("")) {
            params.setCode("");
        }
        // TextUtils.isEmpty is true for both null and "", so deviceId and validate are set only
        // when they hold text.
        if (!TextUtils.isEmpty(deviceId)) {
            params.setDeviceId(deviceId);
        }
        if (!TextUtils.isEmpty(validate)) {
            params.setValidate(validate);
        }
        if (!TextUtils.isEmpty("")) {
            params.setMobile("");
        }
        // A brand B and model M give a phone model of "B-M".
        String phoneModel = Build.BRAND + "-" + Build.MODEL;
        params.resetLoginDev();
        params.setAgent(MyApplication.agent);
        params.setPhoneModel(phoneModel);

        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        String inviterCode = InviterManager.getInviterCode();

        // With an inviter code, the request goes straight to the presenter; without one it is
        // wrapped in a FileDownloadCallback that, like the constructor's InviterLogic, runs now or
        // is left for the application.
        if(!inviterCode.isEmpty()){
            params.setInviterCode(inviterCode);
            loginPresenter.login(params);
        } else {

            Log.d("InviterManager","Login CLICK: ");
            MyApplication application = MyApplication.instance;
            FileDownloadCallback fileDownloadCallback = new FileDownloadCallback(WidgetLoginDialog.this, params, DEFAULT_INDEX);
            application.loginCallback = fileDownloadCallback;
            // run now if the result is already known, otherwise the application calls back later
            Boolean b = application.loginResult;
            if (b != null) {
                if (b) {
                    fileDownloadCallback.onLoginSuccess();
                } else {
                    fileDownloadCallback.onLoginFail();
                }
                application.loginCallback = null;
            }
        }
    }

    @Override
    public final void onStatusResult(SimpleResponse response) {

    }

    @Override
    public final void onLoginResult(LoginResponse response) {
        // Dismissed before the result is checked, so the dialog also closes on a failed login.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }

        if (mainActivity != null) {
            // The login state event is posted only when an activity is attached, with whether the
            // login succeeded.
            MessageBus.getInstance().post(new LoginStateEvent(response.getCode() == 0));
            mainActivity.hideLoading();
        }
        // A code of 0 is treated as success; any other code only shows the message.
        if (response.getCode() == 0) {
            if(response.getData().isNewAccount()){
                Log.e("android-ts","new account");

                String memberId = response.getData().getId();

                // An int preference, -1 when unset, which becomes the report request's id.
                int daysSinceInstall = PreferenceStore.getInstance().preferences.getInt("0dhwphpidkey", -1);
                newAccountRequest.memberId = memberId;
                newAccountRequest.machineId = getDeviceId();
                newAccountRequest.appVersion = "7.12.28.1";
                newAccountRequest.uuid = SchedulerTransformers.getUuid();
                newAccountRequest.downloadPageType = "default";
                newAccountRequest.id = daysSinceInstall;

                MyApplication application = MyApplication.instance;
                AppExecutors appExecutors = application.appExecutors;
                ReportCallback reportCallback = new ReportCallback(application, 3);
                NewAccountReportTask reportTask = new NewAccountReportTask(appExecutors, reportCallback, newAccountRequest);
                // The report runs on the IO executor, so the rest of the login handling continues
                // without waiting for it.
                appExecutors.ioExecutor.execute(reportTask);

                Log.e("android-ts","ts1");
            } else {
                Log.e("android-ts","not new account");
            }

            // equals is called on MyApplication.agent, so it must not be null here.
            if (MyApplication.agent.equals("77cp")) {
                PreferenceStore.getInstance().putString("FIRST_TOURIST_CP", "1");
            }

            LoginData user = response.getData();
            String token = response.getData().getToken();
            // This is the flag update checks, so once it is set, later "show_login_dialog"
            // notifications no longer open the dialog.
            PreferenceStore.getStore("BASE_URL_KEY").putBoolean("isLogin",true);
            PreferenceStore.getInstance().putString("token", token);
            // The current user object is updated from the response, the stored user is cleared,
            // and this object is saved again.
            userInfo = UserManager.getInstance().getUser();
            userInfo.setId(user.getId());
            userInfo.setPhone(user.getPhone());
            userInfo.setTotal_account(user.getTotal_account());
            userInfo.setNick_name(user.getNick_name());
            userInfo.setVip(user.getVip());
            userInfo.setHead_img(user.getHead_img());
            UserManager.getInstance().clearUser();
            UserManager.getInstance().saveUser(userInfo);
            PreferenceStore.getInstance().putString("phone", "");

            loginDialog.dismiss();

            new ImManager().loginIM(null);

        } else {
            // A failure with a null message gives no feedback beyond the dismissed dialog.
            if (response.getMsg() != null) {
                ToastUtil.show(response.getMsg());
            }
        }
    }

    @Override
    public final void onRegisterResult(LoginResponse response) {
    }

    @Override
    public final void onCodeResult(CodeResponse response) {

    }

    @Override
    public final void httpError(String msg) {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        // Same teardown as a failed login: the event carries false, and the message is shown
        // whatever its value.
        if (mainActivity != null) {
            MessageBus.getInstance().post(new LoginStateEvent(false));
            mainActivity.hideLoading();
        }
        ToastUtil.show(msg);
    }
    /**
     * Three outcomes: when the EmulatorDetectUtil check returns true only a toast appears; when
     * the "action_switch" preference is "1" a captcha built from captchaConfig is validated;
     * otherwise doLogin runs with empty code, validate and phone arguments.
     */
    public static void startLoginFlow(WidgetLoginDialog dialog) {
        if (dialog.loginAllowed) {
            dialog.loginAllowed = false;

            if (EmulatorDetectUtil.䂧()) {
                ToastUtil.show("\u6a21\u62df\u5668\u4e0d\u652f\u6301\u6e38\u5ba2\u767b\u5f55,\u8bf7\u4f7f\u7528\u624b\u673a\u8d26\u53f7");
            } else if ("1".equals(PreferenceStore.getInstance().getString("action_switch"))) {
                Captcha captcha = Captcha.getInstance().init(dialog.captchaConfig);
                if (captcha != null) {
                    captcha.validate();
                }
            } else {
                dialog.doLogin("", dialog.getDeviceId(), "", "");
            }

            // Scheduled in every branch, including the toast branch, so the guard always reopens
            // after 2000 ms.
            dialog.handler.postDelayed(() -> dialog.loginAllowed = true, 2000);
        }
    }

    /**
     * Blanks four download fields of deviceInfo and records the inviter as checked for the
     * dialog's context.
     */
    public static void resetLoginFields(WidgetLoginDialog dialog) {
        AppDownloadRequest deviceInfo = dialog.deviceInfo;
        deviceInfo.setDownloadPageUrl("");
        deviceInfo.setAppDownloadLink("");
        deviceInfo.setAppDownloadSource("");
        deviceInfo.setJsVersion("");
        InviterManager.setInviterChecked(dialog.context, true);
    }

    /**
     * Gives other classes access to the private getDeviceId, including its debug logging.
     */
    public static String deviceIdOf(WidgetLoginDialog dialog) {
        return dialog.getDeviceId();
    }
}
