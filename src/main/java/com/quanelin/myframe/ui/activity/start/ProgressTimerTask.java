/*
 * Runs every two seconds on the shared timer and posts work to the main thread. advanceProgress
 * adds 2 to the resolver's progress while the bar is below 90.
 */
package com.quanelin.myframe.ui.activity.start;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.estudio.oss_dns_resolver_v1.data.logic.CoreLogic;

import java.util.TimerTask;

import runnable.TimerPostRunnable;

public final class ProgressTimerTask extends TimerTask {

        public final CheckActivity activity;
        public int elapsedSeconds = 0;

        public ProgressTimerTask(CheckActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            elapsedSeconds += 2;

            // elapsedSeconds counts by 2 from the first, immediate run. The 31st run reaches 62
            // and cancels the shared timer, and progress reaching 100 also stops it.
            if (elapsedSeconds > 60 || CoreLogic.currentProgress() >= 100) {
                activity.progressTimer.cancel();
                return;
            }
            Log.d("timer", "run: " + elapsedSeconds);
            new Handler(Looper.getMainLooper()).post(new TimerPostRunnable(19, this));
        }

        public static void advanceProgress(ProgressTimerTask task) {
            if (task.activity.checkPro.getProgress() < 90) {
                final int progress = CoreLogic.currentProgress() + 2;
                CoreLogic.updateProgress(progress);
            }
        }
    }
