/*
 * Shows the guide dialog unless State.launched is set. Each show builds a fresh
 * FileDownloadCallback as the dialog's action listener. The callback gets the dialog in its head
 * only after the dialog is built, because the dialog needs the listener first.
 */
package app.guide;

import android.content.Context;

import app.dialog.TextUtils2;
import app.download.FileDownloadCallback;

/** Shows the guide once: its actions (FileDownloadCallback) open their screens and mark it launched. */
public final class GuideController {
    public final Host host;

    public GuideController(Context context) {
        host = new Host(context);
    }

    public void show() {
        // Only this flag blocks a repeat; show does not set it itself.
        if (host.state.launched) return;
        FileDownloadCallback actions = new FileDownloadCallback(null, this);
        TextUtils2 dialog = new TextUtils2(host.context, actions);
        actions.head = dialog;
        dialog.show();
    }

    public static final class Host {
        public final Context context;
        public final State state = new State();

        Host(Context context) {
            this.context = context;
        }
    }

    public static final class State {
        public boolean launched;
    }
}
