/*
 * Collects device, version, invitation and download-page details, each field tagged with a JsonKey
 * name. Most fields are filled by plain setters, but download page type, app version and device
 * type get fixed values only through the reset methods and hold null or 0 until those are called.
 */
package app.model;

import java.io.Serializable;

public final class AppDownloadRequest implements Serializable {
    @app.json.JsonKey("os_version")
    private String osVersion;
    @app.json.JsonKey("uuid")
    private String uuid;
    @app.json.JsonKey("device_name")
    private String deviceName;
    @app.json.JsonKey("app_download_source")
    private String appDownloadSource;
    @app.json.JsonKey("app_version")
    private String appVersion;
    @app.json.JsonKey("invitation_code")
    private String invitationCode;
    @app.json.JsonKey("download_page_type")
    private String downloadPageType;
    @app.json.JsonKey("device_type")
    private int deviceType;
    @app.json.JsonKey("js_version")
    private String jsVersion;
    /**
     * The only public field here and it has no setter, so callers assign it directly; otherwise it
     * stays null.
     */
    @app.json.JsonKey("machine_id")
    public String machineId;
    @app.json.JsonKey("download_page_url")
    private String downloadPageUrl;
    @app.json.JsonKey("code_source")
    private String codeSource;
    @app.json.JsonKey("app_download_link")
    private String appDownloadLink;

    /**
     * Writes the literal default; no setter takes another page type.
     */
    public final void resetDownloadPageType() {
        this.downloadPageType = "default";
    }

    /**
     * Writes a fixed literal; no setter takes any other app version, so it is null until this
     * runs.
     */
    public final void resetAppVersion() {
        this.appVersion = "7.12.28.1";
    }

    public final void setOsVersion(String str) {
        this.osVersion = str;
    }

    public final void setCodeSource(String str) {
        this.codeSource = str;
    }

    public final void setJsVersion(String str) {
        this.jsVersion = str;
    }

    public final void setInvitationCode(String str) {
        this.invitationCode = str;
    }

    public final void setAppDownloadSource(String str) {
        this.appDownloadSource = str;
    }

    public final void setUuid(String str) {
        this.uuid = str;
    }

    /**
     * deviceType is 0 until this sets it to 1; no other value can be set.
     */
    public final void resetDeviceType() {
        this.deviceType = 1;
    }

    public final void setDeviceName(String str) {
        this.deviceName = str;
    }

    public final void setDownloadPageUrl(String str) {
        this.downloadPageUrl = str;
    }

    public final void setAppDownloadLink(String str) {
        this.appDownloadLink = str;
    }
}
