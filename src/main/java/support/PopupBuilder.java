/*
 * Collects popup options and passes them to PopupDialog only at create(), so setters may be called
 * in any order.
 */
package support;

import android.app.Activity;
import android.view.View;

import popup.PopupDialog;

/** Builds a PopupDialog over an activity. */
public final class PopupBuilder {
    private final Activity activity;
    private View view;
    private boolean backgroundDark;
    private boolean outsideTouchable = true;
    private float bgDarkAlpha = 0.7f;

    public PopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public PopupBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public PopupBuilder enableBackgroundDark() {
        backgroundDark = true;
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public PopupBuilder setBgDarkAlpha(float alpha) {
        bgDarkAlpha = alpha;
        return this;
    }

    public PopupDialog create() {
        // Without enableBackgroundDark the alpha passed is 1f, so setBgDarkAlpha alone has no
        // visible effect; with it but no alpha set, the window dims to 0.7.
        return new PopupDialog(activity, view, outsideTouchable, backgroundDark ? bgDarkAlpha : 1f);
    }
}
