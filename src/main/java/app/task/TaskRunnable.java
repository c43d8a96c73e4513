/*
 * Wraps a RequestTask as a Runnable. run hands it the FileDownloadCallback's head as the
 * LotteryApi, and logs any exception instead of throwing it.
 */
package app.task;

import android.util.Log;

import app.api.LotteryApi;
import app.download.FileDownloadCallback;
import app.net.RequestTask;

/** Runs a submitted request against the callback's API (its head). */
public final class TaskRunnable implements Runnable {
    public final int mode;
    public final FileDownloadCallback callback;
    public final RequestTask task;

    public TaskRunnable(int mode, FileDownloadCallback callback, RequestTask task) {
        this.mode = mode;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // The cast needs head to hold a LotteryApi when run is called, not when the runnable
            // is made.
            task.run((LotteryApi) callback.head);
        } catch (Exception e) {
            // Catching here keeps an exception from escaping run into the executing thread.
            Log.e("TaskRunnable", "request failed", e);
        }
    }
}
