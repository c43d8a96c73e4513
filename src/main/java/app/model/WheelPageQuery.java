package app.model;

import java.io.Serializable;

/**
 * Pages through records filtered by two ints, wheelType and type. Both default to 0, so an unset
 * filter cannot be told apart from an explicit 0.
 */
public final class WheelPageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("wheelType")
    private int wheelType;
    @app.json.JsonKey("type")
    private int type;

    public final void setWheelType(int i) {
        this.wheelType = i;
    }

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }
}
