/*
 * A paged request body sent to fetchResult and fetchDetail; with defaults it asks for page 1 with
 * 10 entries.
 */
package app.model;

import app.json.JsonKey;

/** Draw results of a lottery, newest first; fetchDetail gives each with its numbers. */
public class ResultQuery {
    @JsonKey("lotteryId")
    public int lotteryId;
    @JsonKey("page_num")
    public int pageNum = 1;
    @JsonKey("page_size")
    public int pageSize = 10;
}
