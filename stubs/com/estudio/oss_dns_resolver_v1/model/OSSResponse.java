/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.model;

import java.util.List;

/** An OSS file: the API domains to try, in order. */
public class OSSResponse {
    public List<String> domains;
}
