/*
 * Request body whose lotteryId field carries the JsonKey name "lotteryId", built in one step by
 * its constructor.
 */
package com.quanelin.myframe.bean.liuhecai.parameter;

import app.json.JsonKey;

/** Asks for the plays and odds of a lottery. */
public class OddsParameter {
    @JsonKey("lotteryId")
    public final int lotteryId;

    public OddsParameter(int lotteryId) {
        this.lotteryId = lotteryId;
    }
}
