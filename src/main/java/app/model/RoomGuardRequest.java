package app.model;

import java.io.Serializable;

/**
 * 直播间守护
 */
public final class RoomGuardRequest implements Serializable {
    /**
     * There is no setter for id, so it keeps its default of 0 unless it is set some other way.
     */
    @u996.u1505_2("id")
    private int id;

    @u996.u1505_2("room_id")
    private int roomId;

    @u996.u1505_2("officer")
    private int officer;

    @u996.u1505_2("msg")
    private String msg;

    @u996.u1505_2("guardType")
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
