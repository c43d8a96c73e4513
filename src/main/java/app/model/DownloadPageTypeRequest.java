/*
 * Carries one download page type, which is null until resetDownloadPageType writes the literal
 * default.
 */
package app.model;

import java.io.Serializable;

public final class DownloadPageTypeRequest implements Serializable {
    @app.json.JsonKey("download_page_type")
    private String downloadPageType;

    public final void resetDownloadPageType() {
        this.downloadPageType = "default";
    }
}
