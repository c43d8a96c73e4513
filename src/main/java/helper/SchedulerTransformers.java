/*
 * Hands out a random uuid generated on the first call and stored in PreferenceStore under "uuid",
 * so later calls get the same value; synchronized keeps two first calls from storing two different
 * ids.
 */
package helper;

import java.util.UUID;

import util.PreferenceStore;

public final class SchedulerTransformers {
    /** The install's id: made once, then kept. */
    public static synchronized String getUuid() {
        String uuid = PreferenceStore.getInstance().getString("uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PreferenceStore.getInstance().putString("uuid", uuid);
        }
        return uuid;
    }
}
