/*
 * Carries one progress value to the screen as a Runnable. Mode 1 animates the launch bar through
 * CheckActivity.animateProgress; otherwise the value is written to the progress bar and percentage
 * text of the DownloadTask's activity.
 */
package app.runner;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.check.DownloadTask;

/** Shows a progress on the screen: 1 the launch bar (a CheckActivity), 2 the update's download (a DownloadTask). */
public final class ProgressRunnable implements Runnable {
    public final int progress;
    public final int mode;
    public final Object target;

    public ProgressRunnable(int progress, int mode, Object target) {
        this.progress = progress;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 1) {
            CheckActivity.animateProgress((CheckActivity) target, progress);
        } else {
            CheckActivity activity = ((DownloadTask) target).activity;
            activity.progressBar.setProgress(progress);
            // Shown as a whole percent, e.g. 42 becomes "42%".
            activity.progressText.setText(progress + "%");
        }
    }
}
