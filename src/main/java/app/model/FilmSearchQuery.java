/*
 * Searches films by condition text and cate with paging; unlike the other queries, every field
 * starts with a value.
 */
package app.model;

import java.io.Serializable;

public final class FilmSearchQuery implements Serializable {
    /**
     * Defaults are page 1 of 10, cate -1, empty condition and filmSupport 1; filmSupport has no
     * setter, so it stays 1.
     */
    @app.json.JsonKey("page_num")
    private int pageNum = 1;
    @app.json.JsonKey("page_size")
    private int pageSize = 10;
    @app.json.JsonKey("cate")
    private Integer cate = -1;
    @app.json.JsonKey("condition")
    private String condition = "";
    @app.json.JsonKey("filmSupport")
    private Integer filmSupport = 1;

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setCondition(String str) {
        this.condition = str;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    /**
     * Accepts null, which replaces the -1 default with no value.
     */
    public final void setCate(Integer num) {
        this.cate = num;
    }
}
