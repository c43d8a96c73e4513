/*
 * Request body holding one int platform id under the JSON key platform_id. The id stays 0 until
 * setPlatformId is called.
 */
package app.model;

import java.io.Serializable;

public final class PlatformRequest implements Serializable {
    @app.json.JsonKey("platform_id")
    private int platformId;

    public final void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
