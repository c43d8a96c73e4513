/*
 * Lists device and app identifiers: package and app names, app and device ids, uuid, machine id,
 * MAC address, intranet and extranet IPs, OS version, GL renderer, screen size and position. Every
 * field is private and no method in the class writes them, so here they keep their defaults, null
 * for strings and 0 for ints.
 */
package app.model;

import java.io.Serializable;

public final class DeviceFingerprint implements Serializable {
    @app.json.JsonKey("package_name")
    private String packageName;
    @app.json.JsonKey("app_id")
    private int appId;
    @app.json.JsonKey("intranet_ip")
    private String intranetIp;
    @app.json.JsonKey("uuid")
    private String uuid;
    @app.json.JsonKey("screen_width")
    private int screenWidth;
    @app.json.JsonKey("app_name")
    private String appName;
    @app.json.JsonKey("gl_renderer")
    private String glRenderer;
    @app.json.JsonKey("os_ver")
    private String osVer;
    @app.json.JsonKey("mac_address")
    private String macAddress;
    @app.json.JsonKey("device_id")
    private int deviceId;
    @app.json.JsonKey("screen_height")
    private int screenHeight;
    @app.json.JsonKey("machine_id")
    private String machineId;
    @app.json.JsonKey("extranet_ip")
    private String extranetIp;
    @app.json.JsonKey("position")
    private int position;
}
