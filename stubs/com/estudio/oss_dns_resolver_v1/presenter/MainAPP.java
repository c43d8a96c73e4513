/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.presenter;

import android.content.SharedPreferences;

import com.estudio.oss_dns_resolver_v1.data.logic.CoreLogic;
import com.estudio.oss_dns_resolver_v1.data.logic.dns.DNSResolver;
import com.estudio.oss_dns_resolver_v1.model.KConfiguration;

/** The resolver's entry: set it up, start it, and read the domain it found. */
public class MainAPP {
    /** Says how the last run failed: "(OSS files that answered/OSS files)". */
    public static String errorTagIdentifier = "";
    static String finalURL, headerHost;
    private static DNSResolver resolver;
    private static SharedPreferences preferences;
    private static KConfiguration configuration;

    public static void initLogic(DNSResolver dnsResolver, SharedPreferences sp, KConfiguration config) {
        resolver = dnsResolver;
        preferences = sp;
        configuration = config;
    }

    /** Starts a run (again after a failure): progress goes back to 0. */
    public static void startResolver() {
        CoreLogic.start(resolver, preferences, configuration);
    }

    /** The domain that answered, with its trailing slash. */
    public static String getFinalURL() {
        return finalURL;
    }

    /** The host (and port) of that domain. */
    public static String getHeaderHost() {
        return headerHost;
    }

    public static void found(String url, String host) {
        finalURL = url;
        headerHost = host;
    }
}
