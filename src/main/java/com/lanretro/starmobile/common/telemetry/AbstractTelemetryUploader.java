/*
 * Uploads the files held by a TelemetryStore as zip archives posted over a UrlConnectionWrapper,
 * either at once through uploadBatch or deferred through upload on a lazily created HandlerThread.
 * upload queues an upload message delayed by getLastUploadTime() and a quit message (what -1)
 * delayed getFirstFileTime() after that. When the upload message arrives, UploadHandler calls
 * uploadBatch, which loops: it builds a zip from part of the file list, posts it, and deletes the
 * sent files from the store. The lock keeps upload's queueing and the handler's quit check from
 * interleaving, so neither can miss a change to the handler fields made by the other.
 */
package com.lanretro.starmobile.common.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.network.HttpResponses;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;
import com.lanretro.starmobile.common.utils.FileUtils;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class AbstractTelemetryUploader implements TelemetryUploader {
    private final Context context;
    private final String threadName;
    /**
     * Guards handlerThread and handler: upload and UploadHandler's quit check each read or change
     * them only while holding it.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Both stay null until the first upload call, and go back to null once the quit message finds
     * no upload pending.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    protected AbstractTelemetryUploader(Context context, String threadName) {
        this.context = context;
        this.threadName = threadName;
    }

    /**
     * Zips files taken from {@code files} into a temporary file, up to {@code limit} bytes
     * of input or {@code quota} files. Zipped files are moved from {@code files} to {@code zipped}.
     * A file larger than the limit is dropped when nothing has been zipped yet; unreadable files are dropped too.
     * Returns null if nothing was zipped.
     */
    private File createUploadZip(List<File> files, List<File> zipped, long limit, int quota) throws IOException {
        if (quota <= 0) {
            return null;
        }
        File target = null;
        ZipOutputStream out = null;
        FileOutputStream fos = null;
        try {
            // The archive is written to a temporary file in the app cache directory; the caller
            // must delete it after posting.
            target = File.createTempFile("starping", ".zip", context.getCacheDir());
            fos = new FileOutputStream(target);
            out = new ZipOutputStream(fos);
            // set compression level to zip sub-files
            out.setLevel(getFailureCount());

            long uploadSize = 0;
            // Each file is removed from files once it is zipped or dropped. A file that stopped
            // the loop stays at the head for the next pass. Example with limit 100 and sizes 60,
            // 50, 30: 60 is zipped, then 60+50 > 100 breaks the loop, leaving 50 and 30 in files.
            for (Iterator<File> it = files.iterator(); it.hasNext(); ) {
                File file = it.next();
                StarLog.debug("file to upload: " + file.getName() + ", size " + file.length());
                FileInputStream fis = openReadableFile(file);
                if (fis == null) {
                    StarLog.debug("invalid file to upload, can't read");
                    it.remove();
                } else {
                    // limit file size
                    try {
                        // The limit is checked against file.length() before copying. A file that
                        // alone exceeds the limit, such as 150 against 100 with nothing zipped
                        // yet, is removed so it cannot block every later pass.
                        if (uploadSize + file.length() > limit) {
                            StarLog.debug("file size has zipped: " + uploadSize + ", limit is " + limit);
                            if (zipped.isEmpty()) {
                                StarLog.debug("Ignored a super big file as " + file.length());
                                it.remove();
                            } else {
                                break;
                            }
                        } else {
                            out.putNextEntry(new ZipEntry(file.getName()));
                            FileUtils.copyStream(fis, out);
                            out.closeEntry();
                            uploadSize += file.length();
                            zipped.add(file);
                            it.remove();
                            // The quota caps the number of entries in one archive, separately from
                            // the byte limit.
                            if (zipped.size() >= quota) {
                                StarLog.debug("Remaining upload quota reached.");
                                break;
                            }
                        }
                    } finally {
                        FileUtils.closeQuietly(fis);
                    }
                }
            }
            // If only zero-length files were zipped, uploadSize stays 0, so the archive is
            // discarded even though those files have already left the list.
            if (uploadSize <= 0) {
                FileUtils.closeQuietly(out);
                FileUtils.closeQuietly(fos);
                FileUtils.deleteQuietly(target);
                return null;
            }
        } catch (IOException e) {
            FileUtils.closeQuietly(out);
            FileUtils.closeQuietly(fos);
            FileUtils.deleteQuietly(target);
            throw e;
        } finally {
            FileUtils.closeQuietly(out);
            FileUtils.closeQuietly(fos);
        }
        return target;
    }

    /**
     * Returns null for a missing, non-regular or unreadable file; createUploadZip then drops that
     * file from the list.
     */
    private static FileInputStream openReadableFile(File file) {
        try {
            if (file.isFile() && file.canRead()) {
                return new FileInputStream(file);
            }
        } catch (FileNotFoundException e) {
            // ignore, return null
        }
        return null;
    }

    /**
     * Posts the zip with explicit type and length headers. Returns true only when
     * HttpResponses.isSuccess accepts the status code recorded by ResponseHandler.
     */
    private boolean uploadZip(File zip, UrlConnectionWrapper urlConnectionWrapper) throws IOException {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        headers.put("Content-Length", Long.toString(zip.length()));
        final ResponseHandler responseHandler = new ResponseHandler();
        try {
            urlConnectionWrapper.postFile(zip, headers, responseHandler);
        } catch (EOFException e) {
            StarLog.debugWithThrowable(
                    "EOFException most likely caused by trying to reusing a stale connection.", e, new Object[0]);
            // The exception is rethrown after logging, so uploadBatch ends the batch as for any
            // other IOException.
            throw e;
        }
        return HttpResponses.isSuccess(responseHandler.statusCode);
    }

    /**
     * Stores the response code for uploadZip to read after postFile returns.
     */
    private final class ResponseHandler implements UrlConnectionWrapper.ResponseHandler {
        int statusCode;

        @Override
        public final Map<String, String> getHeaders() {
            return null;
        }

        @Override
        public final void onResponse(int responseCode, InputStream responseBody) throws IOException {
            statusCode = responseCode;
            // The body is read to the end and discarded; only the status code is used.
            FileUtils.drain(responseBody);
        }
    }

    /**
     * Creates and starts the thread and its handler only when they are missing, which happens on
     * first use or after releaseHandler. Returns false if start throws.
     */
    private boolean ensureHandlerStarted() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(threadName);
            try {
                handlerThread.start();
            } catch (IllegalThreadStateException e) {
                StarLog.info("failed to start upload handler thread: " + e);
                return false;
            }
        }
        if (handler == null) {
            handler = new UploadHandler(handlerThread.getLooper());
        }
        return true;
    }

    private final class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                lock.lock();
                // The quit message stops the thread only when no upload message is waiting. Doing
                // the check and the release under the lock means a concurrent upload call either
                // queues its message first, and the quit is skipped, or sees null fields and
                // starts a new thread.
                if (message.what == -1 && !super.hasMessages(HANDLER_UPLOAD_WHAT)) {
                    releaseHandler();
                    StarLog.verbose("telemetry upload handler thread quited");
                    return;
                }
            } finally {
                lock.unlock();
            }
            // The upload runs outside the lock, so upload calls are not blocked while a batch is
            // being sent.
            if (message.what == HANDLER_UPLOAD_WHAT) {
                Object[] obj = (Object[]) message.obj;
                TelemetryUploader uploader = (TelemetryUploader) obj[0];
                TelemetryStore store = (TelemetryStore) obj[1];
                UrlConnectionWrapper connection = (UrlConnectionWrapper) obj[2];
                uploader.uploadBatch(store, connection);
            }
        }

        /**
         * Clearing the fields first makes the next upload call create a fresh thread instead of
         * posting to this quitting looper.
         */
        private void releaseHandler() {
            handler = null;
            handlerThread = null;
            getLooper().quit();
        }
    }

    /*
    HandlerThread lifecycle:
    - It will be lazily created by the first upload request
    - If no upload message is pending, two messages are queued:
       - The first one is delivered after getLastUploadTime() and triggers a batch upload
       - The second one is delivered getFirstFileTime() later and quits the thread,
         unless another upload message is pending by then.
    - Once the HandlerThread is quited, a new one will be created again on next request.
    */
    @Override
    public boolean upload(TelemetryStore store, UrlConnectionWrapper urlConnectionWrapper) {
        try {
            lock.lock();
            // When isBusy() is false, nothing is queued and the request reports failure.
            if (!isBusy()) {
                return false;
            }
            if (!ensureHandlerStarted()) {
                StarLog.info("failed to start upload handler thread");
                return false;
            }
            // While an upload message is pending, further requests are merged into it and return
            // true. Their store and connection arguments are not used.
            if (!handler.hasMessages(HANDLER_UPLOAD_WHAT)) {
                Message msg = handler.obtainMessage(HANDLER_UPLOAD_WHAT);
                msg.obj = new Object[]{this, store, urlConnectionWrapper};
                if (!handler.sendMessageDelayed(msg, getLastUploadTime())) {
                    return false;
                }
                // The quit message is queued only after the upload message was accepted, and it
                // arrives getFirstFileTime() after that upload is due.
                msg = handler.obtainMessage(-1);
                handler.sendMessageDelayed(msg, getLastUploadTime() + getFirstFileTime());
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * This is a blocking method that uploads telemetry synch, it will return if the queue is empty
     * or there is nothing left to upload.
     */
    @Override
    public List<File> uploadBatch(TelemetryStore store, UrlConnectionWrapper urlConnectionWrapper) {
        // An empty or null file list returns an empty list without touching the network.
        List<File> files = store.getFiles();
        if (files == null || files.isEmpty()) {
            return Collections.emptyList();
        }
        long bytesQuota = getBytesSent();
        List<File> uploaded = new ArrayList<>(files.size());
        List<File> zipped = new ArrayList<>();
        // Each pass removes at least the files it zipped or dropped from files, so the loop moves
        // toward an empty list. It also stops as soon as isBusy() turns false.
        while (!files.isEmpty() && isBusy()) {
            File zipFile = null;
            try {
                // The list zipped is cleared at the start of every pass.
                zipped.clear();
                // getPendingCount() is passed as the per-archive file quota; a value of zero or
                // less makes createUploadZip return null and ends the batch.
                zipFile = createUploadZip(files, zipped, bytesQuota, getPendingCount());
                if (zipFile == null) {
                    StarLog.debug("nothing to upload");
                    return uploaded;
                }
                // On a failed post, the zipped files stay in the store but have already left
                // files, so this call does not retry them.
                if (uploadZip(zipFile, urlConnectionWrapper)) {
                    // remove the uploaded files from the store
                    store.deleteFiles(zipped);
                    setBatchSize(zipped.size());
                    uploaded.addAll(zipped);
                    // zipped cannot be empty here, because a non-null zip means at least one file
                    // with nonzero length was added.
                    StarLog.debug("uploaded " + zipped.size() + " files, " + zipped.get(0).getName());
                    zipped.clear();
                }
            } catch (IOException e) {
                StarLog.info("failed to upload file, " + e);
                // Any I/O failure ends the batch and returns only the files confirmed so far; the
                // finally block still deletes the temporary zip.
                return uploaded;
            } finally {
                StarLog.verbose("deleted file " + zipFile);
                FileUtils.deleteQuietly(zipFile);
            }
        }
        return uploaded;
    }

    /**
     * Message code for an upload request; the quit message uses -1.
     */
    private static final int HANDLER_UPLOAD_WHAT = 1001;
}
