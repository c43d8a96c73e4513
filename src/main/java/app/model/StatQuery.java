/*
 * A paged request body for queryStatistics; with defaults, page 1 with size 10.
 */
package app.model;

import app.json.JsonKey;

/** How often each number came out over the last pageSize draws. */
public class StatQuery {
    @JsonKey("lotteryId")
    public int lotteryId;
    @JsonKey("page_num")
    public int pageNum = 1;
    @JsonKey("page_size")
    public int pageSize = 10;
}
