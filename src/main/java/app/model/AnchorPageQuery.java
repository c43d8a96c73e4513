/*
 * Describes a page request for one anchorId, with page number and size.
 */
package app.model;

import java.io.Serializable;

public final class AnchorPageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("anchorId")
    private int anchorId;

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    /**
     * Page size is 0 until this fixes it at 10; no setter accepts any other size.
     */
    public final void resetPageSize() {
        this.pageSize = 10;
    }

    public final void setAnchorId(int i) {
        this.anchorId = i;
    }
}
