/*
 * Routes each scan job through a cache-first lookup. Command 1 takes a ScanJob: a fresh cached
 * reputation becomes the job's result at once, and with network traffic off a miss becomes an
 * error result. A canceled job stops with no result. Otherwise the handler looks for a cached
 * signature and passes the job to the reputation manager's query handler if one is found, or to
 * the signature manager's handler so that one is computed. Both manager fields must be assigned
 * before the first message arrives, because the handler dereferences them without checks.
 */
package com.lanretro.starmobile.titan;

import android.os.Message;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.detection.RecordView;
import com.lanretro.starmobile.model.ScanTarget;
import com.lanretro.starmobile.model.Scannable;
import com.lanretro.starmobile.titan.manager.SignatureComputeManager;

public final class QueryManager {
    public SignatureComputeManager signatureManager;
    public ReputationManager dispatcher;
    /**
     * Created with the manager, and captured by ScanSession, which dispatches every job through
     * it.
     */
    public CommandHandler handler = new CacheQueryHandler();

    public QueryManager() {
    }

    final class CacheQueryHandler extends CommandHandler {

        @Override
        public boolean handleMessage(Message command) {
            switch (command.what) {
                case 1:
                    // Try to get the local DB cache first
                    ScanJob job = (ScanJob) command.obj;
                    RecordView fileInfo = job.fileInfo;

                    // processAll fills keys 8 (hex hash) and 2 (hash bytes) before dispatch, and
                    // key 105 holds the target id that buildResults uses to match results.
                    String fileSha2Hex = (String) fileInfo.get(8);
                    byte[] fileSha2Byte = (byte[]) fileInfo.get(2);
                    // add job id
                    Object jobID = fileInfo.get(105);

                    // Try to get Reputation from cache
                    StarLog.debug("Trying to get cached reputation for %s", fileSha2Hex);
                    // A hit needs an unexpired row whose formatVersion is at least the configured
                    // minimum; a database error also returns null and so falls through to the
                    // network path.
                    ReputationRecord reputation = ReputationCache.findCachedReputation(
                            TitanDatabaseHelper.getDatabase(), fileSha2Hex, Settings2.leastReputationByteVersion);
                    if (reputation != null) {
                        // Cached reputation found, set result
                        StarLog.debug("Returning the cached reputation for %s", fileSha2Hex);
                        Scannable result = new ScanTarget();

                        if (reputation.reputationPayload != null) {
                            result.set(1, 0);
                            // Long.MAX_VALUE marks a reputation that never expires, and it is
                            // reported as 0xFFFF hours.
                            if (reputation.expirationTime == Long.MAX_VALUE) {
                                result.set(101, 0xFFFF);
                            } else {
                                int expireHours;
                                // Round down to hours.
                                expireHours = (int) ((reputation.expirationTime - System
                                        .currentTimeMillis()) / (3600L * 1000L));
                                result.set(101, expireHours);
                            }
                            // Reply 0 carries the payload (104), its format version (103), the
                            // hash bytes (100) and the target id (105).
                            result.set(104, reputation.reputationPayload);
                            result.set(103, reputation.formatVersion);
                            result.set(100, fileSha2Byte);
                            result.set(105, jobID);
                        } else {
                            StarLog.debug("No reputation payload found %s", fileSha2Byte);
                            // return error when cannot get correct reputation.
                            result.set(1, 2);
                        }

                        // waitforResults collects only jobs whose result is non-null.
                        job.result = result;
                        break;
                    }

                    // No reputation cached, check network setting
                    if (!Settings2.allowNetworkTraffic) {
                        StarLog.warn("Allow network traffic set to false and no cached reputation found for %s",
                                fileSha2Hex);
                        // Network disabled, no cache available, abort...
                        Scannable result = new ScanTarget();
                        // The hash and target id go with code 6 so that buildResults can still
                        // match this result to its target.
                        result.set(1, 6);
                        result.set(100, fileSha2Byte);
                        result.set(105, jobID);
                        job.result = result;
                        break;
                    }

                    // Network enabled, check canceled
                    if (job.canceled) {
                        StarLog.info("Job is canceled, jobID#%d", job.jobId);
                        break;
                    }

                    // check if signature is available in local cache
                    StarLog.debug("Trying to get cached signature for %s", fileSha2Hex);
                    SignatureRecord signature = SignatureCache.findCachedSignature(
                            TitanDatabaseHelper.getDatabase(), fileSha2Hex, "1");

                    Message message;
                    CommandHandler targetHandler;
                    if (signature == null) {
                        // No signature found, handle it in signature computation
                        StarLog.debug("No signature found in cache for %s", fileSha2Hex);
                        targetHandler = signatureManager.handler;
                        message = Message.obtain(null, 1, job);
                        targetHandler = signatureManager.handler;
                    } else {
                        // signature available, query reputation
                        StarLog.debug("Using cached signature to query for reputation for %s", fileSha2Hex);
                        // This replaces the empty SignatureRecord that the ScanJob constructor
                        // set.
                        job.signature = signature;
                        message = Message.obtain(null, 1, job);
                        targetHandler = dispatcher.queryHandler;
                    }
                    // The next handler's handleMessage is called directly rather than posted to a
                    // queue.
                    targetHandler.handleMessage(message);
                    break;
                case -1:
                    // Command -1 only forwards to the signature manager's handler and sends no
                    // job.
                    signatureManager.handler.execute();
                    break;
                default:
                    // Returning false marks an unhandled command; both handled commands fall
                    // through to return true.
                    StarLog.error("Unknown command passed to CacheQueryManager: %s", command.what);
                    return false;
            }
            return true;
        }
    }
}
