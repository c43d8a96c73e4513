package event;

/** Posted when a login answers: true for an answer, false for a failed request. */
public final class LoginStateEvent {
    public final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }
}
