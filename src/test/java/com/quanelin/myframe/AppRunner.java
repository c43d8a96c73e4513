/*
 * Drives the app under Robolectric through its launch, the home screen and a tourist login,
 * waiting on each step with await() and dumping every screen with show(). Each wait watches an
 * outward effect: a started activity, the venue's text, the login flag or the wallet amount. Once
 * the wallet loads, the guide is taken to be the newest dialog.
 */
package com.quanelin.myframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.dreamscape7721.R;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import dialog.WidgetLoginDialog;
import util.PreferenceStore;

/**
 * The app's start under Robolectric (not a test; run it with -Dtest=AppRunner): the backend
 * stand-in listens on the settings' port, the launcher's CheckActivity runs until the home screen
 * opens, and a tourist logs in. Each screen's text is printed, and a PNG of it goes to target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends AppTest {

    @Test
    public void run() throws Exception {
        CheckActivity launch = launch(CheckActivity.class);
        show("launch screen", launch.getWindow().getDecorView());
        // peek leaves the intent queued, so the next step can take it and start the home screen
        // with it.
        await("the home screen", () -> shadowOf(launch).peekNextStartedActivity() != null);
        show("launch screen, resolved", launch.getWindow().getDecorView());

        Intent next = shadowOf(launch).getNextStartedActivity();
        MainActivity home = launch(MainActivity.class, next);
        WidgetLoginDialog login = home.findViewById(R.id.loginWidget);
        // textOf ends every entry with a newline, so any newline means the venue shows at least
        // one visible text.
        await("the home screen's data", () -> AppTest.textOf(home.findViewById(R.id.gameVenue)).contains("\n"));
        show("home screen", home.getWindow().getDecorView());
        show("login dialog", login.loginDialog.getWindow().getDecorView());

        login.loginDialog.findViewById(R.id.btnTourist).performClick();
        // The tourist login counts as done when isLogin turns true in the BASE_URL_KEY store.
        await("the tourist login", () -> PreferenceStore.getStore("BASE_URL_KEY").getBoolean("isLogin", false));
        home.findViewById(R.id.refreshImg).performClick();
        // Refreshing must replace the wallet's initial 0.00.
        await("the wallet", () -> !"0.00".equals(((android.widget.TextView) home.findViewById(R.id.money)).getText().toString()));
        show("home screen, logged in", home.getWindow().getDecorView());
        Dialog guide = ShadowDialog.getLatestDialog();
        show("guide", guide.getWindow().getDecorView());
    }

    private static void show(String name, View view) throws Exception {
        System.out.println("==== " + name + " ====\n" + textOf(view));
        // A view not yet laid out has width 0, and Bitmap.createBitmap rejects a zero size, so
        // only its text is printed.
        if (view.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For example, "launch screen, resolved" becomes
        // target/screens/launch-screen-resolved.png.
        File file = new File("target/screens/" + name.replace(' ', '-').replace(",", "") + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + file + ")");
    }
}
