package dialog;

import widget.DialogView;

/** A message dialog's buttons: onDialogShow is the positive one, onDialogDismiss the negative one. Both close it. */
public class DialogClickListener {
    public void onDialogShow(DialogView dialogView) {
        dialogView.dismiss();
    }

    public void onDialogDismiss(DialogView dialogView) {
        dialogView.dismiss();
    }
}
