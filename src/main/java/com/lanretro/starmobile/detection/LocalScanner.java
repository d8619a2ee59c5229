/*
 * Runs each scan target through ScanEngine one at a time and turns every scanned job into a
 * ScanRecord, while process interrupts whatever thread is currently scanning. processAll publishes
 * the scanning thread in runningThread under the instance lock before calling the engine and
 * clears it in the finally block, so process can only interrupt a scan in progress. Jobs without a
 * payload produce no record, so the returned list can be shorter than the input.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.model.ScanRecord;
import com.lanretro.starmobile.stapler.ClassificationProcessor;
import com.lanretro.starmobile.stapler.ClassifierAttributes;
import com.lanretro.starmobile.stapler.ScanTarget;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

///CLOVER:OFF
public final class LocalScanner implements ClassificationProcessor {
  private ScanEngine scanner;
  /**
   * Guarded by this; it is non-null only while processAll is inside its try block.
   */
  private Thread runningThread;

  public LocalScanner(ScanEngine scanEngine) {
    scanner = scanEngine;
  }

  ///CLOVER:ON

  @Override
  public List<ClassifierAttributes> processAll(List<ScanTarget> jobs) {
    List<ClassifierAttributes> ret = new ArrayList<>();
    for (ScanTarget job : jobs) {
      //payload is required.
      if ((RecordView)job.getPayload() == null) {
        StarLog.error("No file info for job ID : %d, Ignore job.", job.getId());
        continue;
      }

      ScanRecord rec = new ScanRecord("MSE", 0, job.getId());
      // job id is inherited
      RecordView data = (RecordView) job.getPayload();
      String className = (String) data.get(1);

      // The engine input reuses field 1 of the payload as key 1 and field 3 as key 2.
      Map<Integer, Object> scanInput = new HashMap<>();
      scanInput.put(1, className);
      scanInput.put(2, data.get(3));

      // This is the failure code if the scan does not finish: it stays 2 for any exception other
      // than StaplerException, which supplies its own error code.
      int format = 2;
      boolean scanned = false;
      try {
        synchronized (this) {
          runningThread = Thread.currentThread();
        }
        List<Map<Integer, Object>> scanOutput = scanner.scan(scanInput);
        ScanResult result = new ScanResult(0, scanOutput);

        rec.setAttribute("payload", result);

        BufferedStore malwareStatuses = result.getMalwareStatuses();
        List<ReadableStore> greywareStatuses = result.getGreywareStatuses();
        Integer mid = (Integer) malwareStatuses.get(1);

        // mid < 0 means the malware status is malicious.
        boolean malwareStatus = mid < 0;
        // A hit is either a negative malware id or any non-null greyware list; for example, mid -5
        // with a null list logs MH. GM.
        boolean greywareStatus = greywareStatuses != null;
        if (malwareStatus || greywareStatus) {
          rec.setEnabled(true);
          StarLog.infoAlways("MS : " + className + " : H. " + (malwareStatus ? "MH" : "MM") +
                  ". " + (greywareStatus ? "GH" : "GM"));
        }
        rec.setFormat(0);
        scanned = true;
      } catch (StaplerException ex) {
        StarLog.errorWithThrowable("Exception while Local scanning: %s", ex, className);
        format = ex.getErrorCode();
      } catch (Exception ex) {
        StarLog.errorWithThrowable("Exception while Local scanning: %s", ex, className);
      } finally {
        synchronized (this) {
          runningThread = null;
        }
      }

      // On either exception path, the payload and format become the failure code, and the record
      // is still added.
      if (!scanned) {
        // finalize the classification status
        rec.setAttribute("payload", new ScanResult(format, null));
        rec.setFormat(format);
      }
      ret.add(rec);
    }
    return ret;
  }

  @Override
  public void process(ScanTarget scanTarget) {
    // The ScanTarget argument is not used; this only interrupts an in-flight scan, if there is
    // one.
    synchronized (this) {
      if (runningThread != null) {
        runningThread.interrupt();
      }
    }
  }
}
