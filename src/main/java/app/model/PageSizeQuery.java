/*
 * Holds a boxed page size and page number with no methods, so both stay null here.
 */
package app.model;

import java.io.Serializable;

public final class PageSizeQuery implements Serializable {
    @app.json.JsonKey("page_size")
    private Integer pageSize;
    @app.json.JsonKey("page_num")
    private Integer pageNum;
}
