/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.model;

/** The domain that answered, and its init data. */
public class YumingResponse {
    private final InitActModel data;

    public YumingResponse(InitActModel data) {
        this.data = data;
    }

    public InitActModel getData() {
        return data;
    }
}
