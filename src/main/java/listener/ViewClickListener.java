/*
 * On a tap, gathers the venue's marquee notices into one text and shows it in an alert dialog
 * whose single button just closes it.
 */
package listener;

import android.app.AlertDialog;
import android.view.View;

import bean.Notice;
import widget.GameVenue;

/** 20: a tap on the game venue's marquee shows the notices it runs. */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final GameVenue venue;

    public ViewClickListener(int mode, GameVenue venue) {
        this.mode = mode;
        this.venue = venue;
    }

    @Override
    public void onClick(View v) {
        StringBuilder text = new StringBuilder();
        for (Object notice : venue.marqueeNotices) {
            // Each notice adds its title, a line break, its content and a blank line; trim drops
            // the last blank line, so no notices give an empty message.
            text.append(((Notice) notice).getTitle()).append('\n').append(((Notice) notice).getContent()).append("\n\n");
        }
        new AlertDialog.Builder(venue.context).setTitle("公告").setMessage(text.toString().trim())
                .setPositiveButton("确定", null).show();
    }
}
