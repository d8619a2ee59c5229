/*
 * Carries one file through the query pipeline: its record, an internal id, the lookup records
 * filled in along the way, the final result, and a cancel flag checked before network work.
 */
package com.lanretro.starmobile.titan;

import com.lanretro.starmobile.detection.RecordView;
import com.lanretro.starmobile.model.Scannable;

public final class ScanJob {
    public final RecordView fileInfo;
    public ReputationRecord reputation;
    public SignatureRecord signature;
    public final int jobId;
    public Scannable result;
    public boolean canceled;

    public ScanJob(int id, RecordView target) {
        result = null;
        canceled = false;
        jobId = id;
        fileInfo = target;
        signature = new SignatureRecord();
    }
}
