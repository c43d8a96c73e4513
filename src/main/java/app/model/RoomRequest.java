/*
 * Carries one int room_id, 0 until setRoomId assigns it.
 */
package app.model;

import java.io.Serializable;

public final class RoomRequest implements Serializable {
    @app.json.JsonKey("room_id")
    private int roomId;

    public final void setRoomId(int i) {
        this.roomId = i;
    }
}
