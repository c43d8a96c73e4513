/*
 * Holds a bet: betIds, lotteryId, a string methodId, an int chip and an anchor.
 */
package app.model;

import java.io.Serializable;

public final class LotteryBetRequest implements Serializable {
    @app.json.JsonKey("betIds")
    private String betIds;
    @app.json.JsonKey("lotteryId")
    private int lotteryId;
    @app.json.JsonKey("methodId")
    private String methodId;
    /**
     * An int, so a fractional chip cannot be stored.
     */
    @app.json.JsonKey("chip")
    private int chip;
    @app.json.JsonKey("anchor")
    private int anchor;

    public final void setLotteryId(int i) {
        this.lotteryId = i;
    }

    public final void setBetIds(String str) {
        this.betIds = str;
    }

    public final void setMethodId(String str) {
        this.methodId = str;
    }

    public final void setChip(int i) {
        this.chip = i;
    }

    /**
     * anchor is 0 until this sets it to -1; no setter takes another anchor value.
     */
    public final void resetAnchor() {
        this.anchor = -1;
    }
}
