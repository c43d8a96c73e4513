/*
 * Pages through money records filtered by two strings, enumReqTime and enumMoney. They stay null
 * until their setters run, so an unset filter is null rather than empty.
 */
package app.model;

import java.io.Serializable;

public final class MoneyPageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("enumReqTime")
    private String enumReqTime;
    @app.json.JsonKey("enumMoney")
    private String enumMoney;

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setEnumReqTime(String str) {
        this.enumReqTime = str;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    public final void setEnumMoney(String str) {
        this.enumMoney = str;
    }
}
