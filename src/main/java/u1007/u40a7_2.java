package u1007;

/** Told the inviter lookup's result (MyApplication.inviterCallback and loginCallback). */
public interface u40a7_2 {
    void onLoginSuccess();

    void onLoginFail();
}
