package app.check;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import java.io.File;

import app.download.DownloadCallback;
import app.download.DownloadConfig;

/** The update's download: once the file is whole it goes to the installer. */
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
        activity.runOnUiThread(() -> CheckActivity.installApk(activity, new File(DownloadConfig.saveDir, fileName)));
    }
}
