/*
 * Holds paging values, an id string and an int time type for a list request. The class has setters
 * only, and each field's JsonKey annotation gives the snake_case name it takes on the wire, such
 * as page_num or time_type.
 */
package app.model;

import java.io.Serializable;

/**
 * 主播列表request
 */
public final class AnchorListRequest implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;

    @app.json.JsonKey("page_size")
    private int pageSize;

    @app.json.JsonKey("anchorid")
    private String anchorId;

    @app.json.JsonKey("time_type")
    private int timeType;

    public final void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
