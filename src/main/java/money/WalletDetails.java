/*
 * Wallet panel that shows the user's name and balance, first from the cached user and then from a
 * fresh user-info request. The constructor attaches a WalletPresenter, binds the views, fills them
 * from UserManager and calls loadUserInfo; onUserInfoResult then replaces the values and caches
 * the formatted balance and account id in preferences. Every other presenter callback has an empty
 * body, so errors and the remaining results change nothing on screen.
 */
package money;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.dreamscape7721.R;

import java.util.LinkedList;

import bean.BankCardResponse;
import bean.DepositChannelResponse;
import bean.UserInfoResponse;
import bean.PaymentResponse;
import bean.AmountConfigResponse;
import bean.SimpleResponse;

import presenter.WalletPresenter;

import widget.BaseLayoutView;

import deposit.TextUtils2;

import listener.RefreshClickListener;

import user.UserManager;

import format.MoneyFormatter;

import util.ToastUtil;
import util.PreferenceStore;

public class WalletDetails extends BaseLayoutView implements TextUtils2 {

    public WalletPresenter walletPresenter;
    public TextView moneyText;
    public TextView usernameText;
    public ImageView refreshButton;

    public WalletDetails(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        walletPresenter = new WalletPresenter();
        walletPresenter.attachView(this);

        refreshButton = findViewById(R.id.refreshImg);
        // The refresh image's clicks are handled by a RefreshClickListener given this view.
        refreshButton.setOnClickListener(new RefreshClickListener(19,this));
        moneyText = findViewById(R.id.money);
        usernameText = findViewById(R.id.username);
        usernameText.setText(UserManager.getInstance().getUser().getUser_name());
        // Cached values are shown at once, so the panel is filled before loadUserInfo answers.
        moneyText.setText(MoneyFormatter.format(Double.valueOf(UserManager.getInstance().getUser().getTotal_account())));
        // Issued last, after the views exist, because onUserInfoResult writes into them.
        walletPresenter.loadUserInfo();

    }

    @Override
    public final void httpError(String msg) {

    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onRefreshStarted() {

    }

    @Override
    public final void onUserInfoResult(UserInfoResponse response) {
        if (response.getCode() == 0) {
            // The constructor shows user_name but a successful response shows nick_name, so the
            // label can change once the response arrives.
            usernameText.setText(response.getData().getNick_name());
            String money = MoneyFormatter.format(response.getData().getTotal_account());
            moneyText.setText(money);
            // The formatted string is stored, not the raw amount, so readers of "userMoney" get
            // display text.
            PreferenceStore.getInstance().putString("userMoney", money);
            PreferenceStore.getInstance().putString("account", response.getData().getId());

        } else if (response.getMsg() != null) {
            // A failed response with a null message changes nothing on screen.
            ToastUtil.show(response.getMsg());
        }
    }

    @Override
    public final void onRefreshFinished() {

    }

    @Override
    public final void onLoadFinished() {

    }

    @Override
    public final void onDepositChannelResult(DepositChannelResponse response) {

    }

    @Override
    public final void onPaymentResult(PaymentResponse response) {

    }

    @Override
    public final void onNoData() {

    }

    @Override
    public final void onRecordsLoaded(LinkedList response) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.wallet_layout;
    }

    @Override
    public final void onAmountConfigResult(AmountConfigResponse response) {

    }

    @Override
    public final void onSimpleResult(SimpleResponse response) {

    }

    @Override
    public final void onBankCardResult(BankCardResponse response) {

    }
}
