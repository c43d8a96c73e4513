/*
 * Fills one text view of a dialog and makes it visible in the same call.
 */
package dialog;

import android.view.View;
import android.widget.TextView;

public final class DialogTextHelper {
    /** Shows text in a dialog's part; parts given no text stay hidden. */
    public static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
