/*
 * Pairs a code string with page number and page size; both int fields are 0 until their setters
 * run and the code stays null.
 */
package app.model;

import java.io.Serializable;

public final class CodePageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("code")
    private String code;

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setCode(String str) {
        this.code = str;
    }
}
