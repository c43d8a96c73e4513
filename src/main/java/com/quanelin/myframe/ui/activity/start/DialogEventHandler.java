package com.quanelin.myframe.ui.activity.start;

import dialog.DialogClickListener;

import messagedialog.BaseDialog;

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
        final int dialogMode = this.mode;
        final CheckActivity activity = this.activity;
        switch (dialogMode) {
            case 0:
                ((BaseDialog) dialogView).dismiss();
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
        final int dialogMode = this.mode;
        final CheckActivity activity = this.activity;
        switch (dialogMode) {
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
