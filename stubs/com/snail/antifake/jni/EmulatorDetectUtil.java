/* Stand-in for the emulator-detection library (com.snail.antifake): it reads the Build properties. */
package com.snail.antifake.jni;

import android.os.Build;

public class EmulatorDetectUtil {
    /** True on an emulator: a generic or SDK build. */
    public static boolean 䂧() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
