/*
 * Receives the update download's outcome and reacts on the CheckActivity's UI thread. A finished
 * file goes to CheckActivity.installApk, while a failure shows a toast, hides the progress views
 * and restores the popup's button. The file path joins DownloadConfig.saveDir with fileName, so
 * both must match where the download wrote it.
 */
package app.check;

import android.view.View;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import java.io.File;

import app.download.DownloadCallback;
import app.download.DownloadConfig;
import util.ToastUtil;

/** The update's download: once the file is whole it goes to the installer; a failure is shown. */
public final class DownloadTask implements DownloadCallback {
    public final int mode;
    public final CheckActivity activity;
    public final String fileName;

    public DownloadTask(int mode, CheckActivity activity, String fileName) {
        this.mode = mode;
        this.activity = activity;
        this.fileName = fileName;
    }

    public void onDownloadComplete() {
        // The callbacks may arrive from a download thread, so view work goes through
        // runOnUiThread.
        activity.runOnUiThread(() -> CheckActivity.installApk(activity, new File(DownloadConfig.saveDir, fileName)));
    }

    /** The user is told, and the popup offers its update button (or its next-time row) again. */
    public void onDownloadFailed() {
        activity.runOnUiThread(() -> {
            ToastUtil.show("下载失败");
            activity.progressLayout.setVisibility(View.GONE);
            // Any value other than the string "1", null included, counts as not forced.
            boolean forced = "1".equals(MyApplication.initActModel.getData().getLatest_fore());
            (forced ? activity.updateNowButton : activity.nextLayout).setVisibility(View.VISIBLE);
        });
    }
}
