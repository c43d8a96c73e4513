/*
 * Holds IM session state: init only sets the flag, and userId stays null until something assigns
 * it.
 */
package im;

/** The IM session: opened at launch (init), logged in after the user's login (ImManager). */
public final class ImClient {
    public boolean initialized;
    public String userId;

    public void init() {
        initialized = true;
    }
}
