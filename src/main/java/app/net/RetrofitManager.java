/*
 * Builds the shared Retrofit and the Gson it uses. getRetrofit returns null until
 * MyApplication.baseUrl is set and builds a new client whenever that URL changes, so callers fetch
 * it per request. Every request gets the stored token header and, when one is set, a Host header
 * override. Bodies go through the JsonKey-aware Gson.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanelin.myframe.MyApplication;

import app.json.JsonKey;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.PreferenceStore;

/** The API's Retrofit, built against MyApplication.baseUrl once the resolver has found it. */
public final class RetrofitManager {
    /** Writes and reads each field under its JsonKey, other fields under their names. */
    public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(field -> {
        // A field without JsonKey keeps its Java name, e.g. pageNum is written as "page_num" only
        // because of its annotation.
        JsonKey key = field.getAnnotation(JsonKey.class);
        return key != null ? key.value() : field.getName();
    }).create();

    /**
     * The last instance built; access goes through getRetrofit's class lock.
     */
    private static Retrofit retrofit;

    /** Null until the resolver has set the base URL. */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = MyApplication.baseUrl;
        if (baseUrl == null) return null;
        // Compares against the built instance's base URL, so a changed MyApplication.baseUrl
        // yields a new client and Retrofit on the next call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Each request carries the stored token and the host that the resolver named.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // The token is read on every request, so a new login's token applies without a
                // rebuild.
                Request.Builder request = chain.request().newBuilder()
                        .header("token", PreferenceStore.getInstance().getString("token"));
                // Also read per request; while null, the URL's own host is sent.
                if (MyApplication.headerHost != null) request.header("Host", MyApplication.headerHost);
                return chain.proceed(request.build());
            }).build();
            // The Gson converter handles bodies, and the RxJava2 adapter lets API methods return
            // Observables.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
