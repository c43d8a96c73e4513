/* Stand-in for the Huawei ads SDK's view base (the ads service is not rebuilt). */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.RelativeLayout;

public class AutoScaleSizeRelativeLayout extends RelativeLayout {
    public AutoScaleSizeRelativeLayout(Context context) {
        super(context);
    }
}
