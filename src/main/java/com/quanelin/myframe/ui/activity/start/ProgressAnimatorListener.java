/*
 * Opens the home screen and ends the launch screen once the progress animation stops with the bar
 * full.
 */
package com.quanelin.myframe.ui.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.quanelin.myframe.ui.activity.MainActivity;

/** Once the launch bar is full (postProgress(120)), the home screen opens and the launch screen ends. */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final CheckActivity activity;

    public ProgressAnimatorListener(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The progress check keeps the screen open when an animation ends before the bar is full,
        // for example after a cancel. The isFinishing check stops a second start if the end fires
        // again.
        if (activity.checkPro != null && activity.checkPro.getProgress() >= activity.checkPro.getMax()
                && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
