/*
 * Adapts the platform InputContentInfo to InputContentInfoImpl, delegating every accessor to one
 * wrapped instance that is either adopted from an untyped object or newly built.
 */
package app.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoImpl {
    public final InputContentInfo info;

    /**
     * A non-InputContentInfo argument throws ClassCastException here; null passes the cast and
     * fails on the first delegated call.
     */
    public InputContentInfoWrapper(Object info) {
        this.info = (InputContentInfo) info;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final Object getInfo() {
        return info;
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }
}
