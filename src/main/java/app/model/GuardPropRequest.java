/*
 * Describes a prop request for a room: officer, is_plus, room, prop id, count and guardType, all
 * ints that explicitly start at 0.
 */
package app.model;

import java.io.Serializable;

public final class GuardPropRequest implements Serializable {
    @app.json.JsonKey("officer")
    private int officer = 0;
    @app.json.JsonKey("is_plus")
    private int isPlus = 0;
    @app.json.JsonKey("room_id")
    private int roomId = 0;
    @app.json.JsonKey("prop_id")
    private int propId = 0;
    @app.json.JsonKey("num")
    private int num = 0;
    @app.json.JsonKey("guardType")
    private int guardType = 0;

    public final void setOfficer(int i) {
        this.officer = i;
    }

    public final void setIsPlus(int i) {
        this.isPlus = i;
    }

    public final void setRoomId(int i) {
        this.roomId = i;
    }

    public final void setPropId(int i) {
        this.propId = i;
    }

    /**
     * num stays 0 until this sets it to 1; no setter accepts any other count.
     */
    public final void resetNum() {
        this.num = 1;
    }

    public final void setGuardType(int i) {
        this.guardType = i;
    }
}
