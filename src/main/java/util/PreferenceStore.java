/*
 * Wraps named private SharedPreferences and caches one wrapper per name, so repeated lookups of a
 * name share one object. A missing string reads back as empty. Writes use apply(), which updates
 * memory at once and writes to disk in the background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanelin.myframe.MyApplication;

import java.util.HashMap;
import java.util.Map;

/** The app's SharedPreferences: getInstance() is the shared store, getStore(name) a named one. */
public final class PreferenceStore {
    private static final Map<String, PreferenceStore> STORES = new HashMap<>();
    public final SharedPreferences preferences;
    /**
     * Records the application context at construction; getStore compares it with the current one
     * to spot a stale cache entry.
     */
    private final Context context = MyApplication.appContext;

    private PreferenceStore(String name) {
        preferences = MyApplication.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        return getStore("app");
    }

    /**
     * Synchronized because STORES is a plain HashMap shared by every caller.
     */
    public static synchronized PreferenceStore getStore(String name) {
        PreferenceStore store = STORES.get(name);
        // A new application (a new process) gets new stores.
        if (store == null || store.context != MyApplication.appContext) {
            store = new PreferenceStore(name);
            STORES.put(name, store);
        }
        return store;
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
