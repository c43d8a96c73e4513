/*
 * Ties a DialogView to the dialog object that a builder wraps.
 */
package messagedialog;

import widget.DialogView;

/** A built dialog: getDialog() is the window that shows it. */
public abstract class BaseDialog implements DialogView {
    public abstract Object getDialog();
}
