/*
 * Adds the login token and new-account flag to the user fields; both are read-only, with getters
 * and no setters.
 */
package bean;

/** A login's answer: the user, its token, and whether the account was just created. */
public class LoginData extends UserInfo {
    private String token;
    private boolean isNewAccount;

    public String getToken() {
        return token;
    }

    public boolean isNewAccount() {
        return isNewAccount;
    }
}
