/*
 * Fetches the user's info through UserApi and passes either the answer or the error's message to
 * the attached view.
 */
package user;

import com.quanelin.myframe.base.BasePresenter;

import app.api.UserApi;
import app.net.RetrofitManager;
import bean.UserInfoResponse;
import contract.TextUtils2;
import rx.SchedulerTransformers;

public final class UserPresenter extends BasePresenter<TextUtils2> {
    /** The user's info (VIP level and points) from the server, for the "mine" tabs. */
    public void loadUserInfo() {
        // Without a Retrofit instance or an attached view, no request is made and nothing is
        // reported.
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        // Captured so that both callbacks use the view attached when the request started.
        TextUtils2 view = mView;
        RetrofitManager.getRetrofit().create(UserApi.class).userInfo()
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribe(response -> view.onUserInfo((UserInfoResponse) response),
                        error -> view.httpError(((Throwable) error).getMessage()));
    }
}
