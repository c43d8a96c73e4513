/*
 * Wraps a content-sized PopupWindow and dims the host activity's whole window while it shows: show
 * lowers the window alpha, and the dismiss listener sets it back to 1 however the popup closes.
 */
package popup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A popup window over an activity, which it darkens to bgDarkAlpha while it shows. */
public final class PopupDialog {
    public final PopupWindow window;
    private final Activity activity;
    private final float bgDarkAlpha;

    public PopupDialog(Activity activity, View view, boolean outsideTouchable, float bgDarkAlpha) {
        this.activity = activity;
        this.bgDarkAlpha = bgDarkAlpha;
        window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(outsideTouchable);
        // Focus follows outsideTouchable, so with both false neither an outside touch nor the back
        // key closes the popup; only dismiss() does.
        window.setFocusable(outsideTouchable);
        window.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public void show(View parent, int gravity) {
        setBackgroundAlpha(bgDarkAlpha);
        window.showAtLocation(parent, gravity, 0, 0);
    }

    public void dismiss() {
        window.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // The alpha applies to the activity's whole window; 1f is fully opaque.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
