/*
 * Exposes uuid, machine id, numeric id, app version, download page type and member id as public
 * fields with no accessors; id defaults to 0.
 */
package app.model;

import java.io.Serializable;

public final class AppVersionInfo implements Serializable {
    @app.json.JsonKey("uuid")
    public String uuid;
    @app.json.JsonKey("machine_id")
    public String machineId;
    @app.json.JsonKey("id")
    public int id;
    @app.json.JsonKey("app_version")
    public String appVersion;
    @app.json.JsonKey("download_page_type")
    public String downloadPageType;
    @app.json.JsonKey("member_id")
    public String memberId;
}
