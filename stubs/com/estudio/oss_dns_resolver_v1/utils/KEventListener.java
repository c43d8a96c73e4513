/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.utils;

import com.estudio.oss_dns_resolver_v1.model.OSSResponse;
import com.estudio.oss_dns_resolver_v1.model.YumingResponse;

/** What the resolver tells the app, on the main thread. */
public interface KEventListener {
    void onProgressChanged(int progress);

    void onOSSSuccess(OSSResponse response);

    void onYumingSuccess(YumingResponse response);

    void onAllFailed();
}
