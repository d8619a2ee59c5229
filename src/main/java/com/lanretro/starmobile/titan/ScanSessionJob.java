/*
 * Runs a batch of scan targets through the cache-and-query pipeline and turns the outcome into
 * classifier records. The constructor links a reputation manager, a signature manager and a query
 * manager into one session, so every batch on this instance shares one jobs map and handler.
 * processAll fills in each file's hash, queues one job per valid target, triggers execution, then
 * collects the results. buildResults matches those results back to targets by id and converts
 * reputation scores to verdicts. process cancels one job and interrupts the thread that is running
 * processAll.
 */
package com.lanretro.starmobile.titan;

import android.content.Context;
import android.os.Message;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.detection.BufferedStore;
import com.lanretro.starmobile.detection.ConfigurableStore;
import com.lanretro.starmobile.detection.RecordView;
import com.lanretro.starmobile.model.ScanEntry;
import com.lanretro.starmobile.model.ScanRecord;
import com.lanretro.starmobile.model.Scannable;
import com.lanretro.starmobile.stapler.ClassificationProcessor;
import com.lanretro.starmobile.stapler.ClassifierAttributes;
import com.lanretro.starmobile.stapler.ScanTarget;
import com.lanretro.starmobile.stapler.StaplerException;
import com.lanretro.starmobile.titan.manager.SignatureComputeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ScanSessionJob implements ClassificationProcessor {
    private ScanSession session = null;
    /**
     * Guarded by this; it is non-null only while processAll runs, so that process can interrupt
     * that thread.
     */
    private Thread scanThread;

    public ScanSessionJob(Context context, File storageDirectory) {
        ReputationManager dispatcher = new ReputationManager(context);
        SignatureComputeManager signatureManager = new SignatureComputeManager(storageDirectory);
        // The signature manager and the query manager share one ReputationManager instance.
        signatureManager.reputationManager = dispatcher;
        QueryManager queryManager = new QueryManager();
        queryManager.dispatcher = dispatcher;
        queryManager.signatureManager = signatureManager;
        session = new ScanSession(queryManager);
    }

    /**
     * staplerReply is the reply given to every target when results is null, which happens when the
     * batch failed before collecting. Matched items are removed from results, so the caller's list
     * is consumed.
     */
    private static List<ClassifierAttributes> buildResults(List<ScanTarget> targets, int staplerReply, List<Scannable> results) {
        List<ClassifierAttributes> list = new ArrayList<>();
        for (ScanTarget target : targets) {
            ScanRecord scanRecord = new ScanRecord("Europa", 0, target.getId());
            ConfigurableStore payload = new com.lanretro.starmobile.model.ScanTarget();
            int reply = staplerReply;
            Scannable resultItem = null;
            if (results != null) {
                // get the reply and the reputation
                for (Scannable item : results) {
                    // The first result whose key 105 equals the target id is taken.
                    if ((Long) item.get(105) == target.getId()) {
                        resultItem = item;
                        break;
                    }
                }
                // A target with no matching result gets no record at all, so the returned list can
                // be shorter than targets.
                if (resultItem == null) {
                    StarLog.error("Internal error or job canceled, no result for job ID:%d", target.getId());
                    continue;
                } else {
                    // remove from list
                    results.remove(resultItem);
                    // get the reply from result
                    reply = (int) resultItem.get(1);
                    // Only reply 0 carries a payload to parse; any other code is passed through
                    // unchanged.
                    if (reply == 0) {
                        try {
                            // get FormatVersion
                            int formatVersion = (int) resultItem.get(103);
                            // get payload
                            byte[] reputation = (byte[]) resultItem.get(104);
                            // get filePath
                            String filePath = (String) ((RecordView) target.getPayload()).get(1);
                            // get classifier level from reputation data
                            if (formatVersion != 3) {
                                StarLog.warn("Unsupported reputation format : %d, try parse using default parser.",
                                        formatVersion);
                                // continue parse
                            }
                            // Malformed bytes throw InvalidProtocolBufferException, which is
                            // caught below and turns the reply into 2.
                            TitanProto.ScanResult rating = TitanProto.ScanResult.parseFrom(reputation);
                            if (rating != null && rating.hasReport()) {
                                TitanProto.Report sr = rating.report;
                                // convert from reputation to classifier result

                                BufferedStore record = new ScanEntry();
                                // Without a score the empty record is still attached and the scan
                                // record stays disabled.
                                if (sr.hasResult()) {
                                    int score = sr.result;
                                    record.set(1,
                                            score);
                                    // Translate internal score to verdict score
                                    int verdictScore;
                                    // Examples: 7 gives 20, 3 gives 10, 5 and 0 give 0, -2 gives
                                    // -10, and -5 gives -20.
                                    if (score >= 6) {
                                        verdictScore = 20;
                                    } else if (score > 0 && score != 5) {
                                        verdictScore = 10;
                                    } else if (score >= 0) {
                                        verdictScore = 0;
                                    } else if (score >= -4) {
                                        verdictScore = -10;
                                    } else {
                                        verdictScore = -20;
                                    }
                                    // Only a non-zero verdict enables the record, so scores 0 and
                                    // 5 leave it disabled.
                                    if (verdictScore != 0) {
                                        scanRecord.setEnabled(true);
                                    }
                                    record.set(2,
                                            verdictScore);
                                    if (verdictScore < 0) {
                                        StarLog.infoAlways("ES : " + filePath + " : H.");
                                    }
                                }
                                // set the reputation to record
                                payload.set(2,
                                        record);
                            } else {
                                StarLog.error("no security rating from AppInsight");
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            StarLog.errorWithThrowable("Internal error.", e);
                            reply = 2;
                        }
                    }
                }
            }
            // The final reply is written both into the payload and as the record's format.
            payload.set(1, reply);
            scanRecord.setFormat(reply);
            scanRecord.setAttribute("payload", payload);
            list.add(scanRecord);
        }
        return list;
    }

    @Override
    public List<ClassifierAttributes> processAll(List<ScanTarget> targets) {
        // A null or empty batch returns a new empty list without touching scanThread.
        if (targets != null && !targets.isEmpty()) {
            int staplerReply = 0;
            List<Scannable> results = null;
            try {
                // The thread is published under the same lock that process uses.
                synchronized (this) {
                    scanThread = Thread.currentThread();
                }
                for (ScanTarget scanTarget : targets) {
                    RecordView fileInfo = (RecordView) scanTarget.getPayload();
                    if (fileInfo != null) {
                        try {
                            // init, get file path from parameter
                            String filePath = (String) fileInfo.get(1);
                            if (filePath == null) {
                                StarLog.error("Invalid file path");
                                // The inner catch turns this into a skip of just this target.
                                throw new StaplerException("Invalid file path", 1);
                            }
                            // get sha2hex
                            String fileSha2Hex = (String) fileInfo.get(8);
                            // get FileSha2
                            byte[] fileSha2Byte = (byte[]) fileInfo.get(2);
                            // A digest is computed only when both forms are missing. If either
                            // form is present the other is derived from it: hex alone gives bytes
                            // through hexToBytes, and bytes alone give hex through toHex.
                            if (null == fileSha2Byte && null == fileSha2Hex) {
                                // Compute digest only when both are null.
                                try {
                                    fileSha2Byte = FileUtils.digestFilePath(filePath);
                                } catch (Exception e) {
                                    StarLog.errorWithThrowable("Not able to calculate fileSha2 for file " + filePath, e);
                                    throw new StaplerException("Not able to calculate fileSha2 for file " + filePath,
                                            1);
                                }
                                StarLog.debug("File:%s, Sha2:%s", filePath, fileSha2Byte);
                            }
                            // Map between fileSha2Byte and fileSha2Hex.
                            if (null == fileSha2Byte) {
                                fileSha2Byte = FileUtils.hexToBytes(fileSha2Hex);
                            }
                            if (null == fileSha2Hex) {
                                fileSha2Hex = FileUtils.toHex(fileSha2Byte);
                            }
                            // Fill the missing value.
                            fileInfo.set(2, fileSha2Byte);
                            fileInfo.set(8, fileSha2Hex);
                        } catch (StaplerException se) {
                            // A skipped target gets no job, so buildResults later logs it and
                            // emits no record for it.
                            StarLog.error("Invalid file info for job ID:%d", scanTarget.getId());
                            continue;
                        }

                        // Save the jobID to fileinfo for find the result when returning.
                        fileInfo.set(105, scanTarget.getId());
                        // The target id, not the internal counter, keys the jobs map, so a
                        // repeated target id replaces the earlier job and only the last one's
                        // result is collected.
                        long jobId = (Long) fileInfo.get(105);
                        ScanJob job = new ScanJob(session.nextJobId++, fileInfo);
                        session.jobs.put(jobId, job);
                        Message message = Message.obtain(null, 1, job);
                        // Each job is handed over as command 1 by a direct handleMessage call.
                        session.handler.handleMessage(message);
                    } else {
                        StarLog.error("No file info for job ID:%d", scanTarget.getId());
                    }
                }
                // execute is triggered once, after all jobs are queued, and results are gathered
                // afterwards.
                session.handler.execute();
                results = session.waitforResults();
            } catch (StaplerException e) {
                // A StaplerException's error code becomes the reply for all targets, and any other
                // exception gives 2.
                staplerReply = e.getErrorCode();
                StarLog.errorWithThrowable("Stapler exception: %d", e, staplerReply);
            } catch (Exception e) {
                staplerReply = 2;
                StarLog.errorWithThrowable("Unknown internal exception.", e);
            } finally {
                synchronized (this) {
                    // Cleared in finally so that a cancel arriving after the batch interrupts
                    // nothing.
                    scanThread = null;
                }
            }
            // Runs even after a failure, so each target still gets a record carrying staplerReply.
            return buildResults(targets, staplerReply, results);
        } else {
            StarLog.warn("Empty job list for scanning.");
            return new ArrayList<>();
        }

    }

    @Override
    public void process(ScanTarget target) {
        // Acts as a cancel. Removing the job from the map keeps its result out of waitforResults,
        // and the flag stops QueryManager before it does any network work.
        StarLog.debug("Cancel job#%d.", target.getId());
        long jobId = target.getId();
        ScanJob job = session.jobs.remove(jobId);
        if (job != null) {
            job.canceled = true;
        }
        synchronized (this) {
            if (scanThread != null) {
                scanThread.interrupt();
            }
        }

    }

}
