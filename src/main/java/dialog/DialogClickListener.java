/*
 * Default button handling for MessageDialogBuilder: either button only closes the dialog, and a
 * subclass can override either one to act first.
 */
package dialog;

import widget.DialogView;

/** A message dialog's buttons: onPositiveClick and onNegativeClick. Both close it. */
public class DialogClickListener {
    public void onPositiveClick(DialogView dialogView) {
        dialogView.dismiss();
    }

    public void onNegativeClick(DialogView dialogView) {
        dialogView.dismiss();
    }
}
