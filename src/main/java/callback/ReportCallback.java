/*
 * Stores the outcome of the new-account report under the "new_account_reported" key in the shared
 * PreferenceStore, so a later run can read it.
 */
package callback;

import com.quanelin.myframe.MyApplication;

import util.PreferenceStore;

/** 3: the new-account report's result, kept so that a failed report is known. */
public final class ReportCallback {
    public final MyApplication application;
    public final int mode;

    public ReportCallback(MyApplication application, int mode) {
        this.application = application;
        this.mode = mode;
    }

    /**
     * Each call overwrites the flag, so the latest result wins, whether true or false.
     */
    public void onReported(boolean reported) {
        PreferenceStore.getInstance().putBoolean("new_account_reported", reported);
    }
}
