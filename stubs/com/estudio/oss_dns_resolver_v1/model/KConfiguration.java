/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.model;

import androidx.lifecycle.LifecycleOwner;

import com.estudio.oss_dns_resolver_v1.utils.KEventListener;

import java.util.List;

/** What the resolver needs: the OSS files, the fallback domain, who asks, and who hears. */
public class KConfiguration {
    public String dnsId, dnsKey, agent, version, defaultUrl;
    public KEventListener listener;
    public LifecycleOwner lifecycleOwner;
    public List<String> ossList;

    public static class Builder {
        private final KConfiguration configuration = new KConfiguration();

        public Builder dnsId(String dnsId) {
            configuration.dnsId = dnsId;
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            configuration.dnsKey = dnsKey;
            return this;
        }

        public Builder agent(String agent) {
            configuration.agent = agent;
            return this;
        }

        public Builder version(String version) {
            configuration.version = version;
            return this;
        }

        public Builder defaultUrl(String defaultUrl) {
            configuration.defaultUrl = defaultUrl;
            return this;
        }

        public Builder kEventListener(KEventListener listener) {
            configuration.listener = listener;
            return this;
        }

        /** The listener hears nothing once this owner is destroyed. */
        public Builder lifecycleOwner(LifecycleOwner owner) {
            configuration.lifecycleOwner = owner;
            return this;
        }

        public Builder ossList(List<String> ossList) {
            configuration.ossList = ossList;
            return this;
        }

        public KConfiguration build() {
            return configuration;
        }
    }
}
