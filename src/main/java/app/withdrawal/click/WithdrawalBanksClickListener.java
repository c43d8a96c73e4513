/*
 * Hands a click on a view straight to the WithdrawalBanksActivity it was built with, which decides
 * what the click does.
 */
package app.withdrawal.click;

import android.view.View;

import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalBanksActivity;

public final class WithdrawalBanksClickListener
        extends app.widget.BaseClickListener {
    public final int index;
    public final WithdrawalBanksActivity activity;

    public WithdrawalBanksClickListener(WithdrawalBanksActivity
                                                withdrawalBanksActivity, int index) {
        this.index = index;
        this.activity = withdrawalBanksActivity;
    }

    @Override
    public final void onClick(View v) {
        // Case 0 and the default branch make the same call, so index 0 and any other index behave
        // alike.
        switch (index) {
            case 0:
                activity.onClick(v);
                break;
            default:
                activity.onClick(v);
        }
    }
}
