package app.model;

import java.io.Serializable;

/**
 * 主播列表request
 */
public final class AnchorListRequest implements Serializable {
    /**
     * Keys are snake_case even though the Java fields are camelCase.
     */
    @u996.u1505_2("page_num")
    private int pageNum;

    @u996.u1505_2("page_size")
    private int pageSize;

    /**
     * anchorId is a String and stays null until set.
     */
    @u996.u1505_2("anchorid")
    private String anchorId;

    @u996.u1505_2("time_type")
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
