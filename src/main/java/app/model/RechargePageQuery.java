/*
 * Pages through recharge records filtered by an int recharge_type; all three ints default to 0, so
 * an unset type reads as 0.
 */
package app.model;

import java.io.Serializable;

public final class RechargePageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("recharge_type")
    private int rechargeType;

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setRechargeType(int i) {
        this.rechargeType = i;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }
}
