/*
 * Tests the login dialog that the home screen shows. It covers tourist login, waiting for the
 * inviter lookup, server and network failures, the emulator refusal, the captcha, ignoring a quick
 * second tap, and the phone-login button. openHome resolves the server, installs a new initialized
 * ImClient, launches MainActivity and returns its loginWidget; it must run before tapTourist.
 * loginBody parses the JSON of the i-th recorded api/login request. isLoggedIn reads the isLogin
 * flag from the BASE_URL_KEY store, and the awaits poll it.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.dreamscape7721.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanelin.myframe.AppTest;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.service.PollingService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gl.InviterManager;
import app.net.RetrofitManager;
import app.playback.InviterLogic;
import bus.MessageBus;
import event.LoginStateEvent;
import im.ImClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import user.UserManager;
import util.PreferenceStore;

public class LoginTest extends AppTest {
    private MainActivity home;

    private WidgetLoginDialog openHome() {
        resolved();
        // A new client for each test means the userId checked after login can only have come from
        // this login.
        MyApplication.imClient = new ImClient();
        MyApplication.imClient.init();
        home = launch(MainActivity.class);
        return home.findViewById(R.id.loginWidget);
    }

    private void tapTourist(WidgetLoginDialog widget) {
        widget.loginDialog.findViewById(R.id.btnTourist).performClick();
    }

    private JsonObject loginBody(int i) {
        return JsonParser.parseString(server.requests("api/login").get(i).body).getAsJsonObject();
    }

    private static boolean isLoggedIn() {
        return PreferenceStore.getStore("BASE_URL_KEY").getBoolean("isLogin", false);
    }

    @Test
    public void touristLoginStoresTheUserReportsTheNewAccountAndLogsInToIm() {
        InviterManager.setInviterCode("8888");
        WidgetLoginDialog widget = openHome();
        assertTrue(widget.loginDialog.isShowing());
        // The dialog can't be dismissed by cancelling, and the tourist row is visible.
        assertFalse(shadowOf(widget.loginDialog).isCancelable());
        assertEquals(View.VISIBLE, widget.loginDialog.findViewById(R.id.btnTouristLayout).getVisibility());

        tapTourist(widget);
        await("the login", LoginTest::isLoggedIn);
        // The body carries the inviter code set before the home screen opened, together with the
        // app's agent.
        assertEquals("8888", loginBody(0).get("inviter_code").getAsString());
        assertEquals(MyApplication.agent, loginBody(0).get("agent").getAsString());
        assertFalse(widget.loginDialog.isShowing());
        String id = UserManager.getInstance().getUser().getId();
        assertEquals(id, MyApplication.imClient.userId);
        // After login the app reports the new account with the user's id as member_id, starts
        // PollingService, and the IM client holds the same id.
        await("the report", () -> !server.requests("api/report/new_account").isEmpty());
        assertEquals(id, JsonParser.parseString(server.requests("api/report/new_account").get(0).body)
                .getAsJsonObject().get("member_id").getAsString());
        await("polling", () -> shadowOf(home).peekNextStartedService() != null);
        assertEquals(PollingService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        // The guide's host context must be the home activity itself.
        assertTrue(home.guide.host.context == home);
    }

    @Test
    public void withoutInviterCodeTheLoginWaitsForTheLookupAndCarriesItsIpAndCode() throws Exception {
        // downloadUrl1 is visited and added to downloadUrls, but no inviter code is set. The tap
        // therefore waits, and after half a second no login request has been sent.
        String page = post("api/init", "{\"version\":\"7.12.28.1\"}", "").getAsJsonObject("data").get("downloadUrl1").getAsString();
        new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().close();
        MyApplication.downloadUrls.add(page);
        WidgetLoginDialog widget = openHome();
        tapTourist(widget);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(server.requests("api/login").isEmpty());

        // Running the target-install lookup by hand releases the waiting login. The login then
        // carries the looked-up code and ip, and the widget's device info holds the code as
        // invitation_code.
        new InviterLogic(6, MyApplication.appContext).startTargetInstall();
        await("the login", LoginTest::isLoggedIn);
        String code = page.substring(page.lastIndexOf('/') + 1);
        assertEquals(code, loginBody(0).get("inviter_code").getAsString());
        assertEquals("127.0.0.1", loginBody(0).get("ip").getAsString());
        assertTrue(RetrofitManager.GSON.toJson(widget.deviceInfo).contains("\"invitation_code\":\"" + code + "\""));
    }

    /** The login states that the bus carries. */
    public static final class LoginStates {
        /**
         * States are stored in the order they arrive.
         */
        public final List<Boolean> seen = new ArrayList<>();

        /**
         * MAIN_ORDERED queues each event for the main thread, so states are delivered in the order
         * they were posted.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void onLoginState(LoginStateEvent event) {
            seen.add(event.login);
        }
    }

    @Test
    public void serverErrorShowsItsMsgLogsNobodyInAndTheDialogOpensAgain() {
        InviterManager.setInviterCode("8888");
        // A server error on api/login is shown as a toast and posts exactly one false login state.
        // The user stays logged out, and the dialog closes but can be reopened with
        // "show_login_dialog".
        server.errors.put("api/login", "账号已冻结");
        WidgetLoginDialog widget = openHome();
        LoginStates states = new LoginStates();
        MessageBus.getInstance().register(states);
        tapTourist(widget);
        await("the msg", () -> "账号已冻结".equals(ShadowToast.getTextOfLatestToast()));
        // Unregistering right after the toast keeps any later events out of the checked list.
        MessageBus.getInstance().unregister(states);
        assertEquals(Arrays.asList(false), states.seen);
        assertFalse(isLoggedIn());
        assertFalse(widget.loginDialog.isShowing());

        MyApplication.instance.loginObservable.notifyObservers("show_login_dialog");
        assertTrue(widget.loginDialog.isShowing());
    }

    @Test
    public void failedRequestShowsTheError() {
        InviterManager.setInviterCode("8888");
        WidgetLoginDialog widget = openHome();
        // The server is stopped only after the home screen opens, so only the login request fails,
        // and no polling service is started.
        server.stop();
        tapTourist(widget);
        await("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(isLoggedIn());
        assertNull(shadowOf(home).peekNextStartedService());
    }

    @Test
    public void onAnEmulatorOnlyTheNoticeShows() {
        // An emulator-like fingerprint makes the tap show the notice instead of logging in; the
        // half second of idling confirms that no request is sent later.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15");
        InviterManager.setInviterCode("8888");
        WidgetLoginDialog widget = openHome();
        tapTourist(widget);
        await("the notice", () -> "模拟器不支持游客登录,请使用手机账号".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(server.requests("api/login").isEmpty());
    }

    @Test
    public void withTheCaptchaSwitchOnItsValidateLogsIn() {
        InviterManager.setInviterCode("8888");
        // With action_switch "1" and a stored captchaId, the widget sets up the captcha before the
        // tap, and the login sends validate as "validate:" followed by the captcha id.
        server.actionSwitch = "1";
        PreferenceStore.getInstance().putString("action_switch", "1");
        PreferenceStore.getInstance().putString("captchaId", "cap-7");
        WidgetLoginDialog widget = openHome();
        await("the captcha's setup", () -> widget.captchaConfig != null);
        tapTourist(widget);
        await("the login", LoginTest::isLoggedIn);
        assertEquals("validate:cap-7", loginBody(0).get("validate").getAsString());
    }

    @Test
    public void aSecondTapWithinTwoSecondsIsIgnored() {
        InviterManager.setInviterCode("8888");
        // The error keeps the user logged out, so the widget stays usable. The immediate second
        // tap sends nothing, but after two seconds of idling a third tap sends a second request.
        server.errors.put("api/login", "稍后再试");
        WidgetLoginDialog widget = openHome();
        tapTourist(widget);
        tapTourist(widget);
        await("the answer", () -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requests("api/login").size());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapTourist(widget);
        await("the second login", () -> server.requests("api/login").size() == 2);
    }

    @Test
    public void loginButtonOpensThePhoneScreenAndALoggedInHomeShowsNoDialog() throws Exception {
        WidgetLoginDialog widget = openHome();
        // The phone-login button closes the dialog and opens BindPhoneActivity.
        widget.loginDialog.findViewById(R.id.btnLogin).performClick();
        assertFalse(widget.loginDialog.isShowing());
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Once logged in, a new home screen never creates the dialog, even when asked to show it.
        loggedIn();
        WidgetLoginDialog again = launch(MainActivity.class).findViewById(R.id.loginWidget);
        MyApplication.instance.loginObservable.notifyObservers("show_login_dialog");
        assertNull(again.loginDialog);
    }
}
