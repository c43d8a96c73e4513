/*
 * Pairs an int host_id with a string buserId, each assigned by its own setter; they default to 0
 * and null.
 */
package app.model;

import java.io.Serializable;

public final class HostBuserRequest implements Serializable {
    @app.json.JsonKey("host_id")
    private int hostId;
    @app.json.JsonKey("buserId")
    private String buserId;

    public final void setHostId(int i) {
        this.hostId = i;
    }

    public final void setBuserId(String str) {
        this.buserId = str;
    }
}
