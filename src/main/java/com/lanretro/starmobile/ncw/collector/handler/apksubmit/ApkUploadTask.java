/*
 * Runs one upload pass on a background thread. It gathers candidate files from two sources, checks
 * each against Wi-Fi, charging, storage, count and byte limits, then checksums and submits it. The
 * count and byte totals are static on UploadQuota, so they are shared by every task instance. The
 * session's limitReached flag and the uploader's interrupted flag work as cooperative
 * cancellation; cancel sets them through CancelUploadTask, and the loop rechecks limitReached
 * between the slow steps. state goes from IDLE to RUNNING to WAITING, or to CANCELLED or FAILED,
 * and the handler reads it to decide whether stop acts.
 */
package com.lanretro.starmobile.ncw.collector.handler.apksubmit;

import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.device.BatteryMonitor;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.handler.task.BackgroundTask;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ApkUploadTask extends BackgroundTask<Void, Void, Boolean> {

  /**
   * The owner field is the uploader used for scanning, the acceptance check and the upload;
   * limitReached also serves as the cancel signal.
   */
  final UploadQuota session;
  /**
   * Volatile because the worker thread writes it and the handler reads it from other threads.
   */
  volatile UploadState state = UploadState.STATE_IDLE;

  public ApkUploadTask(ApkUploader connection) {
    this.session = new UploadQuota(connection);
  }

  @Override
  public Boolean doInBackground(Void... params) {
    return uploadApks();
  }

  /**
   * Scan existing APKs and upload to backend.
   */
  private Boolean uploadApks() {
    boolean result = false;

    CollectorUtils.logInfoMessage("Apk Upload starts.");
    try {
      state = UploadState.STATE_RUNNING;
      UploadQuota quota = session;
      // Called before any of the static counters are read by the checks below.
      UploadQuota.resetWindowIfExpired();
      // Scan for upload targets
      List<SubmitFile> targets = new ArrayList<>();
      // Both collectors append to the same list, so the scanner's results are tried first.
      ConvictedApkScanner.collectUploads(targets, quota.owner);
      UploadQuota.collectApkFiles(targets, quota.owner);

      if (!targets.isEmpty()) {
        for (SubmitFile target : targets) {
          // Only a file that passed the general checks is closed afterwards
          boolean needsClose = false;

          try {
            boolean isUploadAllowed = false;
            // These general gates are checked again for every file, and any failure breaks out of
            // the whole pass rather than skipping one file.
            if (quota.limitReached) {
              CollectorUtils.logWarn(CollectorUtils.format("Handler has been cancelled, uploading terminated."));
            } else if (!DeviceUtils.isWifiConnected()) {
              CollectorUtils.logWarn("Wifi is not available, uploading terminated.");
            } else if (!BatteryMonitor.getInstance().isCharging()) {
              CollectorUtils.logWarn("Device is not charging, uploading terminated.");
            } else {
              long freeBytes = DeviceUtils.getFreeDataSpace();
              // At least 60 MB of free storage is required
              boolean storageLow = freeBytes < 62914560L;
              if (storageLow) {
                CollectorUtils.logDebug(CollectorUtils.format("Left Storage : %d bytes.", freeBytes));
              }
              if (storageLow) {
                CollectorUtils.logWarn(CollectorUtils.format("Storage too low, uploading terminated."));
              } else if (UploadQuota.uploadCount >= CollectorConfig.getApkUploadCountLimit()) {
                CollectorUtils.logDebug(CollectorUtils.format("Accumulated Count : %d, Limit Count : %d.",
                        UploadQuota.uploadCount, CollectorConfig.getApkUploadCountLimit()));
                CollectorUtils.logWarn(CollectorUtils.format("Accumulated APK upload number exceeds limit, uploading terminated."));
              } else {
                isUploadAllowed = true;
              }
            }

            if (!isUploadAllowed) {
              break;
            }
            // Set only after the general gates pass, so every later continue, break or exception
            // for this file closes it in the finally block.
            needsClose = true;

            long apkSize = target.getLength();
            // Uses continue, not break, so a smaller later file may still fit; with 90 bytes sent
            // and a limit of 100, a 10-byte file is skipped because 100 >= 100.
            if (UploadQuota.totalBytes + apkSize >= CollectorConfig.getApkUploadBytesLimit()) {
              CollectorUtils.logDebug(CollectorUtils.format("APK : %s, Size : %d, Accumulated Bytes : %d, Limit Bytes : %d.",
                      target.apkFile.getAbsolutePath(), apkSize, UploadQuota.totalBytes, CollectorConfig.getApkUploadBytesLimit()));
              CollectorUtils.logWarn(CollectorUtils.format("Accumulated APK size exceeds limit, uploading terminated."));
              continue;
            }
            if (apkSize >= CollectorConfig.getApkSizeLimit()) {
              CollectorUtils.logDebug(CollectorUtils.format("APK : %s, Size : %d.", target.apkFile.getAbsolutePath(), apkSize));
              CollectorUtils.logWarn(CollectorUtils.format("APK size exceeds limit, just skip : %s", target.apkFile.getAbsolutePath()));
              continue;
            }
            long freeBytes = DeviceUtils.getFreeDataSpace();
            // Needs three times the file size free, so a 20 MB APK needs at least 60 MB.
            if (freeBytes < 3L * apkSize) {
              CollectorUtils.logDebug(CollectorUtils.format("APK : %s, Size : %d, Left Storage : %d bytes.",
                      target.apkFile.getAbsolutePath(), apkSize, freeBytes));
              CollectorUtils.logWarn(CollectorUtils.format("Not enough storage, just skip : %s", target.apkFile.getAbsolutePath()));
              continue;
            }
            if (!(target.hasMetaFile || target.getApkInfo().hasValidDex())) {
              CollectorUtils.logWarn(CollectorUtils.format("Unable to get dex file, just skip : %s", target.apkFile.getAbsolutePath()));
              continue;
            }
            // Rechecked here and after the checksum because cancellation sets this flag from
            // another thread while the slow steps run.
            if (quota.limitReached) {
              CollectorUtils.logWarn(CollectorUtils.format("Handler has been cancelled, uploading terminated."));
              break;
            }
            String md5 = target.computeChecksum();
            if (md5 == null) {
              CollectorUtils.logWarn(CollectorUtils.format("Unable to get APK md5, just skip : %s", target.apkFile.getAbsolutePath()));
              continue;
            }
            if (quota.limitReached) {
              CollectorUtils.logWarn(CollectorUtils.format("Handler has been cancelled, uploading terminated."));
              break;
            }
            if (!DeviceUtils.isWifiConnected()) {
              CollectorUtils.logWarn("Wifi is not available, uploading terminated.");
              break;
            }
            // Checks the local record first, then asks the uploader; a remote acceptance is saved
            // locally so the next pass skips the file without asking again.
            ApkSubmitHelper.ApkInfo apkInfo = ApkSubmitHelper.getApkInfo(md5);
            boolean alreadyUploaded = (apkInfo != null && apkInfo.uploaded);
            if (!alreadyUploaded && quota.owner.isApkAccepted(md5)) {
              alreadyUploaded = true;
              ApkSubmitHelper.setApkUploaded(md5);
            }
            if (alreadyUploaded) {
              CollectorUtils.logWarn(CollectorUtils.format("This APK has been uploaded before, just skip : %s", target.apkFile.getAbsolutePath()));
              continue;
            }
            if (quota.limitReached) {
              CollectorUtils.logWarn("Handler has been cancelled, uploading terminated.");
              break;
            }
            // Only a success updates the local record and the static count and byte totals; a
            // failure leaves them as they were and moves to the next file.
            if (quota.owner.uploadApk(target)) {
              ApkSubmitHelper.setApkUploaded(md5);
              UploadQuota.recordUpload(target.getLength());
              CollectorUtils.logDebug(CollectorUtils.format("Upload APK success : %s", target.apkFile.getAbsolutePath()));
            } else {
              CollectorUtils.logDebug(CollectorUtils.format("Upload APK failed : %s", target.apkFile.getAbsolutePath()));
            }
          } catch (IOException ex) {
            // An I/O failure ends the whole pass, and the finally block still closes the current
            // file.
            CollectorUtils.logWarning(CollectorUtils.format("Failed to submit APK %s, uploading terminated.",
                    target.apkFile.getAbsolutePath()), ex);
            break;
          } catch (InterruptedException ex) {
            CollectorUtils.logWarn(CollectorUtils.format("Interrupted while uploading %s.", target.apkFile.getAbsolutePath()));
            break;
          } finally {
            if (needsClose) {
              target.close();
            }
          }
        }
      }

      // Locks with cancel so a CANCELLED state set there is not overwritten by WAITING.
      synchronized (this) {
        if (state != UploadState.STATE_CANCELLED) {
          state = UploadState.STATE_WAITING;
        }
      }
      // An interrupt during this pause goes to the outer catch, which sets CANCELLED and returns
      // false.
      Thread.sleep(1000);

      result = true;
    } catch (InterruptedException ex) {
      // Reached by an interrupt outside the per-file try, such as during the pause above; result
      // stays false.
      CollectorUtils.logWarn("Apk Upload handler interrupted.");
      state = UploadState.STATE_CANCELLED;
    } catch (Exception ex) {
      // Any other exception marks the task FAILED and leaves result false.
      state = UploadState.STATE_FAILED;
      CollectorUtils.logErrorThrowable("Error in uploading apk", ex);
    } finally {
      CollectorUtils.logInfoMessage("Apk Upload ends.");
    }
    return result;
  }

  /**
   * Sets the cancel flags from a separate background task, cancels the inherited future with
   * interruption, and then sets CANCELLED at once, so the state can change before the flags do.
   */
  public void cancel() {
    // We need to interrupt the for loop
    new CancelUploadTask().execute(new Void[]{null, null, null});
    // also, we need to interrupt the uploading communication
    future.cancel(true);
    CollectorUtils.logInfoMessage("Apk Upload is cancelled.");
    synchronized (this) {
      state = UploadState.STATE_CANCELLED;
    }
  }

  @Override
  public void onCancelled() {
    CollectorUtils.logInfoMessage("Apk Upload is cancelled.");
  }

  private final class CancelUploadTask extends BackgroundTask<Void, Void, Void> {

    @Override
    public Void doInBackground(Void... params) {
      CollectorUtils.logWarn("Cancelling APK uploading thread in background");
      // The handler's stop sets the same uploader flag; this task also sets limitReached so the
      // loop breaks at its next check.
      session.owner.interrupted = true;
      session.limitReached = true;
      return null;
    }

  }

  /**
   * Only STATE_RUNNING makes the handler's isRunning return true.
   */
  public enum UploadState {
    STATE_IDLE,
    STATE_RUNNING,
    STATE_WAITING,
    STATE_FAILED,
    STATE_CANCELLED,
  }
}
