/*
 * Groups a content text, a mobile string and an anchor string, each tagged with its own JsonKey
 * name and filled by a matching setter; all stay null until set.
 */
package app.model;

import java.io.Serializable;

public final class AnchorContactMessage implements Serializable {
    @app.json.JsonKey("content")
    private String content;
    @app.json.JsonKey("mobile")
    private String mobile;
    @app.json.JsonKey("anchor")
    private String anchor;

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final void setAnchor(String str) {
        this.anchor = str;
    }
}
