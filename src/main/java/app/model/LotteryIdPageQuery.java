/*
 * Pages through one lotteryId with an extra id field; all four fields are ints that default to 0
 * until set.
 */
package app.model;

import java.io.Serializable;

public final class LotteryIdPageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("lotteryId")
    private int lotteryId;
    /**
     * Kept under the key id, separate from lotteryId, and set through its own setter.
     */
    @app.json.JsonKey("id")
    private int id;

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setLotteryId(int i) {
        this.lotteryId = i;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    public final void setId(int i) {
        this.id = i;
    }
}
