/*
 * A platform Dialog around an inflated root view that reports its show and dismiss to an optional
 * DialogCallback. Its cancel flags are public fields that take effect at each show, so they can
 * change any time before showing.
 */
package messagedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import callback.DialogCallback;

/** A message dialog; state is 2 while it shows (its DialogCallback keeps it). */
public final class MessageDialog extends Dialog {
    public int state;
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public final ViewHolder viewHolder;
    private DialogCallback dialogCallback;

    public MessageDialog(Context context, View rootView) {
        super(context);
        setContentView(rootView);
        viewHolder = new ViewHolder(rootView);
        // Every way the dialog closes, a button, the back key or an outside touch, ends in dismiss
        // and so reaches the callback through this listener.
        setOnDismissListener(dialog -> {
            if (dialogCallback != null) dialogCallback.onDismiss(this);
        });
    }

    public void setDialogCallback(DialogCallback callback) {
        dialogCallback = callback;
    }

    @Override
    public void show() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        super.show();
        // Called after super.show, so the callback sees a dialog that is already on screen.
        if (dialogCallback != null) dialogCallback.onShow(this);
    }

    public static final class ViewHolder {
        public final View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }
}
