/*
 * Keeps the inviter state in static fields shared across the app, and reads or writes its two
 * PreferenceStore entries: the cached inviter code and the checked flag.
 */
package app.gl;

import android.content.Context;

import app.playback.InviterLogic;
import util.PreferenceStore;

/** Who invited this install: a cached key, this build's INVITER_CODE, the target-install lookup, or "1005". */
public final class InviterManager {
    /**
     * Starts empty rather than null, so InviterLogic.start can test isEmpty directly.
     */
    public static String inviterCode = "";
    public static String invitationKey = "";
    public static String source = "";
    public static InviterLogic logic;

    public static String getInviterCode() {
        return inviterCode;
    }

    public static void setInviterCode(String code) {
        inviterCode = code;
    }

    /** The inviter code that an earlier launch's lookup found, or "". */
    public static String getCachedKey() {
        // Reads the inviter_key entry that InviterLogic.onLookup writes.
        return PreferenceStore.getInstance().getString("inviter_key");
    }

    public static void setInviterChecked(Context context, boolean checked) {
        PreferenceStore.getInstance().putBoolean("inviter_checked", checked);
    }
}
