/*
 * Holds a title with boxed min and max bounds that are set only by the constructor and read
 * through getters.
 */
package app.model;

import java.io.Serializable;

public final class NumberRange implements Serializable {
    @app.json.JsonKey("min")
    private Integer min;
    @app.json.JsonKey("max")
    private Integer max;
    @app.json.JsonKey("title")
    private String title;

    /**
     * Argument order is title, min, max; nothing here rejects null bounds or checks min against
     * max.
     */
    public NumberRange(String str, Integer num, Integer num2) {
        this.title = str;
        this.min = num;
        this.max = num2;
    }

    public final Integer getMin() {
        return this.min;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getMax() {
        return this.max;
    }
}
