/*
 * An immutable event carrying a single flag, the outcome of a login answer.
 */
package event;

/** Posted when a login answers: true for a login, false for a refused or failed one. */
public final class LoginStateEvent {
    public final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }
}
