/*
 * Request body for a live room guard action, holding room, officer, message and guard type values.
 * Each is set through its setter and tagged with a JSON key.
 */
package app.model;

import java.io.Serializable;

/**
 * 直播间守护
 */
public final class RoomGuardRequest implements Serializable {
    @app.json.JsonKey("id")
    private int id;

    @app.json.JsonKey("room_id")
    private int roomId;

    @app.json.JsonKey("officer")
    private int officer;

    @app.json.JsonKey("msg")
    private String msg;

    /**
     * guardType is the only camelCase key in this class; the others are single words or
     * snake_case.
     */
    @app.json.JsonKey("guardType")
    private int guardType;

    public final void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setOfficer(int officer) {
        this.officer = officer;
    }

    public final void setGuardType(int guardType) {
        this.guardType = guardType;
    }
}
