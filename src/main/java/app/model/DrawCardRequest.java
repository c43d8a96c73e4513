/*
 * Holds position, drawType and card strings; only position has a setter, so drawType and card stay
 * null here.
 */
package app.model;

import java.io.Serializable;

public final class DrawCardRequest implements Serializable {
    @app.json.JsonKey("position")
    private String position;
    @app.json.JsonKey("drawType")
    private String drawType;
    @app.json.JsonKey("card")
    private String card;

    public final void setPosition(String str) {
        this.position = str;
    }
}
