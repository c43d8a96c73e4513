/*
 * Lets click handlers close a dialog while knowing only dismiss().
 */
package widget;

/** A dialog whose buttons a dialog.DialogClickListener handles. */
public interface DialogView {
    void dismiss();
}
