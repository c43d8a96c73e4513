/*
 * Hands a click on a view straight to the WithdrawalActivity it was built with, which decides what
 * the click does.
 */
package app.withdrawal.click;

import android.view.View;

import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;

public final class WithdrawalClickListener
        extends app.widget.BaseClickListener {
    public final int index;
    public final WithdrawalActivity activity;

    public WithdrawalClickListener(WithdrawalActivity
                                           withdrawalActivity, int index) {
        this.index = index;
        this.activity = withdrawalActivity;
    }

    @Override
    public final void onClick(View v) {
        // Case 0 and the default branch make the same call, so the index never changes the
        // outcome.
        switch (index) {
            case 0:
                activity.onClick(v);
                break;
            default:
                activity.onClick(v);
        }
    }
}
