/*
 * Combines bet fields (betIds, chip, lotteryId, methodId, anchor, id) with page number and size in
 * one object, each set independently.
 */
package app.model;

import java.io.Serializable;

public final class LotteryBetDetail implements Serializable {
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("betIds")
    private String betIds;
    /**
     * chip is a double here, whereas LotteryBetRequest stores chip as an int and methodId as a
     * string under the same keys.
     */
    @app.json.JsonKey("chip")
    private double chip;
    @app.json.JsonKey("lotteryId")
    private int lotteryId;
    @app.json.JsonKey("id")
    private int id;
    /**
     * anchor can take any value here, while LotteryBetRequest only allows -1.
     */
    @app.json.JsonKey("anchor")
    private int anchor;
    @app.json.JsonKey("methodId")
    private int methodId;
    @app.json.JsonKey("page_num")
    private int pageNum;

    public final void setId(int i) {
        this.id = i;
    }

    public final void setBetIds(String str) {
        this.betIds = str;
    }

    public final void setMethodId(int i) {
        this.methodId = i;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    public final void setLotteryId(int i) {
        this.lotteryId = i;
    }

    public final void setChip(double d) {
        this.chip = d;
    }

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setAnchor(int i) {
        this.anchor = i;
    }
}
