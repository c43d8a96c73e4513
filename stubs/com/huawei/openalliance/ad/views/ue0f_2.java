/* Stand-in for the Huawei ads SDK's ad view (the ads service is not rebuilt). */
package com.huawei.openalliance.ad.views;

import android.content.Context;

import app.playback.PlaybackController;

/** An ad view; 䂧 is its playback controller, or null before it has one. */
public class ue0f_2 extends AutoScaleSizeRelativeLayout {
    public PlaybackController 䂧;

    public ue0f_2(Context context) {
        super(context);
    }

    public static ue0f_2 L(ue0f_2 view) {
        return view;
    }
}
