/* Stand-in for the Huawei ads SDK's playback-callback type (the ads service is not rebuilt). */
package com.huawei.hms.ads;

/** A video ad's playback callbacks. */
public interface fn {
    void Code(int value);

    void V(int value);
}
