/*
 * Routes the button presses of the startup message dialogs by the mode its creator passes: 0 for
 * the resolver error dialog and 1 for the no-network dialog.
 */
package com.quanelin.myframe.ui.activity.start;

import dialog.DialogClickListener;

import widget.DialogView;

public final class DialogEventHandler extends DialogClickListener {

    public final int mode;
    public final CheckActivity activity;

    public DialogEventHandler(CheckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPositiveClick(DialogView dialogView) {
        // Mode 0 closes the dialog and sets the bar to 1, while any other mode finishes the
        // activity.
        switch (mode) {
            case 0:
                dialogView.dismiss();
                activity.checkPro.setProgress(1);
                break;
            default:
                activity.finish();
                super.onNegativeClick(dialogView);
                break;
        }
    }

    @Override
    public final void onNegativeClick(DialogView dialogView) {
        // Every mode opens customer service, and then the base handling runs.
        switch (mode) {
            case 0:
                activity.openCustomerService();
                break;
            case 1:
                activity.openCustomerService();
                break;
            default:
                activity.openCustomerService();
                break;
        }
        super.onNegativeClick(dialogView);
    }
}
