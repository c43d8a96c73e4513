/*
 * Keeps app-wide state in statics that onCreate sets, so instance and appContext are null before
 * it runs, and the string helpers need instance to reach the resources. The per-instance fields
 * carry the inviter lookup's results and callbacks, the executors, a cached notice answer and the
 * observable that drives the home screen's login widget.
 */
package com.quanelin.myframe;

import android.app.Application;
import android.content.Context;

import com.android.dreamscape7721.R;
import com.estudio.oss_dns_resolver_v1.model.InitActModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import app.download.DownloadConfig;
import bean.NoticeResponse;
import callback.LoginCallback;
import executor.AppExecutors;
import im.ImClient;

/**
 * The application. Its settings (string*()) are resources that point the resolver and the API at
 * the backend stand-in on this machine.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context appContext;
    public static InitActModel initActModel;
    /**
     * A default value that does not depend on onCreate.
     */
    public static String apkName = "dreamscape7721";
    public static String agent;
    public static String baseUrl;
    public static String headerHost;
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public static List<String> downloadUrls = new ArrayList<>();
    public static ImClient imClient;

    /** The ip and referrer that the inviter lookup found, and its results for the two callbacks. */
    public String ip = "";
    public Object referrerDetails;
    /**
     * Boxed types, so both start as null until a result is stored.
     */
    public Boolean inviterResult;
    public Boolean loginResult;
    public LoginCallback inviterCallback;
    public LoginCallback loginCallback;
    public final AppExecutors appExecutors = new AppExecutors();
    public NoticeResponse noticeResponse;

    /** Tells the home screen's widgets what to do ("show_login_dialog"). */
    public final Observable loginObservable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            // java.util.Observable only notifies its observers after setChanged, so calling it
            // here means every notifyObservers call reaches them.
            setChanged();
            super.notifyObservers(arg);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because stringAGENT on the next lines reads its resource through instance.
        instance = this;
        appContext = getApplicationContext();
        agent = stringAGENT();
        // Download files go under the app's cache directory, in a subfolder named download.
        DownloadConfig.saveDir = getCacheDir() + "/download";
    }

    public static String stringDnsID() {
        return instance.getString(R.string.dns_id);
    }

    public static String stringDnsKey() {
        return instance.getString(R.string.dns_key);
    }

    public static String stringAGENT() {
        return instance.getString(R.string.agent);
    }

    public static String stringDefaultUrl() {
        return instance.getString(R.string.default_url);
    }

    /**
     * Returns the oss_list string-array resource from the same resources as the single-string
     * helpers.
     */
    public static String[] stringConfig() {
        return instance.getResources().getStringArray(R.array.oss_list);
    }
}
