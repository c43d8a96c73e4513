/*
 * Handles a tap on one mine tab, chosen by the index given at construction. Withdraw opens its
 * screen, VIP asks the server for the user's info, and every other index only shows a toast.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;

import user.UserPresenter;
import util.ToastUtil;
import widget.CPTabView;

/** A "mine" tab's tap: 0 recharge, 1 withdraw, 2 VIP (the user's info, then the VIP center), 3 earn. */
public final class MineTabClickListener implements View.OnClickListener {
    public final CPTabView view;
    public final int index;

    public MineTabClickListener(CPTabView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                view.context.startActivity(new Intent(view.context, WithdrawalActivity.class));
                break;
            case 2:
                // The presenter is made and attached on the first VIP tap only; later taps reuse
                // it.
                if (view.presenter == null) {
                    view.presenter = new UserPresenter();
                    view.presenter.attachView(view);
                }
                view.presenter.loadUserInfo();
                break;
            default:
                // Recharge and earn have no screen in this app.
                ToastUtil.show((index == 0 ? view.rechargeItem : view.earnItem).name + "暂未开放");
                break;
        }
    }
}
