/* Stand-in for the OSS/DNS resolver SDK (com.estudio.oss_dns_resolver_v1), which can't be had:
   the members the app calls, doing the real work over HTTP. */
package com.estudio.oss_dns_resolver_v1.data.logic;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.estudio.oss_dns_resolver_v1.data.logic.dns.DNSResolver;
import com.estudio.oss_dns_resolver_v1.model.InitActModel;
import com.estudio.oss_dns_resolver_v1.model.KConfiguration;
import com.estudio.oss_dns_resolver_v1.model.OSSResponse;
import com.estudio.oss_dns_resolver_v1.model.YumingResponse;
import com.estudio.oss_dns_resolver_v1.presenter.MainAPP;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The resolver's run, on its own thread: fetch each OSS file, probe the domains it names (then the
 * last good domain and the default URL), take the first that answers api/ping, fetch its api/init,
 * and report progress 0..100, then onYumingSuccess, or onAllFailed when none answers (after which
 * progress is no longer reported until the next start).
 */
public class CoreLogic {
    private static final Gson GSON = new Gson();
    private static volatile int progress;
    private static volatile boolean running;
    private static KConfiguration configuration;

    public static int currentProgress() {
        return progress;
    }

    /** Sets the progress and, while a run is going, tells the listener. */
    public static void updateProgress(int value) {
        progress = value;
        KConfiguration config = configuration;
        if (config != null && running) post(config, () -> config.listener.onProgressChanged(value));
    }

    public static void start(DNSResolver resolver, SharedPreferences preferences, KConfiguration config) {
        configuration = config;
        progress = 0;
        running = true;
        new Thread(() -> run(resolver, preferences, config), "oss-dns-resolver").start();
    }

    private static void run(DNSResolver resolver, SharedPreferences preferences, KConfiguration config) {
        OkHttpClient http = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS).build();
        Set<String> domains = new LinkedHashSet<>();
        int answered = 0;
        for (String oss : config.ossList) {
            OSSResponse response = GSON.fromJson(get(http, oss), OSSResponse.class);
            if (response == null || response.domains == null) continue;
            answered++;
            domains.addAll(response.domains);
            post(config, () -> config.listener.onOSSSuccess(response));
            updateProgress(Math.max(progress, 10 + 30 * answered / config.ossList.size()));
        }
        domains.add(preferences.getString("final_url", config.defaultUrl));
        domains.add(config.defaultUrl);
        for (String domain : domains) {
            String url = domain.endsWith("/") ? domain : domain + "/";
            String host = Uri.parse(url).getHost();
            if (host == null || !resolver.resolves(host) || get(http, url + "api/ping") == null) continue;
            updateProgress(Math.max(progress, 60));
            InitActModel init = GSON.fromJson(postInit(http, url, config), InitActModel.class);
            if (init == null || init.getCode() != 0) continue;
            Uri uri = Uri.parse(url);
            MainAPP.found(url, uri.getPort() == -1 ? host : host + ":" + uri.getPort());
            preferences.edit().putString("final_url", url).apply();
            updateProgress(100);
            post(config, () -> config.listener.onYumingSuccess(new YumingResponse(init)));
            return;
        }
        MainAPP.errorTagIdentifier = "(" + answered + "/" + config.ossList.size() + ")";
        running = false;
        post(config, config.listener::onAllFailed);
    }

    private static String get(OkHttpClient http, String url) {
        return call(http, new Request.Builder().url(url).build());
    }

    private static String postInit(OkHttpClient http, String url, KConfiguration config) {
        Map<String, String> body = new HashMap<>();
        body.put("dns_id", config.dnsId);
        body.put("agent", config.agent);
        body.put("version", config.version);
        return call(http, new Request.Builder().url(url + "api/init")
                .post(RequestBody.create(MediaType.get("application/json"), GSON.toJson(body))).build());
    }

    /** The answer's body, or null when the request fails or answers an error status. */
    private static String call(OkHttpClient http, Request request) {
        try (Response response = http.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Runs on the main thread, unless the lifecycle owner is gone by then. */
    private static void post(KConfiguration config, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.lifecycleOwner == null
                    || config.lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                event.run();
            }
        });
    }
}
