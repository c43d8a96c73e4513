package app.download;

/** 下载文件回调 */
public interface DownloadCallback {
}
