/*
 * A Runnable, meant for the io executor, that sends the report synchronously and tells the
 * callback whether the server accepted it.
 */
package report;

import app.api.UserApi;
import app.model.AppVersionInfo;
import app.net.RetrofitManager;
import bean.SimpleResponse;
import callback.ReportCallback;
import executor.AppExecutors;

/** Reports a new account (its install and device) to the server, on the io thread. */
public final class NewAccountReportTask implements Runnable {
    public final AppExecutors executors;
    public final ReportCallback callback;
    public final AppVersionInfo info;

    public NewAccountReportTask(AppExecutors executors, ReportCallback callback, AppVersionInfo info) {
        this.executors = executors;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        try {
            // blockingFirst waits on the running thread for the first answer, so this must not run
            // on the main thread; only code 0 counts as success.
            SimpleResponse response = RetrofitManager.getRetrofit().create(UserApi.class).reportNewAccount(info).blockingFirst();
            callback.onReported(response.getCode() == 0);
        } catch (RuntimeException e) {
            callback.onReported(false);
        }
    }
}
