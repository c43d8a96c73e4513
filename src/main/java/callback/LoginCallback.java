/*
 * Listener with two outcomes, success or failure, with no data passed.
 */
package callback;

/** Told the inviter lookup's result (MyApplication.inviterCallback and loginCallback). */
public interface LoginCallback {
    void onLoginSuccess();

    void onLoginFail();
}
