/*
 * Binds the four @BindView fields of CheckActivity from the inflated root view and clears them
 * again on unbind. Each lookup passes ViewFinder the view id, the target type and a description
 * that names the field.
 */
package com.quanelin.myframe.ui.activity.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.android.dreamscape7721.R;

public class CheckActivity_ViewBinding implements Unbinder {

    public CheckActivity activity;

    public CheckActivity_ViewBinding(CheckActivity target, View view) {
        this.activity = target;
        target.layout = (RelativeLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.layout, view, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
        target.tvBanben = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_check_banben, view, "field 'tvBanben'"), R.id.tv_check_banben, "field 'tvBanben'", TextView.class);
        target.checkPro = (ProgressBar) ViewFinder.castView(ViewFinder.findRequiredView(R.id.check_pro, view, "field 'checkPro'"), R.id.check_pro, "field 'checkPro'", ProgressBar.class);
        target.check_img = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.check_img, view, "field 'check_img'"), R.id.check_img, "field 'check_img'", ImageView.class);
    }

    @Override
    public final void unbind() {
        // Clearing the activity reference first makes a second unbind throw instead of repeating.
        // The nulled checkPro is what animateProgress tests before it animates.
        final CheckActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.layout = null;
        activity.tvBanben = null;
        activity.checkPro = null;
        activity.check_img = null;
    }
}
