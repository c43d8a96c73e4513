/*
 * Adds one result method per login-flow request on top of BaseView; login and register answers
 * share the LoginResponse type.
 */
package mvp;

import bean.CodeResponse;
import bean.LoginResponse;
import bean.SimpleResponse;

/** The login widget as LoginPresenter answers it. */
public interface LoginView extends BaseView {
    void onStatusResult(SimpleResponse response);

    void onLoginResult(LoginResponse response);

    void onRegisterResult(LoginResponse response);

    void onCodeResult(CodeResponse response);
}
