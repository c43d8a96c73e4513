package app.model;

import java.io.Serializable;

/**
 * 列表请求参数
 */
public final class ListFilterRequest implements Serializable {
    /**
     * Keys here are camelCase while most other requests use snake_case. An int field left unset
     * stays 0, so set every filter you mean to send.
     */
    @u996.u1505_2("pageNum")
    private int pageNum;

    @u996.u1505_2("pageSize")
    private int pageSize;

    @u996.u1505_2("type")
    private int type;

    @u996.u1505_2("moneyMin")
    private int moneyMin;

    @u996.u1505_2("moneyMax")
    private int moneyMax;

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setMoneyMin(int moneyMin) {
        this.moneyMin = moneyMin;
    }

    public final void setMoneyMax(int moneyMax) {
        this.moneyMax = moneyMax;
    }
}
