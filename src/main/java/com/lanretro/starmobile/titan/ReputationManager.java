/*
 * Queries a reputation server for scan jobs and turns each answer into a ScanTarget result on the
 * job. The constructor records device id, package name and version code, and the handler copies
 * them into every request header. The handler keeps its pending jobs between messages. Each what=1
 * message queues a job under its jobId. The what=-1 message (execute) then builds one protobuf
 * request from the queued jobs that have a signature, posts it over the shared keep-alive
 * connection with up to three tries, matches the response items back to jobs, and caches each
 * reputation in the TitanReputation table.
 */
package com.lanretro.starmobile.titan;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.util.SparseArray;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;
import com.lanretro.starmobile.common.utils.DeviceIdProvider;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PartnerKey;
import com.lanretro.starmobile.model.ScanTarget;
import com.lanretro.starmobile.model.Scannable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReputationManager {
    /**
     * Captured once in the constructor and written into the header of every request the handler
     * builds.
     */
    final String packageName;
    final int versionCode;
    final com.google.protobuf.ByteString deviceInfo;
    /**
     * Public so the signature stage can queue jobs with what=1 and trigger the flush with
     * execute().
     */
    public CommandHandler queryHandler = new ReputationQueryHandler();

    /**
     * Reputation Query Handler.
     * It receives jobs from {@code SignatureComputeManager}, queries the server for their
     * reputations and sets a {@link ScanTarget} as the result of each job.
     */
    final class ReputationQueryHandler extends CommandHandler {
        // Process 2 messages, one for new entry added to be queried, and one for final packaging and
        // querying for all the entries.
        // If we get a new reputation query message, we store the entry so that we know what
        // entries need to be queried for reputation if a final querying message comes along.

        // Map to store the jobs that are waiting for us to get the reputations for them.
        private final SparseArray<ScanJob> pendingJobs = new SparseArray<>();

        /**
         * Both builders are reused for every flush; handleMessage clears them before filling them
         * again.
         */
        private final TitanMessages.Request.RequestBuilder requestBuilder = TitanMessages.Request.newBuilder();
        private final TitanMessages.Request.RequestDetail.RequestDetailBuilder entryBuilder = TitanMessages.Request.RequestDetail.newBuilder();
        /**
         * A single callback is reused for every try; queryReputation resets its fields before each
         * send.
         */
        private final ResponseCallback responseCallback = new ResponseCallback();
        // If querying for reputation keeps failing, we set this to true
        // so that we don't retry on later queries.
        private boolean queryFailing = false;

        /**
         * Applies the status only to jobs still in pendingJobs; processResponse removes answered
         * jobs first, so those keep their real results.
         */
        private void setAllJobsStatus(final int status) {
            for (int count = 0, size = pendingJobs.size(); count < size; ++count) {
                final ScanJob job = pendingJobs.valueAt(count);
                setJobStatus(job, status);
            }
        }

        /**
         * Replaces the job's result with a ScanTarget holding only the status under key 1 and
         * fileInfo entries 2 and 105 under keys 100 and 105, with no reputation fields.
         */
        private static void setJobStatus(final ScanJob job, final int status) {
            ScanTarget scannable = new ScanTarget();
            scannable.set(1, status);
            scannable.set(100, job.fileInfo.get(2));
            scannable.set(105, job.fileInfo.get(105));
            job.result = scannable;
        }

        /**
         * The loop checks tries-- > 0 with tries at 3, 2 and 1, so it makes at most three
         * attempts; a successful send returns straight away after processing the response.
         */
        private void queryReputation() {
            int tries = 3;

            StarLog.debug("Querying for reputation to Server: %s", Settings2.serverUrl);

            while (tries-- > 0) {
                try {
                    // The payload is rebuilt on each try from the same builder, so every retry
                    // sends identical bytes.
                    final byte[] requestPayload = requestBuilder.build().toByteArray();
                    final int length = requestPayload.length;
                    final Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-protobuf");
                    headers.put("Content-Length", Integer.toString(length));
                    headers.put("Accept", "application/x-protobuf");
                    // Resets the callback so a response left from an earlier try or an earlier
                    // flush cannot be processed as this one's.
                    responseCallback.responseReady = false;
                    responseCallback.response = null;
                    responseCallback.statusCode = Integer.MIN_VALUE;
                    final UrlConnectionWrapper con = KeepAliveConnection.getConnection(Settings2.serverUrl);
                    con.send(requestPayload, headers, responseCallback);
                    // If send returned without the callback running, responseReady stays false and
                    // processResponse marks every job with status 2.
                    processResponse();
                    return;
                } catch (MalformedURLException e) {
                    StarLog.errorWithThrowable("The Server URL is invalid. Not going to retry.", e);
                    setAllJobsStatus(8);
                    return;
                } catch (IOException e) {
                    StarLog.errorWithThrowable("IOException caught while querying for reputation.", e);

                    if (queryFailing) {
                        StarLog.warn("Reputation Query is already failing. Will not retry.");
                        setAllJobsStatus(8);
                        return;
                    }
                }
            }
            // Reached only after three IOExceptions in this call.
            StarLog.error("Failed querying even after %d tries.", 3);
            setAllJobsStatus(8);
            queryFailing = true;
        }

        /**
         * Ends in one of three outcomes. A parsed response sets results per item and gives status
         * 6 to jobs left unanswered. A missing callback, an error status or a null response gives
         * status 2 to every job. A code outside the listed ones, such as 302, goes to default, but
         * onResponse only parses on 200, so the response is null and the jobs still end with
         * status 2.
         */
        private void processResponse() {
            if (!responseCallback.responseReady) {
                StarLog.warn("Asked to process the returned response without consuming it.");
            } else {
                StarLog.debug("Reputation query responseCode: %d", responseCallback.statusCode);

                String errorString = null;
                switch (responseCallback.statusCode) {
                    case HttpURLConnection.HTTP_OK:
                        StarLog.debug("Reputation query was successful. Trying to parse the response.");
                        break;
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        errorString = "Reputation query returned bad request.";
                        break;
                    case HttpURLConnection.HTTP_LENGTH_REQUIRED:
                        errorString = "Reputation query returned Content Length required response code. Strange!!!";
                        break;
                    case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
                        errorString = "Reputation query returned request too large.";
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        errorString = "Reputation query returned internal server error";
                        break;
                    default:
                        StarLog.warn("Unknown response code returned from Reputation Query. Will try to parse results anyway.");
                        break;
                }
                if (errorString == null) {
                    // Parse the response.
                    if (responseCallback.response != null) {
                        final List<TitanMessages.Response.ResponseItem> responseAnswers = responseCallback.response.items_;

                        // Get the timestamp
                        final long now = System.currentTimeMillis();

                        for (TitanMessages.Response.ResponseItem responseItem : responseAnswers) {
                            ReputationRecord reputation = new ReputationRecord();
                            // The item's flags value is looked up as a jobId, the key each job was
                            // stored under by what=1 and the value sent in its entry's level
                            // field.
                            final int cookie = responseItem.flags;
                            final ScanJob job = pendingJobs.get(cookie);
                            if (job == null) {
                                StarLog.warn("Got a reputation for unexpected cookie: %d", cookie);
                            } else {
                                // Removing the job means a repeated cookie later in the same
                                // response finds nothing and is only logged, and
                                // setAllJobsStatus(6) below skips this job.
                                pendingJobs.remove(cookie);
                                // id_ counts hours: for example, id_ = 24 gives 24 × 3,600,000 =
                                // 86,400,000 ms, one day after now; the long literal keeps the
                                // product from overflowing int.
                                reputation.expirationTime = responseItem.id_ * 3600000L + now;
                                reputation.reputationPayload = responseItem.payload.toByteArray();
                                reputation.formatVersion = responseItem.version;
                                reputation.fileSha2 = (String) job.fileInfo.get(8);
                                job.reputation = reputation;

                                // Save the reputation to database cache
                                SQLiteDatabase db = TitanDatabaseHelper.getDatabase();
                                // A failed insert is only logged; the job still gets its result
                                // below.
                                try {
                                    ContentValues values = new ContentValues();
                                    values.put("fileSha2", reputation.fileSha2);
                                    values.put("expirationTime", reputation.expirationTime);
                                    values.put("formatVersion", reputation.formatVersion);
                                    values.put("reputationPayload", reputation.reputationPayload);
                                    db.insertOrThrow("TitanReputation", null, values);
                                    StarLog.debug("Successfully cached the reputation: %s", reputation);
                                } catch (Exception e) {
                                    StarLog.errorWithThrowable("Exception while inserting reputation information.", e);
                                }

                                // The same id_ that set the expiry hours is stored in the result
                                // under key 101.
                                final int gvrc = responseItem.id_;
                                Scannable scannable = new ScanTarget();
                                // Status 0 marks an answered job, unlike the nonzero statuses set
                                // on failures.
                                scannable.set(1, 0);
                                scannable.set(105, job.fileInfo.get(105));
                                scannable.set(100, job.fileInfo.get(2));
                                scannable.set(104, job.reputation.reputationPayload);
                                scannable.set(103, job.reputation.formatVersion);
                                scannable.set(101, gvrc);
                                job.result = scannable;
                            }
                        }
                        // Jobs the server did not answer are the only ones left in pendingJobs
                        // here.
                        if (pendingJobs.size() != 0) {
                            StarLog.debug("Didn't get the reputation for %d files.",
                                    pendingJobs.size());
                            // Set the status of all entries that didn't get their reputation
                            setAllJobsStatus(6);
                        }
                        // Returning here skips the status-2 fallback below, which would otherwise
                        // overwrite the results just set.
                        return;
                    }
                    errorString = "The response from server is null or ill-formatted.";
                }
                StarLog.error(errorString);
            }
            // Reached when the callback never ran, when the status was one of the listed errors,
            // or when the response was null.
            setAllJobsStatus(2);
        }

        @Override
        public final boolean handleMessage(final Message msg) {
            switch (msg.what) {
                // Flush: rebuild the request header, add one entry per usable job, query, then
                // empty the pending map.
                case -1:
                    // Drops the entries and fields left from the previous flush.
                    requestBuilder.clear();
                    requestBuilder.setClientVersion(1);
                    requestBuilder.setDeviceId(deviceInfo);
                    // The null check runs before the presence bit is set, so a missing package
                    // name leaves the field unmarked.
                    if (packageName == null) {
                        throw new NullPointerException();
                    }
                    // Fields assigned directly need their presence bit set by hand: 4 for
                    // productId_, 0x10 for locale_, 0x80 for signature_.
                    requestBuilder.bitField0_ |= 4;
                    requestBuilder.productId_ = packageName;
                    requestBuilder.setPlatform(versionCode);
                    requestBuilder.bitField0_ |= 0x10;
                    requestBuilder.locale_ = "Europa_6.2.2018101202";

                    final String pKey = PartnerKey.getPartnerKey();
                    if (pKey == null) {
                        throw new NullPointerException();
                    }
                    requestBuilder.bitField0_ |= 0x80;
                    requestBuilder.signature_ = pKey;

                    // Walks backwards because removeAt shifts later indices down, and a forward
                    // walk would skip the job after each one removed.
                    for (int count = pendingJobs.size() - 1; count >= 0; --count) {
                        final ScanJob job = pendingJobs.valueAt(count);
                        // Canceled jobs are dropped without any result being set.
                        if (job.canceled) {
                            pendingJobs.removeAt(count);
                            StarLog.info("Job is canceled, jobID#%d", job.jobId);
                        } else if (job.signature.methodSignature == null && job.signature.manifestSignature == null && job.signature.resourceSignature == null) {
                            pendingJobs.removeAt(count);
                            setJobStatus(job, 1);
                            StarLog.error("No valid signature found. Ignore jobID#%d", job.jobId);
                        } else {
                            // Clearing the reused builder stops a previous job's optional hint,
                            // note or comment from carrying over into this entry.
                            entryBuilder.clearFields();
                            entryBuilder.setKey(com.google.protobuf.ByteString.copyFrom((byte[]) job.fileInfo.get(2)));
                            // The jobId sent here is what processResponse later expects back as
                            // each item's cookie.
                            entryBuilder.setLevel(job.jobId);

                            if (job.signature.methodSignature != null) {
                                entryBuilder.setHint(com.google.protobuf.ByteString.copyFrom(job.signature.methodSignature));
                            }
                            if (job.signature.manifestSignature != null) {
                                entryBuilder.setNote(com.google.protobuf.ByteString.copyFrom(job.signature.manifestSignature));
                            }
                            if (job.signature.resourceSignature != null) {
                                entryBuilder.setComment(com.google.protobuf.ByteString.copyFrom(job.signature.resourceSignature));
                            }
                            entryBuilder.bitField0_ |= 2;
                            entryBuilder.title_ = "";
                            // Makes the entries list writable before adding to it directly.
                            requestBuilder.ensureEntriesMutable();
                            requestBuilder.entries_.add(entryBuilder.buildChecked());
                        }
                    }

                    // Counts only the jobs that got an entry, because dropped ones were removed
                    // above.
                    final int size = pendingJobs.size();
                    if (size == 0) {
                        StarLog.debug("Dropped all entries. Nothing to query.");
                    } else {
                        StarLog.debug("Querying for reputation of %d entries.", size);
                        queryReputation();
                        // Results already live on the job objects, so clearing only starts the
                        // next batch empty.
                        pendingJobs.clear();
                    }
                    return true;
                case 1:
                    final ScanJob newJob = (ScanJob) msg.obj;
                    // Keyed by jobId; if the key is already present, SparseArray falls back to put
                    // and the newer job replaces the earlier one.
                    pendingJobs.append(newJob.jobId, newJob);
                    return true;
                default:
                    // Returns false so the caller can tell the command was not handled.
                    StarLog.error("Unknown command passed to ReputationQueryManager: %s", msg.what);
                    return false;
            }
        }

        /**
         * Holds the outcome of one send for processResponse to read; queryReputation resets it
         * before each try.
         */
        final class ResponseCallback implements UrlConnectionWrapper.ResponseHandler {
            int statusCode = Integer.MIN_VALUE;
            TitanMessages.Response response;
            boolean responseReady = false;

            @Override
            public final Map<String, String> getHeaders() {
                return null;
            }

            @Override
            public final void onResponse(final int status, final InputStream inputStream) throws IOException {
                // Only a 200 body is parsed; other bodies are drained and the response set to
                // null, so no other status yields results.
                this.statusCode = status;
                if (status == HttpURLConnection.HTTP_OK) {
                    response = TitanMessages.Response.parseFrom(inputStream);
                } else {
                    response = null;
                    FileUtils.drain(inputStream);
                }
                // Set last, so it becomes true only after parsing finished without throwing.
                responseReady = true;
            }
        }
    }

    /**
     * The device id is a hex string turned into bytes, and versionCode stays 0 if the package
     * lookup fails.
     */
    public ReputationManager(final Context context) {
        deviceInfo = com.google.protobuf.ByteString.copyFrom(FileUtils.hexToBytes(DeviceIdProvider.getDeviceId(context)));
        packageName = context.getPackageName();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            StarLog.errorWithThrowable("Unable to get the version code of host application", e);
        }
        this.versionCode = versionCode;
    }
}
