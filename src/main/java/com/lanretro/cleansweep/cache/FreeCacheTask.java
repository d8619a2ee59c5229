/*
 * Frees caches on Android 6 and later by asking the system download manager to fetch, from a local
 * MockWebServer, a file whose advertised size is Long.MAX_VALUE. doInBackground starts the server,
 * enqueues a hidden download, polls its status for a short time and then removes the request. The
 * task deletes nothing itself; any freeing comes from the system handling that request. Whether
 * the task finishes or is cancelled, the server is shut down before onTaskDone runs.
 */
package com.lanretro.cleansweep.cache;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.util.Locale;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Asynchronous task for freeing All application caches (Android 6+).
 */
abstract class FreeCacheTask extends AsyncTask<Void, Void, Void> {

    /**
     * Formats a header line carrying the full digits of Long.MAX_VALUE; Locale.US keeps those
     * digits ASCII.
     */
    static final String CONTENT_LENGTH_HEADER = String.format(Locale.US, "content-length: %d", Long.MAX_VALUE);

    private final MockWebServer server = new MockWebServer();

    private final DownloadManager downloadManager;

    FreeCacheTask(Context context) {
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        // Any failure here, including an interrupt while polling, is only logged; the method still
        // returns null, so the post-execute path and onTaskDone still run.
        try {
            server.setDispatcher(new ContentLengthDispatcher());
            server.start();

            String url = server.url("/free_cache").toString();
            long requestId = enqueueDownload(url);
            SymLog.logDebug("FreeCacheTask", String.format(Locale.US, "download request id [%d]", requestId));
            waitForDownload(requestId);
            // Removing the request cancels the download if needed and drops it from the download
            // manager once the wait is over.
            downloadManager.remove(requestId);

        } catch (Exception e) {
            SymLog.logError("FreeCacheTask", e.getMessage());
        }
        return null;
    }

    private long enqueueDownload(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setVisibleInDownloadsUi(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        return downloadManager.enqueue(request);
    }

    // wait up to roughly 3 seconds for the download to complete
    private void waitForDownload(long requestId) throws InterruptedException {
        int iteration = 0; // at most 6 iterations
        // Status is checked before each sleep: six failing checks with 500 ms sleeps between them
        // give five sleeps, about 2.5 seconds, before the sixth check breaks out; a cancelled task
        // stops at its next failing check.
        while (!isDownloadComplete(requestId)) {
            iteration += 1;
            if (isCancelled()) {
                SymLog.logDebug("FreeCacheTask", "cancelling free cache task");
                break;
            }
            if (6 <= iteration) {
                SymLog.logWarn("FreeCacheTask", "reached maximum iteration count for download complete");
                // handle timeout as completion and move on
                break;
            }
            Thread.sleep(500);
        }
    }

    private boolean isDownloadComplete(long requestId) {
        SymLog.logDebug("FreeCacheTask", "checking if download request is complete");
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            // The query has no filter, so every download row is scanned for the matching id.
            cursor = downloadManager.query(query);
            if (null != cursor && cursor.moveToFirst()) {
                final int COLUMN_STATUS = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                final int COLUMN_ID = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
                do {
                    long checkID = cursor.getLong(COLUMN_ID);
                    int checkStatus = cursor.getInt(COLUMN_STATUS);
                    SymLog.logDebug("FreeCacheTask", String.format(Locale.US, "checking request id [%d] status [%d]", checkID, checkStatus));
                    if (requestId == checkID) {
                        switch (checkStatus) {
                            // A failed download also ends the wait, since either status means the
                            // request is no longer in progress.
                            case DownloadManager.STATUS_SUCCESSFUL:
                            case DownloadManager.STATUS_FAILED: {
                                SymLog.logDebug("FreeCacheTask", "download has completed");
                                return true;
                            }
                            default:
                                break;
                        }
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed here even when a match returns early from inside the loop.
            if (null != cursor) {
                cursor.close();
            }
        }
        SymLog.logDebug("FreeCacheTask", "download is not complete");
        return false;
    }

    @Override
    protected final void onPostExecute(Void aVoid) {
        finishTask(aVoid);
    }

    @Override
    protected final void onCancelled(Void aVoid) {
        abortTask(aVoid);
    }

    /**
     * The server is shut down before onTaskDone, so the caller is notified only after it stops; a
     * shutdown error is logged and does not block the callback.
     */
    protected final void finishTask(Void aVoid) {
        shutdownServer();
        onTaskDone();
    }

    // cancellation also shuts down the server and reports the task as done
    protected final void abortTask(Void aVoid) {
        shutdownServer();
        onTaskDone();
    }

    private void shutdownServer() {
        try {
            server.shutdown();
        } catch (IOException e) {
            SymLog.logError("FreeCacheTask", e.getMessage());
        }
    }

    /**
     * Cleanup after finished.
     */
    abstract void onTaskDone();
}
