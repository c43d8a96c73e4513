/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.data.logic.dns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Resolves the domains' hosts (here through the system's resolver; the id and key name the account). */
public class DNSResolver {
    public final String id, key;
    public final Context context;

    private DNSResolver(String id, String key, Context context) {
        this.id = id;
        this.key = key;
        this.context = context;
    }

    public static DNSResolver getInstance(String id, String key, Context context) {
        return new DNSResolver(id, key, context);
    }

    /** True when the host has an address. */
    public boolean resolves(String host) {
        try {
            InetAddress.getByName(host);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
