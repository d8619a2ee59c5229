/*
 * Decides whether an APK flagged as malware may be stored, then stores it in a submission
 * directory whose path comes from shared preferences. submit first calls reserveSpace, which
 * checks the detections, the file size, a daily byte quota, the directory capacity, free disk
 * space and a hash history, and only then charges the file's bytes. submit then packs the APK into
 * a .data file and writes a .meta properties file, both named by the string packFile returns. If a
 * later step fails, discardSubmission undoes the charges and the history record. The cached path,
 * byte total and refresh time are shared state guarded by the instance monitor.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.FileTransformer;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PackageProperties;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * One process-wide instance, so every caller shares one byte total for the directory; submit,
 * reserveSpace and discardSubmission all synchronize on this instance.
 */
public final class ApkSubmitter {
   private static ApkSubmitter instance = null;
   private final Context context;
   private final SharedPreferences prefs;
   /**
    * Directory path for which submissionDir and usedBytes were last computed; null means nothing
    * is cached, so the next reserveSpace measures the directory again.
    */
   private String cachedDirPath;
   private File submissionDir;
   /**
    * Bytes of .data files as measured by measureDirectory, plus sizes charged by reserveSpace and
    * minus those returned by discardSubmission, so it can drift from the disk until the next
    * measurement.
    */
   private long usedBytes;
   /**
    * Time in currentTimeMillis of the last measurement; it limits re-measuring to once per 600000
    * ms when storage looks full.
    */
   private long lastRefreshTime;

   private ApkSubmitter(Context context) {
      this.cachedDirPath = null;
      this.submissionDir = null;
      this.usedBytes = 0L;
      this.lastRefreshTime = 0L;
      this.context = context;
      this.prefs = context.getSharedPreferences("ncw_collector", 0);
   }

   /**
    * Only the Context from the first call is kept; later calls return the existing instance and
    * ignore their argument.
    */
   public static synchronized ApkSubmitter getInstance(Context context) {
      if (instance == null) {
         instance = new ApkSubmitter(context);
      }

      return instance;
   }

   /**
    * Temp files live in the submission directory itself so that a rename can move them into place;
    * their .tmp extension fails isSubmissionFile, so measureDirectory deletes any that are left
    * behind.
    */
   private static File newTempFile(File directory) throws IOException {
      return File.createTempFile("~mse", ".tmp", directory);
   }

   // Rolls back the history record and the byte counters taken by reserveSpace
   private synchronized void discardSubmission(ApkScanContext scanContext) {
      // Hash and file are read from the same scan context reserveSpace used, so the same history
      // record is removed and the file's current size is subtracted from both counters.
      byte[] apkHash = scanContext.getProperty(PackageProperties.fileData);
      if (apkHash != null) {
         String hexFileSha2 = FileUtils.toHex(apkHash);
         SubmissionDatabase.getInstance(this.context).removeSubmission(hexFileSha2);
      }

      File apkFile = scanContext.getProperty(PackageProperties.filePath);
      if (apkFile != null) {
         long fileSizeBytes = apkFile.length();
         TelemetryConfig.getInstance(this.context).addSubmissionBytes(-fileSizeBytes);
         this.usedBytes -= fileSizeBytes;
      }

   }

   /**
    * Returns true at the first entry that is detected and not suppressed; an empty list, or one
    * where every entry is undetected or suppressed, gives false.
    */
   private static boolean containsMalware(List<DetectionEntry> detectionList) {
      Iterator<DetectionEntry> iterator = detectionList.iterator();

      DetectionEntry entry;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         entry = iterator.next();
      } while(!entry.detected || entry.suppressed);

