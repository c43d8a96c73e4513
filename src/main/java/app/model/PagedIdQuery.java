/*
 * Pages with an id string; only page number and size have setters, so id stays null in this class.
 */
package app.model;

import java.io.Serializable;

public final class PagedIdQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("id")
    private String id;

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }
}
