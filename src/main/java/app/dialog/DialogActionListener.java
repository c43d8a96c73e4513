/*
 * Receives the guide dialog's two button taps, one method per button.
 */
package app.dialog;

/** The guide dialog's two actions. */
public interface DialogActionListener {
    void onBindPhone();

    void onWithdrawal();
}
