/*
 * Sends a login request through the app's Retrofit API and hands the answer, or the error message,
 * to the attached LoginView on the main thread.
 */
package login;

import com.quanelin.myframe.base.BasePresenter;

import app.api.UserApi;
import app.model.LoginRequest;
import app.net.RetrofitManager;
import mvp.LoginView;
import rx.SchedulerTransformers;

public final class LoginPresenter extends BasePresenter<LoginView> {
    /** Logs in (a tourist, by device and agent); the answer or the error goes to the view. */
    public void login(LoginRequest request) {
        // Without Retrofit or an attached view the request is never made and nothing is reported.
        if (RetrofitManager.getRetrofit() == null || mView == null) return;
        // Captured so both callbacks keep the view attached when the request began, even if mView
        // changes before the answer.
        LoginView view = mView;
        RetrofitManager.getRetrofit().create(UserApi.class).login(request)
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribe(response -> view.onLoginResult((bean.LoginResponse) response),
                        error -> view.httpError(((Throwable) error).getMessage()));
    }
}
