package app.model;

import java.io.Serializable;

/**
 * The id is a String here, unlike the int id in RoomGuardRequest.
 */
public final class IdRequest2 implements Serializable {
    @u996.u1505_2("id")
    private String id;

    public final void setId(String id) {
        this.id = id;
    }
}
