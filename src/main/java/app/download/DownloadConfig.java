/*
 * Holds the static directory that DownloadTask joins with the file name; it is null until
 * assigned.
 */
package app.download;

/** Where the update is saved: the app's cache (MyApplication sets it; FileProvider serves it). */
public final class DownloadConfig {
    public static String saveDir;
}
