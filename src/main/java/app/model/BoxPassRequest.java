/*
 * Wraps a single boxpass string, null until setBoxpass assigns it.
 */
package app.model;

import java.io.Serializable;

public final class BoxPassRequest implements Serializable {
    @app.json.JsonKey("boxpass")
    private String boxpass;

    public final void setBoxpass(String str) {
        this.boxpass = str;
    }
}
