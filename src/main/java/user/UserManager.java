/*
 * Keeps a single stored user. saveUser writes it as JSON with the shared Gson, getUser parses it
 * back on every call, and clearUser overwrites the stored value.
 */
package user;

import app.net.RetrofitManager;
import bean.UserInfo;
import util.PreferenceStore;

/** The stored user, kept as JSON under "user" in the app's preferences. */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The stored user, or an empty one. */
    public UserInfo getUser() {
        UserInfo user = RetrofitManager.GSON.fromJson(PreferenceStore.getInstance().getString("user"), UserInfo.class);
        // A null parse result becomes a new UserInfo, so callers never get null.
        return user == null ? new UserInfo() : user;
    }

    public void saveUser(UserInfo user) {
        PreferenceStore.getInstance().putString("user", RetrofitManager.GSON.toJson(user));
    }

    public void clearUser() {
        PreferenceStore.getInstance().putString("user", "");
    }
}
