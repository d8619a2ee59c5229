/*
 * Keeps one process-wide downloader whose constructor starts a single background
 * ConfigDownloaderThread. Download requests and the listener are passed straight through to that
 * thread.
 */
package com.avast.android.shepherd2.internal;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * This class manages a background thread that downloads the configuration.
 */
public class ConfigDownloader {

    /**
     * Only the first call's context and HTTP client are used. Later calls return the same instance
     * and share its running thread.
     */
    public static synchronized ConfigDownloader getInstance(Context context, OkHttpClient httpClient) {
        if (sInstance == null) {
            sInstance = new ConfigDownloader(context, httpClient);
        }

        return sInstance;
    }

    private static ConfigDownloader sInstance = null;

    private final ConfigDownloaderThread mThread;

    /**
     * Returns at once. With force set, the thread downloads even if the next update time has not
     * come yet.
     */
    public void requestDownload(boolean force) {
        mThread.requestDownload(force);
    }

    public void setListener(OnNewConfigListener listener) {
        mThread.setListener(listener);
    }

    private ConfigDownloader(Context context, OkHttpClient httpClient) {
        mThread = new ConfigDownloaderThread(context, httpClient);
        mThread.start();
    }

    public interface OnNewConfigListener {
        /**
         * Called when a new config is successfully downloaded.
         * @param config new config
         */
        void onNewConfig(Context context, String config);

        /**
         * exception is null when the server answered with a failure or an empty body. msg is "n/a"
         * when there was no response at all.
         */
        void onDownloadFailed(Context context, Exception e, String msg);
    }
}
