/*
 * Callbacks the wallet presenter calls on its view: start and finish signals for a first load and
 * for a refresh, one result method per response type, and onRecordsLoaded for a record list.
 */
package deposit;

import java.util.LinkedList;

import bean.AmountConfigResponse;
import bean.BankCardResponse;
import bean.DepositChannelResponse;
import bean.PaymentResponse;
import bean.SimpleResponse;
import bean.UserInfoResponse;
import mvp.BaseView;

/** The wallet header as WalletPresenter answers it. */
public interface TextUtils2 extends BaseView {
    void onLoadStarted();

    void onRefreshStarted();

    /**
     * WalletPresenter.loadUserInfo delivers here on the main thread; its failures go to httpError
     * instead.
     */
    void onUserInfoResult(UserInfoResponse response);

    void onRefreshFinished();

    void onLoadFinished();

    void onDepositChannelResult(DepositChannelResponse response);

    void onPaymentResult(PaymentResponse response);

    void onNoData();

    void onRecordsLoaded(LinkedList response);

    int getLayoutId();

    void onAmountConfigResult(AmountConfigResponse response);

    void onSimpleResult(SimpleResponse response);

    void onBankCardResult(BankCardResponse response);
}
