/*
 * Holds list request parameters: page number and size, a type, and a money range. Each is set
 * through its setter and tagged with a camelCase JsonKey, unlike the snake_case keys in the other
 * request classes here.
 */
package app.model;

import java.io.Serializable;

/**
 * 列表请求参数
 */
public final class ListFilterRequest implements Serializable {
    @app.json.JsonKey("pageNum")
    private int pageNum;

    @app.json.JsonKey("pageSize")
    private int pageSize;

    @app.json.JsonKey("type")
    private int type;

    /**
     * No check keeps moneyMin at or below moneyMax, and both stay 0 until set.
     */
    @app.json.JsonKey("moneyMin")
    private int moneyMin;

    @app.json.JsonKey("moneyMax")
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
