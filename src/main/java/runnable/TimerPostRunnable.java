/*
 * Posted to the main thread for each launch timer tick; it only hands the task to
 * ProgressTimerTask.advanceProgress.
 */
package runnable;

import com.quanelin.myframe.ui.activity.start.ProgressTimerTask;

/** The launch timer's tick, on the main thread: the bar creeps on while the resolver works. */
public final class TimerPostRunnable implements Runnable {
    public final int mode;
    public final ProgressTimerTask task;

    public TimerPostRunnable(int mode, ProgressTimerTask task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void run() {
        ProgressTimerTask.advanceProgress(task);
    }
}
