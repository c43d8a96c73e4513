package app.widget;

import android.view.View;

/** A click on a withdrawal screen's control, passed on to the screen. */
public abstract class BaseClickListener implements View.OnClickListener {
}
