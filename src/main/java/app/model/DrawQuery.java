/*
 * A paged request body; with defaults it asks for page 1 with 10 draws.
 */
package app.model;

import app.json.JsonKey;

/** The draws of a lottery, newest first. */
public class DrawQuery {
    @JsonKey("lotteryId")
    public int lotteryId;
    @JsonKey("page_num")
    public int pageNum = 1;
    @JsonKey("page_size")
    public int pageSize = 10;
}