      return true;
   }

   // Sums the sizes of the stored .data files and deletes anything that is not a submission file
   private static long measureDirectory(File directory) {
      // listFiles gives null when the path is not a readable directory, and that is reported as -1
      // so reserveSpace can reject the path. Only .data sizes are summed; matching .meta files are
      // kept but not counted.
      File[] files = directory.listFiles();
      if (files == null) {
         return -1L;
      } else {
         long totalSize = 0L;
         File[] entries = files;
         int count = files.length;

         for(int index = 0; index < count; ++index) {
            File file = entries[index];
            if (FileNameMatcher.isSubmissionFile(file, ".data")) {
               totalSize += file.length();
            } else if (!FileNameMatcher.isSubmissionFile(file, ".meta")) {
               FileUtils.deleteQuietly(file);
            }
         }

         return totalSize;
      }
   }

   /**
    * Runs the checks in order and returns false at the first one that fails. The quota counter,
    * usedBytes and the history record are charged only after every check has passed, so an early
    * return leaves nothing to undo and submit does not call discardSubmission for it.
    */
   private boolean reserveSpace(ApkScanContext scanContext, List<DetectionEntry> detectionList) {
      synchronized(this) {
         boolean result;
         try {
            String dirPath = this.prefs.getString("apk_submission_dir", null);
            // A missing path disables submission and clears the cache, so any later path is
            // measured afresh.
            if (dirPath == null) {
               this.cachedDirPath = null;
               this.submissionDir = null;
               this.usedBytes = 0L;
               this.lastRefreshTime = 0L;
               StarLog.warn("APK submission aborted: NCW is disabled.");
               result = false;
               return result;
            }

            long startTime = System.currentTimeMillis();
            // A changed path forces a fresh measurement; an unreadable directory, reported as -1,
            // clears the cache again.
            if (!dirPath.equals(this.cachedDirPath)) {
               this.cachedDirPath = dirPath;
               this.submissionDir = new File(this.cachedDirPath);
               this.usedBytes = measureDirectory(this.submissionDir);
               this.lastRefreshTime = startTime;
               if (this.usedBytes < 0L) {
                  this.cachedDirPath = null;
                  this.submissionDir = null;
                  this.usedBytes = 0L;
                  this.lastRefreshTime = 0L;
                  StarLog.warn("APK submission aborted: invalid NCW directory %s", dirPath);
                  result = false;
                  return result;
               }

               StarLog.debug("APK submission storage initialized: %s (%d bytes used).", this.cachedDirPath, this.usedBytes);
            }

            File apkFile = scanContext.getProperty(PackageProperties.filePath);
            if (apkFile == null) {
               StarLog.warn("APK submission aborted: failed to get file.");
               result = false;
               return result;
            }

            long fileSizeBytes = apkFile.length();
            StarLog.debug("APK submission processing file: %s (size: %d bytes).", apkFile.getName(), fileSizeBytes);
            if (!containsMalware(detectionList)) {
               StarLog.warn("APK submission aborted: file does not contain malware.");
               result = false;
               return result;
            }

            // Only an explicit true passes; a null property counts as no classes.dex.
            Boolean hasClassesDex = scanContext.getProperty(PackageProperties.hasClassesDex);
            if (hasClassesDex != null && hasClassesDex) {
               boolean okToSubmit;
               if (fileSizeBytes > TelemetryConfig.getInstance(this.context).getPreferences().getLong("apk_submission_max_file_size_bytes", 25165824L)) {
                  StarLog.warn("APK submission aborted: file is too big.");
                  result = false;
                  return result;
               }

               TelemetryConfig config = TelemetryConfig.getInstance(this.context);
               long nowMs = System.currentTimeMillis();
               // The daily byte counter is reset once a day has passed since the last reset
               if (nowMs >= config.getPreferences().getLong("_apk_submission_counter_last_reset_time_ms", 0L) + 86400000L) {
                  config.putPreference("_apk_submission_counter_bytes", 0L);
                  config.putPreference("_apk_submission_counter_last_reset_time_ms", nowMs);
               }

               // Example: with the default quota of 26214400 and 26000000 already used, 214400
               // bytes remain. An over-spent counter gives a negative difference that is clamped
               // to 0, and then every file is rejected.
               long usedQuota = config.getPreferences().getLong("_apk_submission_counter_bytes", 0L);
               long maxQuota = config.getPreferences().getLong("apk_submission_daily_quota_bytes", 26214400L);
               long remainingQuota = maxQuota - usedQuota;
               remainingQuota = remainingQuota < 0L ? 0L : remainingQuota;
               if (fileSizeBytes <= remainingQuota) {
                  // When the cached total says the file would overflow capacity, the directory is
                  // measured again only if the last measurement is older than 600000 ms; otherwise
                  // the cached total stands and the file is rejected.
                  long maxStorageCapacity = TelemetryConfig.getInstance(this.context).getPreferences().getLong("apk_submission_storage_capacity_bytes", 104857600L);
                  if (this.usedBytes + fileSizeBytes > maxStorageCapacity) {
                     if (startTime - this.lastRefreshTime <= 600000L) {
                        StarLog.warn("APK submission aborted: storage is almost full.");
                        result = false;
                        return result;
                     }

                     this.usedBytes = measureDirectory(this.submissionDir);
                     this.lastRefreshTime = startTime;
                     StarLog.debug("APK submission storage refreshed: %s (%d bytes used).", this.cachedDirPath, this.usedBytes);
                     if (this.usedBytes + fileSizeBytes > maxStorageCapacity) {
                        StarLog.warn("APK submission aborted: storage is almost full.");
                        result = false;
                        return result;
                     }
                  }

                  FileUtils.DiskSpace diskSpace = FileUtils.getDiskSpace(this.submissionDir.getAbsolutePath());
                  // After the copy the disk must still have 20% of its total size or 524288000
                  // bytes free, whichever is smaller; for example, a 1000000000-byte disk must
                  // keep 200000000 bytes available.
                  long minAvailableBytes = Math.min(diskSpace.total * 20L / 100L, 524288000L);
                  if (diskSpace.available - fileSizeBytes < minAvailableBytes) {
                     StarLog.warn("APK submission aborted: disk is almost full.");
                     result = false;
                     return result;
                  }

                  long maxHistoryRecords = TelemetryConfig.getInstance(this.context).getPreferences().getLong("apk_submission_max_history_records", 1000L);
                  SubmissionDatabase db = SubmissionDatabase.getInstance(this.context);
                  // A negative limit is treated as 0. That turns off the duplicate check and,
                  // whenever the row count is known, prunes every row.
                  maxHistoryRecords = Math.max(maxHistoryRecords, 0L);
                  SQLiteDatabase database = null;

                  try {
                     // rowCount below 0 means the count is not yet known, so it is loaded while
                     // rowLock is held; the database is opened only when a count or a delete needs
                     // it.
                     db.rowLock.lock();
                     if (db.rowCount < 0L) {
                        database = db.openDatabase();
                        if (database != null) {
                           db.rowCount = SubmissionDatabase.countRows(database);
                        }
                     }

                     // Once the history is full, the oldest records are deleted down to half the limit
                     if (db.rowCount >= maxHistoryRecords) {
                        // Example: a limit of 1000 with 1000 rows keeps 500 and deletes the 500
                        // oldest by timestamp; a limit of 7 keeps floor(3.5) = 3.
                        double half = (double)maxHistoryRecords / 2.0D;
                        long keepCount = (long)Math.floor(half);
                        long deleteCount = db.rowCount - keepCount;
                        if (deleteCount > 0L) {
                           if (database == null) {
                              database = db.openDatabase();
                           }

                           if (database != null) {
                              database.execSQL("DELETE FROM SubmittedApks WHERE fileSha2 IN (SELECT fileSha2 FROM SubmittedApks ORDER BY timestamp LIMIT " + deleteCount + ")");
                              db.rowCount -= deleteCount;
                           }
                        }
                     }
                  } catch (SQLException e) {
                     // A pruning failure is only logged, and the submission goes on with the row
                     // count as it stands.
                     StarLog.errorWithThrowable("APK submission database pruning failed.", e);
                  } finally {
                     // The nested finally releases rowLock even if closing throws; the database is
                     // closed only when this method opened it.
                     try {
                        if (database != null) {
                           db.closeDatabase();
                        }
                     } finally {
                        db.rowLock.unlock();
                     }
                  }

                  // With a limit of 0 no record is written, so the same file can be stored again.
                  if (maxHistoryRecords > 0L) {
                     byte[] fileSha2 = scanContext.getProperty(PackageProperties.fileData);
                     if (fileSha2 == null) {
                        StarLog.warn("APK submission aborted: failed to get file hash.");
                        result = false;
                        return result;
                     }

                     // A false result is reported as a recent duplicate; no byte counters have
                     // been charged at this point.
                     okToSubmit = SubmissionDatabase.getInstance(this.context).addSubmission(FileUtils.toHex(fileSha2));
                     if (!okToSubmit) {
                        StarLog.warn("APK submission aborted: same file was submitted recently.");
                        result = false;
                        return result;
                     }
                  }

                  // Charging here holds the bytes against both the daily quota and the directory
                  // capacity before the copy exists; discardSubmission subtracts the same amounts
                  // if submit later fails.
                  TelemetryConfig.getInstance(this.context).addSubmissionBytes(fileSizeBytes);
                  this.usedBytes += fileSizeBytes;
                  StarLog.debug("APK submission ready to submit.");
                  result = true;
                  return result;
               }

               StarLog.warn("APK submission aborted: daily quota is almost used up.");
               result = false;
               return result;
            }

            StarLog.warn("APK submission aborted: file does not contain classes.dex.");
            result = false;
         } catch (IOException e) {
            StarLog.warnWithThrowable("APK submission aborted.", e);
            return false;
         }

         return result;
      }
   }

   /**
    * Holds the instance monitor for the whole copy, so the synchronized block in reserveSpace
    * re-enters the same lock and submissions run one at a time.
    */
   public final synchronized boolean submit(ApkScanContext scanContext, List<DetectionEntry> detectionList) {
      long startTime = SystemClock.elapsedRealtime();
      if (!this.reserveSpace(scanContext, detectionList)) {
         return false;
      } else {
         File xorTmp = null;
         File expectedXorFile = null;
         File metaTmp = null;

         boolean result = false;
         try {
            // An IOException while creating these still reaches the finally block, which deletes
            // the temp files already made and returns the reservation.
            xorTmp = newTempFile(this.submissionDir);
            expectedXorFile = newTempFile(this.submissionDir);
            metaTmp = newTempFile(this.submissionDir);
            File apkFile = scanContext.getProperty(PackageProperties.filePath);
            if (apkFile == null) {
               StarLog.warn("APK submission aborted: failed to get file.");
               result = false;
               return result;
            }

            // packFile fills the temp files and returns the name used for both final files; only
            // expectedXorFile is moved into place, and xorTmp is deleted in finally.
            String fileSha2 = FileTransformer.packFile(apkFile, xorTmp, expectedXorFile, true);
            Properties properties = new Properties();
            String str = scanContext.getProperty(PackageProperties.packageName);
            if (str != null) {
               properties.put("package_name", str);
            }

            Boolean manageSpaceFlag = scanContext.getProperty(PackageProperties.manageSpaceFlag);
            // The installer is looked up only when manageSpaceFlag is true and a package name is
            // known, and a null installer is left out of the properties.
            if (manageSpaceFlag != null && manageSpaceFlag && str != null) {
               String installer = this.context.getPackageManager().getInstallerPackageName(str);
               if (installer != null) {
                  properties.put("installer", installer);
               }
            }

            File lengthFile = scanContext.getProperty(PackageProperties.filePath);
            // Records the APK's size at this moment, or 0 if the path property is missing.
            long length = lengthFile == null ? 0L : lengthFile.length();
            properties.put("length", Long.toString(length));
            BufferedOutputStream out = null;

            try {
               out = new BufferedOutputStream(new FileOutputStream(metaTmp));
               properties.store(out, (String)null);
            } finally {
               FileUtils.closeQuietly(out);
            }

            File dataFile = new File(this.submissionDir, fileSha2 + ".data");
            File metaFile = new File(this.submissionDir, fileSha2 + ".meta");
            // Existing .data and .meta files are never overwritten. The .data file is placed first
            // and is deleted again if the .meta rename fails, so that a .data file is not kept
            // without its .meta.
            if (!dataFile.exists() && expectedXorFile.renameTo(dataFile)) {
               if (!metaFile.exists() && metaTmp.renameTo(metaFile)) {
                  StarLog.debug("APK submission completed in %d ms.", SystemClock.elapsedRealtime() - startTime);
                  result = true;
                  return result;
               }

               StarLog.warn("APK submission aborted: failed to rename temp file meta %s to %s", metaTmp.getAbsolutePath(), metaFile.getAbsolutePath());
               FileUtils.deleteQuietly(dataFile);
               result = false;
               return result;
            }

            // Reached when a .data file of that name already exists or the rename fails; finally
            // then returns the reservation.
            StarLog.warn("APK submission aborted: failed to rename temp file xor %s to %s", expectedXorFile.getAbsolutePath(), dataFile.getAbsolutePath());
            result = false;
         } catch (IOException e) {
            StarLog.warnWithThrowable("APK submission aborted.", e);
            return false;
         } finally {
            // Renamed temp files no longer exist under their old names, so these calls only remove
            // what is left.
            FileUtils.deleteQuietly(xorTmp);
            FileUtils.deleteQuietly(expectedXorFile);
            FileUtils.deleteQuietly(metaTmp);
            // Only a failed submission gives back what reserveSpace took
            if (!result) {
               this.discardSubmission(scanContext);
            }
         }

         return result;
      }
   }

   /**
    * measureDirectory uses this to decide which files to count, keep or delete.
    */
   static final class FileNameMatcher {
      // A submission file is named after a 32-character hex string and has the expected extension
      static boolean isSubmissionFile(File file, String expectedExtension) {
         String[] tokens = FileUtils.splitExtension(file);
         if (tokens != null && tokens.length == 2) {
            String base = tokens[0];
            String extension = tokens[1];
            // The base must also parse through hexToBytes, and a directory with a matching name is
            // rejected by isFile.
            if (extension.equals(expectedExtension) && base.length() == 32 && FileUtils.hexToBytes(base) != null && file.isFile()) {
               return true;
            }
         }

         return false;
      }
   }
}
