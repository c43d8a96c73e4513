/*
 * Hands a click on a view straight to the BindCardActivity it was built with, which decides what
 * the click does.
 */
package app.withdrawal.click;

import android.view.View;

import com.quanelin.myframe.ui.activity.withdrawal.BindCardActivity;

public final class BindCardClickListener
        extends app.widget.BaseClickListener {
    public final int index;
    public final BindCardActivity activity;

    public BindCardClickListener(BindCardActivity
                                        bindCardActivity, int index) {
        this.index = index;
        this.activity = bindCardActivity;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0, 1 and the default all make the same call, so index 0, 1 or 7 gives the same
        // result.
        switch (index) {
            case 0:
                activity.onClick(v);
                break;
            case 1:
                activity.onClick(v);
                break;
            default:
                activity.onClick(v);
        }
    }
}
