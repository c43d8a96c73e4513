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
    public final void onDialogShow(DialogView dialogView) {
        switch (mode) {
            case 0:
                dialogView.dismiss();
                activity.checkPro.setProgress(1);
                break;
            default:
                activity.finish();
                super.onDialogDismiss(dialogView);
                break;
        }
    }

    @Override
    public final void onDialogDismiss(DialogView dialogView) {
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
        super.onDialogDismiss(dialogView);
    }
}
