/*
 * Returns the platform's ANDROID_ID, or the per-install uuid when that id is missing.
 */
package helper;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** The device's id: its ANDROID_ID, or the install's uuid on a device that has none. */
public final class DeviceIdHelper {
    public final Context context;

    public DeviceIdHelper(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // TextUtils.isEmpty covers both null and empty; the fallback comes from
        // helper.SchedulerTransformers, which creates and stores it on first need.
        return TextUtils.isEmpty(id) ? SchedulerTransformers.getUuid() : id;
    }
}
