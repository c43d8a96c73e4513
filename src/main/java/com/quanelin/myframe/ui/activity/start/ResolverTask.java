/*
 * Meant to run on a background thread. It posts checkNetworkAvailable to the UI thread, then polls
 * every 200 ms until the activity is destroyed or the thread is interrupted.
 */
package com.quanelin.myframe.ui.activity.start;

import com.estudio.oss_dns_resolver_v1.presenter.MainAPP;

import messagedialog.MessageDialog;
import messagedialog.MessageDialogBuilder;

/**
 * Runs beside the resolver: it checks the network on the screen, then waits for 切换线路, which
 * closes the "配置问题" dialog and sets the bar back to 1, and starts the resolver again.
 */
public final class ResolverTask implements Runnable {
    public final CheckActivity activity;
    public final int mode;

    public ResolverTask(CheckActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.runOnUiThread(activity::checkNetworkAvailable);
        while (!activity.isDestroyed()) {
            MessageDialogBuilder errorDialog = activity.dnsErrorDialog;
            // Restarts only when an error dialog exists, is no longer showing (state is not 2, the
            // value DialogCallback sets on show), and the bar reads exactly 1.
            if (errorDialog != null && ((MessageDialog) errorDialog.getDialog()).state != 2
                    && activity.checkPro != null && activity.checkPro.getProgress() == 1) {
                // Cleared before the restart, so the same dialog triggers at most one restart.
                activity.dnsErrorDialog = null;
                MainAPP.startResolver();
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt ends the loop; destruction of the activity is the only other exit.
                return;
            }
        }
    }
}
