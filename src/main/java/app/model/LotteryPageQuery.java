/*
 * Pages through records for one lotteryId; it matches LotteryIdPageQuery without the id field, and
 * all three ints start at 0.
 */
package app.model;

import java.io.Serializable;

public final class LotteryPageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("lotteryId")
    private int lotteryId;

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setLotteryId(int i) {
        this.lotteryId = i;
    }
}
