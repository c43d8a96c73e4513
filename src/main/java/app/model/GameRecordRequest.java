/*
 * Filters records by enumReqTime and a game type id; its key is spelled game_typeID, unlike
 * game_type_id in GamePageQuery.
 */
package app.model;

import java.io.Serializable;

public final class GameRecordRequest implements Serializable {
    @app.json.JsonKey("enumReqTime")
    private String enumReqTime;
    @app.json.JsonKey("game_typeID")
    private String gameTypeId;

    public final void setGameTypeId(String str) {
        this.gameTypeId = str;
    }

    public final void setEnumReqTime(String str) {
        this.enumReqTime = str;
    }
}
