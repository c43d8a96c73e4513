/*
 * Writes the dialog's public state field on show and on dismiss; ResolverTask polls that field to
 * learn when the error dialog is no longer showing.
 */
package callback;

import messagedialog.MessageDialog;

/** Keeps a message dialog's state: 2 while it shows, 3 once dismissed. */
public class DialogCallback {
    public void onShow(MessageDialog dialog) {
        dialog.state = 2;
    }

    public void onDismiss(MessageDialog dialog) {
        dialog.state = 3;
    }
}
