/*
 * A static slot that stays null until some code stores a client in it.
 */
package service;

import okhttp3.OkHttpClient;

/** The client of the update's download, made on first use. */
public final class DnsServiceHolder {
    public static OkHttpClient instance;
}
