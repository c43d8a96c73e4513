/*
 * Inflates the message layout, finds its title, message and two button views, and wraps the root
 * in a MessageDialog. Button taps go to listener with this builder as the DialogView, so listener
 * code closes the dialog through dismiss here.
 */
package messagedialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.dreamscape7721.R;

import dialog.DialogClickListener;

/** Builds a message dialog: title, message and the two buttons, which go to listener. */
public final class MessageDialogBuilder extends BaseDialog {
    public final TextView title;
    public final TextView message;
    public final TextView positiveText;
    public final TextView negativeText;
    public DialogClickListener listener = new DialogClickListener();
    private final MessageDialog dialog;

    public MessageDialogBuilder(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        positiveText = root.findViewById(R.id.positive);
        negativeText = root.findViewById(R.id.negative);
        // The lambda reads listener at tap time, so assigning a new listener after construction
        // still takes effect.
        positiveText.setOnClickListener(v -> listener.onPositiveClick(this));
        negativeText.setOnClickListener(v -> listener.onNegativeClick(this));
        dialog = new MessageDialog(context, root);
    }

    @Override
    public Object getDialog() {
        return dialog;
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
