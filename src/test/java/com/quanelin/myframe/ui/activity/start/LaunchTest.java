/*
 * Robolectric tests drive the launch screen (CheckActivity) against the local BackendServer that
 * AppTest provides. They cover server resolution and config storage, the fallback dialogs for no
 * network or a failed resolver, optional and forced updates, and the inviter-code lookup. Each
 * test sets server fields such as latestVersion, latestFore, errors or downUrl, or stops the
 * server, before it calls launch. It then polls with await until the asynchronous start-up reaches
 * the state it checks. The helper methods read the launch screen's next started intent without
 * removing it, so several checks can look at the same intent.
 */
package com.quanelin.myframe.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.dreamscape7721.R;
import com.estudio.oss_dns_resolver_v1.presenter.MainAPP;
import com.quanelin.myframe.AppTest;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.download.DownloadConfig;
import app.gl.InviterManager;
import backend.BackendServer;
import messagedialog.MessageDialog;
import messagedialog.MessageDialogBuilder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import util.PreferenceStore;

public class LaunchTest extends AppTest {

    /**
     * peekNextStartedActivity leaves the intent queued, so repeated calls return the same intent
     * until getNextStartedActivity removes it.
     */
    private static Intent started(CheckActivity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /**
     * Returns false when no intent was started, and also when the intent has no action, because
     * equals is called on the argument rather than on the intent's action.
     */
    private static boolean opened(CheckActivity activity, String action) {
        Intent intent = started(activity);
        return intent != null && action.equals(intent.getAction());
    }

    /**
     * Matches by the explicit component's class name; an implicit intent such as a browser or
     * installer view has no component and never counts as home.
     */
    private static boolean home(CheckActivity activity) {
        Intent intent = started(activity);
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    /**
     * True only when the builder exists, its dialog's state field equals 2 and its title text
     * matches exactly; await polls this until the dialog is up.
     */
    private static boolean showing(MessageDialogBuilder dialog, String title) {
        return dialog != null && ((MessageDialog) dialog.getDialog()).state == 2 && dialog.title.getText().toString().equals(title);
    }

    @Test
    public void startsAndBindsTheLaunchScreen() {
        CheckActivity activity = launch(CheckActivity.class);
        assertNotNull(MyApplication.instance);
        assertEquals(120, activity.checkPro.getMax());
        // The label is "V" followed by the same version string that the api/init posts in the
        // inviter tests send.
        assertEquals("V7.12.28.1", activity.tvBanben.getText().toString());
        assertNotNull(activity.layout.findViewById(R.id.check_img));
    }

    @Test
    public void launchResolvesTheServerStoresItsConfigAndOpensHome() {
        CheckActivity activity = launch(CheckActivity.class);
        // Home opens only after resolution, config storage and the progress bar have all finished,
        // so the bar is expected to be full and the activity finishing.
        await("the home screen", () -> home(activity));
        assertTrue(activity.isFinishing());
        assertEquals(activity.checkPro.getMax(), activity.checkPro.getProgress());
        assertEquals(server.base(), MyApplication.baseUrl);
        // The customer-service key stores the resolved base URL with "service" appended, which is
        // the link the dialogs open.
        assertEquals(server.base() + "service", PreferenceStore.getInstance().getString("DEFAULT_CUSTOMER_KEY"));
        assertEquals(server.actionSwitch, PreferenceStore.getInstance().getString("action_switch"));
        assertTrue(MyApplication.imClient.initialized);
        assertEquals(3, MyApplication.downloadUrls.size());
        // A single init request shows that a successful start makes no retry.
        assertEquals(1, server.requests("api/init").size());
    }

    @Test
    public void withoutNetworkTheReminderOffersCustomerServiceAndClosesTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing every network and stopping the server makes the connectivity check fail, so the
        // network reminder appears instead of the config dialog.
        shadowOf(connectivity).clearAllNetworks();
        server.stop();
        CheckActivity activity = launch(CheckActivity.class);
        await("the network reminder", () -> showing(activity.networkDialog, "联网提醒"));
        assertEquals("无网络连接,请检查手机网络！！！", activity.networkDialog.message.getText().toString());

        // The negative button opens customer service through ACTION_VIEW and leaves the app
        // running; only the positive button finishes it.
        activity.networkDialog.negativeText.performClick();
        assertTrue(opened(activity, Intent.ACTION_VIEW));
        assertFalse(activity.isFinishing());

        // The check is run again while networks are still cleared, and the positive button is then
        // tried on that reminder.
        activity.checkNetworkAvailable();
        activity.networkDialog.positiveText.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resolverFailureOffersCustomerServiceAndSwitchingLineRetries() throws Exception {
        // Here the network stays available and only the server is down, so resolution fails and
        // the config dialog is shown rather than the network reminder.
        server.stop();
        CheckActivity activity = launch(CheckActivity.class);
        await("the config dialog", () -> showing(activity.dnsErrorDialog, "配置问题"));
        assertTrue(activity.dnsErrorDialog.message.getText().toString().startsWith("网络错误，请尝试切换线路"));
        activity.dnsErrorDialog.negativeText.performClick();
        // The customer-service link is built from the loopback address and the port, even while
        // nothing listens there.
        assertEquals("http://127.0.0.1:" + port() + "/service", started(activity).getDataString());

        // This removes the customer-service intent so that the later home check sees only a newly
        // started intent.
        shadowOf(activity).getNextStartedActivity();
        // A new server on the same port answers api/init with an error, so the retried line fails
        // again. errorTagIdentifier reading "(2/2)" marks that the retry has run to its end before
        // the dialog is checked again.
        server = new BackendServer(port());
        server.errors.put("api/init", "维护中");
        MainAPP.startResolver();
        await("the line's failure", () -> "(2/2)".equals(MainAPP.errorTagIdentifier));
        await("the config dialog again", () -> showing(activity.dnsErrorDialog, "配置问题"));
        // Errors are cleared before the positive button is tapped, so this retry succeeds and
        // leads home.
        server.errors.clear();
        activity.dnsErrorDialog.positiveText.performClick();
        // One forced tick plus a second of looper time moves the bar far enough for the activity
        // to open home.
        ProgressTimerTask.advanceProgress(new ProgressTimerTask(activity)); // the bar timer ticks at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("the home screen", () -> home(activity));
        assertEquals(server.base(), MyApplication.baseUrl);
    }

    @Test
    public void optionalUpdateShowsVersionAndTextAndNextTimeGoesHome() {
        server.latestVersion = "7.13.0.0";
        server.latestFore = "0";
        CheckActivity activity = launch(CheckActivity.class);
        await("the update popup", () -> activity.updatePopup != null);
        View popup = activity.updatePopup.window.getContentView();
        assertEquals("V7.13.0.0", ((android.widget.TextView) popup.findViewById(R.id.pop_version)).getText().toString());
        assertTrue(((android.widget.TextView) popup.findViewById(R.id.updata_content)).getText().length() > 0);
        assertEquals(View.VISIBLE, activity.nextLayout.getVisibility());
        assertEquals(View.GONE, activity.updateNowButton.getVisibility());

        popup.findViewById(R.id.next_updata).performClick();
        await("the home screen", () -> home(activity));
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndHandsItToTheInstaller() {
        // latestFore "1" forces the update, so the layout flips: update-now shows and the later
        // row is hidden.
        server.latestVersion = "8.0";
        server.latestFore = "1";
        CheckActivity activity = launch(CheckActivity.class);
        await("the update popup", () -> activity.updatePopup != null);
        assertEquals(View.VISIBLE, activity.updateNowButton.getVisibility());
        assertEquals(View.GONE, activity.nextLayout.getVisibility());

        File apk = new File(DownloadConfig.saveDir, "dreamscape7721.apk");
        // With a directory at the APK's path the first download fails. The toast reads "下载失败", the
        // progress row hides, and nothing is left at that path, so the second tap can write the
        // file.
        assertTrue(apk.mkdirs()); // the file can't be written
        activity.updateNowButton.performClick();
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        await("the failure", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertFalse(apk.exists());

        activity.updateNowButton.performClick();
        await("the installer", () -> opened(activity, Intent.ACTION_VIEW));
        Intent install = started(activity);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI from the app's file provider with the
        // package-archive MIME type, not a plain file path.
        assertEquals("content://com.android.dreamscape7721.fileprovider/download/dreamscape7721.apk", install.getDataString());
        assertTrue(apk.length() > 0);
        assertEquals("100%", activity.progressText.getText().toString());
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void anUpdateTheServerLacksOrCannotSendIsShownAsFailed() {
        server.latestVersion = "8.0";
        server.latestFore = "0";
        // A missing path fails the first download on the server's answer, and the stopped server
        // fails the second on the connection; both end in the same toast.
        server.downUrl = server.base() + "gone.apk";
        CheckActivity activity = launch(CheckActivity.class);
        await("the update popup", () -> activity.updatePopup != null);
        activity.updateButton.performClick();
        await("the failure", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.nextLayout.getVisibility());
        assertFalse(new File(DownloadConfig.saveDir, "dreamscape7721.apk").exists());

        // Resetting clears the first failure's toast, so the second await can't pass on it.
        ShadowToast.reset();
        server.stop();
        activity.updateButton.performClick();
        await("the failure without a server", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
    }

    @Test
    public void updateThatIsNoApkOpensTheBrowser() {
        server.latestVersion = "8.0";
        // A download URL that points at the service page instead of an APK is opened in the
        // browser rather than downloaded.
        server.downUrl = server.base() + "service";
        CheckActivity activity = launch(CheckActivity.class);
        await("the update popup", () -> activity.updatePopup != null);
        activity.updateButton.performClick();
        assertEquals(server.base() + "service", started(activity).getDataString());
    }

    @Test
    public void cachedInviterKeyComesFirst() {
        // A cached inviter_key wins: no lookup request is sent and inviterResult is true.
        PreferenceStore.getInstance().putString("inviter_key", "4321");
        CheckActivity activity = launch(CheckActivity.class);
        await("the home screen", () -> home(activity));
        assertEquals("4321", InviterManager.getInviterCode());
        assertTrue(MyApplication.instance.inviterResult);
        assertTrue(server.requests("api/inviter/lookup").isEmpty());
    }

    @Test
    public void targetInstallFindsTheInviterWhosePageThisDeviceOpened() throws Exception {
        // Fetching downloadUrl2 from this device registers the visit with the backend. The lookup
        // then returns the last path segment of that page as the code, with source
        // "targetinstall", caches it, and records the loopback ip.
        String page = post("api/init", "{\"version\":\"7.12.28.1\"}", "").getAsJsonObject("data").get("downloadUrl2").getAsString();
        new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().close();
        CheckActivity activity = launch(CheckActivity.class);
        await("the lookup", () -> MyApplication.instance.inviterResult != null);
        assertEquals(page.substring(page.lastIndexOf('/') + 1), InviterManager.getInviterCode());
        assertEquals("targetinstall", InviterManager.source);
        assertEquals(InviterManager.getInviterCode(), InviterManager.getCachedKey());
        assertEquals("127.0.0.1", MyApplication.instance.ip);
    }

    @Test
    public void withoutAnyInviterTheCodeIs1005() {
        CheckActivity activity = launch(CheckActivity.class);
        await("the lookup", () -> MyApplication.instance.inviterResult != null);
        assertEquals("1005", InviterManager.getInviterCode());
        assertFalse(MyApplication.instance.inviterResult);
    }
}
