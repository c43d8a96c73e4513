/*
 * Pages through game data filtered by enumReqTime, platform_id and game_type_id, each set
 * independently; the game type id is a string here.
 */
package app.model;

import java.io.Serializable;

public final class GamePageQuery implements Serializable {
    @app.json.JsonKey("page_num")
    private int pageNum;
    @app.json.JsonKey("page_size")
    private int pageSize;
    @app.json.JsonKey("enumReqTime")
    private String enumReqTime;
    /**
     * Boxed, so it is null until setPlatformId runs, unlike the page fields, which default to 0.
     */
    @app.json.JsonKey("platform_id")
    private Integer platformId;
    @app.json.JsonKey("game_type_id")
    private String gameTypeId;

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setGameTypeId(String str) {
        this.gameTypeId = str;
    }

    public final void setPlatformId(Integer num) {
        this.platformId = num;
    }

    public final void setPageNum(int i) {
        this.pageNum = i;
    }

    public final void setEnumReqTime(String str) {
        this.enumReqTime = str;
    }
}
