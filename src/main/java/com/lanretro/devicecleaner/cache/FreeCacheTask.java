/*
 * Frees cache on newer platforms by starting a local MockWebServer and enqueuing a hidden
 * DownloadManager download from it. The server answers with a content-length header claiming
 * Long.MAX_VALUE bytes. On the background thread, performFreeCache starts the server, enqueues the
 * request, polls the download status a bounded number of times, then removes the download. On the
 * main thread, both the normal and the cancelled ending shut the server down and then call
 * notifyFinished. Each instance owns its own server.
 */
package com.lanretro.devicecleaner.cache;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import com.lanretro.symlog.Log2;

abstract class FreeCacheTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "FreeCacheTask";

    /**
     * Built once, as a raw header line whose value is Long.MAX_VALUE, that is 9223372036854775807.
     */
    private static final String contentLengthHeader = String.format(Locale.US,
            "content-length: %d", Long.MAX_VALUE);

    /**
     * Gives every request, whatever its path, the same reply: status 200 with the oversized length
     * header and no body.
     */
    private static class HeaderDispatcher extends Dispatcher {

        @Override
        public MockResponse dispatch(RecordedRequest request)
                throws InterruptedException {
            MockResponse response = new MockResponse();
            response.addHeader(contentLengthHeader);
            response.setResponseCode(200);
            return response;
        }

    }

    private final MockWebServer server;

    private final DownloadManager downloadManager;

    FreeCacheTask(Context context) {
        // The server is only created here; it is started later, on the background thread, in
        // performFreeCache.
        this.server = new MockWebServer();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns true only when the row whose id matches requestId is successful or failed. Pending,
     * running or paused rows, a missing row, and a null or empty cursor all count as not complete.
     * The query has no filter, so it walks every download the manager returns.
     */
    private boolean isDownloadComplete(long requestId) {
        Log2.debug(TAG, "checking if download request is complete");
        Cursor cursor = null;
        try {
            DownloadManager.Query downloadQuery = new DownloadManager.Query();
            cursor = downloadManager.query(downloadQuery);
            if (cursor != null && cursor.moveToFirst()) {
                int statusColumn = cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS);
                int idColumn = cursor
                        .getColumnIndex(DownloadManager.COLUMN_ID);
                do {
                    long cursorRequestId = cursor.getLong(idColumn);
                    int status = cursor.getInt(statusColumn);
                    Log2.debug(
                            TAG,
                            String.format(Locale.US,
                                    "checking request id [%d] status [%d]",
                                    cursorRequestId, status));
                    if (requestId == cursorRequestId
                            && (status == DownloadManager.STATUS_SUCCESSFUL
                                    || status == DownloadManager.STATUS_FAILED)) {
                        Log2.debug(TAG, "download has completed");
                        return true;
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally covers the early return from inside the loop as well.
            if (cursor != null) {
                cursor.close();
            }
        }
        Log2.debug(TAG, "download is not complete");
        return false;
    }

    protected final Void performFreeCache(Void... unused) {
        try {
            server.setDispatcher(new HeaderDispatcher());
            server.start();
            HttpUrl url = server.url("/free_cache");
            long requestId = enqueueDownload(url.toString());
            Log2.debug(TAG,
                    String.format(Locale.US, "download request id [%d]", requestId));
            // Each poll checks first and sleeps after. With a limit of 6, the sixth incomplete
            // check breaks the loop after five 500 ms sleeps, so the wait is about 2.5 s plus
            // query time.
            final int iterationLimit = 6;
            int iterationCount = 0;
            while (!isDownloadComplete(requestId)) {
                iterationCount++;
                // Cancellation is seen only between polls. cancel(false) does not interrupt, so a
                // sleep in progress runs to its end.
                if (isCancelled()) {
                    Log2.debug(TAG, "cancelling free cache task");
                    break;
                }
                if (iterationCount >= iterationLimit) {
                    Log2.warn(TAG, "reached maximum iteration count for download complete");
                    break;
                }
                Thread.sleep(500);
            }
            // The download is removed whether it completed, was cancelled or hit the limit.
            downloadManager.remove(requestId);
        } catch (IOException | InterruptedException ex) {
            Log2.error(TAG, ex.getMessage());
        }
        return null;
    }

    private long enqueueDownload(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The download gets neither a downloads UI entry nor a notification.
        request.setVisibleInDownloadsUi(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        return downloadManager.enqueue(request);
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return performFreeCache(params);
    }

    /**
     * AsyncTask calls either this or onPostExecute, never both, and both paths shut the server
     * down and notify. The listener therefore fires once either way.
     */
    @Override
    protected final void onCancelled(Void result) {
        finishCancelled(result);
    }

    @Override
    protected final void onPostExecute(Void result) {
        finish(result);
    }

    protected final void finish(Void result) {
        try {
            // A shutdown failure is logged, and notifyFinished still runs.
            server.shutdown();
        } catch (IOException  ex) {
            Log2.error(TAG, ex.getMessage());
        }
        notifyFinished();
    }

    protected final void finishCancelled(Void result) {
        try {
            server.shutdown();
        } catch (IOException  ex) {
            Log2.error(TAG, ex.getMessage());
        }
        notifyFinished();
    }

    abstract void notifyFinished();

}
