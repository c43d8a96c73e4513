/*
 * Builds the guide dialog in code as a vertical layout with two buttons, each passing its tap to
 * the DialogActionListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/** The guide shown after a login: bind a phone, or withdraw. */
public final class TextUtils2 extends Dialog {
    public final Button bindPhone;
    public final Button withdrawal;

    public TextUtils2(Context context, DialogActionListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        bindPhone = new Button(context);
        bindPhone.setText("绑定手机");
        // The listener is called without a null check, so it must be non-null by the time a button
        // is tapped.
        bindPhone.setOnClickListener(v -> listener.onBindPhone());
        withdrawal = new Button(context);
        withdrawal.setText("提现");
        withdrawal.setOnClickListener(v -> listener.onWithdrawal());
        layout.addView(bindPhone);
        layout.addView(withdrawal);
        setContentView(layout);
    }
}
