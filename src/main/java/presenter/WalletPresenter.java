/*
 * Fetches the user's info through Retrofit and passes it, or the error message, to the wallet view
 * on the main thread.
 */
package presenter;

import com.quanelin.myframe.base.BasePresenter;

import app.api.UserApi;
import app.net.RetrofitManager;
import bean.UserInfoResponse;
import deposit.TextUtils2;
import rx.SchedulerTransformers;

public final class WalletPresenter extends BasePresenter<TextUtils2> {
    /** The user's name and balance from the server; the answer or the error goes to the view. */
    public void loadUserInfo() {
        // Skips the call without Retrofit or an attached view, so a refresh tap in that state does
        // nothing.
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        // Captured so both callbacks reach the view attached when the request began.
        TextUtils2 view = mView;
        RetrofitManager.getRetrofit().create(UserApi.class).userInfo()
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribe(response -> view.onUserInfoResult((UserInfoResponse) response),
                        error -> view.httpError(((Throwable) error).getMessage()));
    }
}
