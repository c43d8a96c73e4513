/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.model;

/** The init data that the domain's api/init answers. */
public class InitActModel {
    private int code;
    private InitActInfo data;

    public int getCode() {
        return code;
    }

    public InitActInfo getData() {
        return data;
    }

    public static class InitActInfo {
        private String down_url;
        private String downloadUrl1;
        private String downloadUrl2;
        private String downloadUrl3;
        private String captchaId;
        private String action_switch;
        private boolean action_sms_switch;
        private String product_id;
        private String defaultUrl;
        private String defaultOss;
        private String defaultCustUrl;
        private String dnsId;
        private String dnsKey;
        private boolean has_new;
        private String latest_version;
        private String update_text;
        private String latest_fore;

        public String getDown_url() {
            return down_url;
        }

        public String getDownloadUrl1() {
            return downloadUrl1;
        }

        public String getDownloadUrl2() {
            return downloadUrl2;
        }

        public String getDownloadUrl3() {
            return downloadUrl3;
        }

        public String getCaptchaId() {
            return captchaId;
        }

        public String getAction_switch() {
            return action_switch;
        }

        public boolean getAction_sms_switch() {
            return action_sms_switch;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

        public String getDefaultOss() {
            return defaultOss;
        }

        public String getDefaultCustUrl() {
            return defaultCustUrl;
        }

        public String getDnsId() {
            return dnsId;
        }

        public String getDnsKey() {
            return dnsKey;
        }

        public boolean isHas_new() {
            return has_new;
        }

        public String getLatest_version() {
            return latest_version;
        }

        public String getUpdate_text() {
            return update_text;
        }

        public String getLatest_fore() {
            return latest_fore;
        }
    }
}
