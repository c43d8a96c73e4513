/*
 * Exposes content that an input method commits: its content URI, clip description, optional link
 * URI and underlying info object, plus requestPermission for read access.
 */
package app.content;

import android.content.ClipDescription;
import android.net.Uri;

/** Content that an input method commits: its URI, description and link, and the read permission. */
public interface InputContentInfoImpl {
    ClipDescription getDescription();

    void requestPermission();

    Uri getContentUri();

    Object getInfo();

    Uri getLinkUri();
}
