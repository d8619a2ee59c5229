/*
 * Computes signatures for APK scan jobs and passes each job on for its reputation. A what=1
 * message makes the job current, calls native parseAPKFile on its path, saves the job's signature
 * record to the TitanSignature table, and queues the job on the reputation handler. The three
 * setters write into that current job, so they only affect the right job while it is being
 * handled. A what=-1 message forwards the flush to the reputation handler. reputationManager must
 * be assigned before any message arrives.
 */
package com.lanretro.starmobile.titan.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.detection.RecordView;
import com.lanretro.starmobile.titan.CommandHandler;
import com.lanretro.starmobile.titan.ReputationManager;
import com.lanretro.starmobile.titan.ScanJob;
import com.lanretro.starmobile.titan.SignatureRecord;
import com.lanretro.starmobile.titan.TitanDatabaseHelper;

import java.io.File;
import java.util.Arrays;

public final class SignatureComputeManager {
    /**
     * Parsed to 1 and stored with each cached signature.
     */
    static final int FORMAT_VERSION = Integer.parseInt("1");
    /**
     * The same temp path is passed to the native code for every job.
     */
    private final File tempFile;
    public CommandHandler handler = new SignatureHandler();
    public ReputationManager reputationManager;

    /**
     * It calculates signatures, caches them to database and sends {@link ScanJob}
     * to {@link ReputationManager}.
     */
    final class SignatureHandler extends CommandHandler {
        /**
         * Set on each what=1 message and read by the setters, so it always points to the most
         * recently received job.
         */
        private ScanJob job;

        /**
         * Stores a copy, so later changes to the caller's array cannot alter the job's signature.
         */
        public final void setMethodInvocationSignature(final byte[] bArr) {
            StarLog.debug("Method Invocation Signature computed: %s", FileUtils.toHex(bArr));
            job.signature.methodSignature = Arrays.copyOf(bArr, bArr.length);
        }

        public final void setResourcePrimarySignature(final byte[] bArr) {
            StarLog.debug("Resource Primary Signature computed: %s", FileUtils.toHex(bArr));
            job.signature.resourceSignature = Arrays.copyOf(bArr, bArr.length);
        }

        public final void setManifestRawPrimarySignature(final byte[] bArr) {
            StarLog.debug("Manifest Raw Primary Signature computed: %s", FileUtils.toHex(bArr));
            job.signature.manifestSignature = Arrays.copyOf(bArr, bArr.length);
        }

        @Override
        public final boolean handleMessage(final Message msg) {
            switch (msg.what) {
                // Any jobs queued through what=1 below are sent to the server only when this flush
                // arrives.
                case -1:
                    reputationManager.queryHandler.execute();
                    return true;
                case 1:
                    job = (ScanJob) msg.obj;
                    RecordView fileInfo = job.fileInfo;
                    String cPath = (String) fileInfo.get(1);
                    String sha2 = (String) fileInfo.get(8);
                    // The largest long value, unlike reputations, which get an expiry a number of
                    // hours after now.
                    job.signature.expirationTime = Long.MAX_VALUE;
                    job.signature.fileSha2 = sha2;
                    job.signature.formatVersion = FORMAT_VERSION;
                    StarLog.debug("Calling native compute signatures for %s", sha2);
                    // fileInfo key 1 supplies the APK path; signatures computed here reach the job
                    // only through the setters.
                    parseAPKFile(cPath, tempFile.getAbsolutePath());
                    StarLog.debug("Native signatures computation completed for %s", sha2);
                    SQLiteDatabase db = TitanDatabaseHelper.getDatabase();
                    SignatureRecord signature = job.signature;

                    try {
                        final ContentValues values = new ContentValues();
                        values.put("fileSha2", signature.fileSha2);
                        values.put("expirationTime", signature.expirationTime);
                        values.put("formatVersion", signature.formatVersion);
                        values.put("methodSignature", signature.methodSignature);
                        values.put("manifestSignature", signature.manifestSignature);
                        values.put("resourceSignature", signature.resourceSignature);
                        // An insert failure is logged but does not stop the job from being passed
                        // on.
                        db.insertOrThrow("TitanSignature", null, values);
                        StarLog.debug("Successfully cached the signature: %s", signature);
                    } catch (Exception e) {
                        StarLog.errorWithThrowable("Exception while inserting signature: %s.", e, signature);
                    }
                    // Only queues the job with what=1; the query runs when a later what=-1
                    // arrives.
                    reputationManager.queryHandler.handleMessage(Message.obtain(null, 1, job));
                    return true;
                default:
                    StarLog.error("Unknown command passed to SignatureComputeManager: %s", msg.what);
                    return false;
            }
        }

        public final native void parseAPKFile(String apkPath, String tempPath);
    }

    public SignatureComputeManager(final File directory) {
        // Every job reuses this one file in the given directory as the native code's temp path.
        tempFile = new File(directory, "TempFile.tmp");
    }
}
