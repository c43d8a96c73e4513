/*
 * Base for the app's Robolectric tests. Before each test it starts BackendServer on the port from
 * the app's default URL and resets the app's statics. After each test it destroys every activity
 * it launched and stops the server. Helpers set up app state (resolved, loggedIn), call the server
 * directly, launch and recreate activities, pump the main looper until a condition holds, and read
 * a screen's visible text.
 */
package com.quanelin.myframe;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.android.dreamscape7721.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.gl.InviterManager;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import util.PreferenceStore;

/**
 * The app under Robolectric against the backend stand-in, started on the port of the app's
 * settings. The app's static state is set back as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    /**
     * Every activity started through launch(), kept for recreate() and for teardown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(port());
        MyApplication.initActModel = null;
        MyApplication.downloadUrls.clear();
        MyApplication.baseUrl = null;
        MyApplication.headerHost = null;
        MyApplication.imClient = null;
        InviterManager.inviterCode = "";
        InviterManager.invitationKey = "";
        InviterManager.source = "";
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            // Skips activities that a test has already destroyed.
            if (!controller.get().isDestroyed()) controller.destroy();
        }
        server.stop();
    }

    protected static int port() {
        // Uri.getPort() gives the explicit port, for example 8080 from a URL ending in :8080/, or
        // -1 when the URL has none.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.default_url)).getPort();
    }

    /** As after a launch: the resolver found the stand-in. */
    protected void resolved() {
        MyApplication.baseUrl = server.base();
    }

    /** As after a tourist login: the server's user, its token and the isLogin flag. */
    protected void loggedIn() throws Exception {
        // Also sets the app's base URL, so app code run after this call talks to the same server.
        resolved();
        // Sent with an empty token header, as before any login; the token comes back under
        // data.token.
        String token = post("api/login", "{\"deviceId\":\"device-1\",\"agent\":\"" + MyApplication.agent + "\"}", "")
                .getAsJsonObject("data").get("token").getAsString();
        PreferenceStore.getInstance().putString("token", token);
        // The flag goes to the BASE_URL_KEY store, separate from the token in the shared app
        // store.
        PreferenceStore.getStore("BASE_URL_KEY").putBoolean("isLogin", true);
    }

    /** A request to the stand-in, as the app sends it; its JSON answer. */
    protected JsonObject post(String path, String json, String token) throws Exception {
        Request request = new Request.Builder().url(server.base() + path).header("token", token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // execute() is synchronous; try-with-resources closes the response once its body has been
        // read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    protected <T extends Activity> T launch(Class<T> cls, android.content.Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible, as a
        // real launch would.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /** As when the system re-creates a launched activity (a rotation): a new one gets its saved state. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : controllers) {
            // The controller's recreate() swaps in the new activity, so teardown later destroys
            // the new instance.
            if (controller.get() == activity) return (T) controller.recreate().get();
        }
        // Only activities launched through this test can be recreated.
        throw new IllegalArgumentException("not launched here");
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 15 s. */
    protected static void await(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, while idleFor advances the looper's own clock 50 ms per
        // round.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives background threads, such as network calls, time to finish
                // between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs tasks that were already due when the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every visible TextView under view, in order, one per line. */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so their labels are included; empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
