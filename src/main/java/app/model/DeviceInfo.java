/*
 * Holds five private strings, device type, ip, OS version, invitation code and device, with no
 * methods that write them, so each stays null here.
 */
package app.model;

import java.io.Serializable;

public final class DeviceInfo implements Serializable {
    @app.json.JsonKey("deviceType")
    private String deviceType;
    @app.json.JsonKey("ip")
    private String ip;
    @app.json.JsonKey("osVersion")
    private String osVersion;
    @app.json.JsonKey("invitationCode")
    private String invitationCode;
    @app.json.JsonKey("device")
    private String device;
}
