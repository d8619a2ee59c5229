/*
 * Counts app crashes found in logger output files and stores a crash total per package through a
 * content provider. collect reacts to a logger message. A "logcat started" message finalizes older
 * .tmp capture files by renaming them to .txt or deleting empty ones. processLogFiles then reads
 * every numerically named finished file, oldest first, and deletes it afterwards. Each line goes
 * through parseLogLine, and readLogFile increments or inserts a crash_count row for the package.
 * The op_logcat_start setting holds the earliest time still counted, and it is updated only after
 * processing.
 */
package com.lanretro.starmobile.ncw.collector.handler.logcat;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.LogEntry;
import com.lanretro.starmobile.ncw.collector.model.PackageIdentity;
import com.lanretro.starmobile.ncw.collector.device.AppPackage;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.device.PermissionChecker;
import com.lanretro.starmobile.ncw.collector.storage.LoggedItemsUris;
import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles messages from the SMRSD logger and saves crash counts found in its logs into the database.
 */
public final class LogcatHandler extends CollectorHandler {

    /**
     * Matches a dalvikvm line reporting a thread exiting with an uncaught exception. Group 1 is
     * the pid inside the parentheses, possibly with leading spaces, so callers trim it.
     */
    private static final Pattern uncaughtExceptionPattern =
            Pattern.compile(".*/dalvikvm\\((\\s*\\d+)\\).*exiting\\s+"
                    + "with\\s+uncaught\\s+exception.*");
    /**
     * Covers the "exiting due to uncaught exception" wording. parseLogLine tries it only when the
     * first pattern finds nothing.
     */
    private static final Pattern dueUncaughtExceptionPattern =
            Pattern.compile(".*/dalvikvm\\((\\s*\\d+)\\).*exiting\\s+"
                    + "due\\s+to\\s+uncaught\\s+exception.*");
    /**
     * Log timestamps carry no year, so a parse yields a date in 1970 and parseLogLine supplies the
     * year itself. Locale.US makes parsing independent of the device locale.
     */
    private static final DateFormat logTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SS", Locale.US);

    public LogcatHandler(final Intent intent) {
        super(intent);
    }

    /**
     * Parses log line to log entry.
     *
     * @param line The log line.
     * @return the log entry.
     */
    private static LogEntry parseLogLine(final String line) {
        LogEntry logEntry = new LogEntry();
        String[] sects = line.split("\\s+");
        // A line needs at least a date, a time and one more token; shorter lines are rejected as
        // null.
        if (sects.length < 3) {
            return null;
        }
        String timeStr;
        try {
            // When the line begins with a pid= token, the date and time are the next two tokens;
            // otherwise they are the first two, e.g. "05-14 10:22:31.45".
            timeStr = sects[0].startsWith("pid=") ? sects[1] + " " + sects[2] : sects[0] + " " + sects[1];

            // uidStart > 0 also ignores a marker at position 0. Without a UID marker the entry
            // keeps a null package, and readLogFile will not count it.
            int uidStart = line.indexOf("UID:");
            if (uidStart > 0) {
                uidStart += 4;
                try {
                    // Everything after "UID:" must be one integer. Any trailing text makes
                    // parseInt throw, and the line is rejected.
                    int uid = Integer.parseInt(line.substring(uidStart).trim());
                    String[] pkgs = AppPackage.getPackagesForUid(uid);
                    // A uid shared by several packages cannot be attributed to one app, so such
                    // lines are dropped, as are uids with no package.
                    if (pkgs == null || pkgs.length != 1) {
                        return null;
                    }
                    logEntry.packageName = pkgs[0];
                } catch (Exception e) {
                    return null;
                }
            }

            Matcher uncaughtMatcher = uncaughtExceptionPattern.matcher(line);
            Matcher dueUncaughtMatcher = dueUncaughtExceptionPattern.matcher(line);
            String pidStr;
            // The pid comes from whichever crash pattern matches first; lines matching neither are
            // not crashes.
            if (uncaughtMatcher.find()) {
                pidStr = uncaughtMatcher.group(1).trim();
            } else if (dueUncaughtMatcher.find()) {
                pidStr = dueUncaughtMatcher.group(1).trim();
            } else {
                return null;
            }

            long pid = Long.parseLong(pidStr);
            // type 4: uncaught exception
            logEntry.type = 4;
            logEntry.pid = pid;
            Date time = logTimeFormat.parse(timeStr);
            Calendar calendar = Calendar.getInstance();
            // The current year is read before setTime replaces the calendar's date with the parsed
            // 1970 value.
            int year = calendar.get(Calendar.YEAR);
            calendar.setTime(time);
            calendar.set(Calendar.YEAR, year);
            // A date that would lie in the future must belong to last year. Example: on 2 January,
            // "12-31 23:59:59.00" gets the current year, lands ahead of now, and is moved back to
            // the previous 31 December.
            if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                calendar.set(Calendar.YEAR, year - 1);
            }
            logEntry.timestamp = calendar.getTimeInMillis();
            return logEntry;
        } catch (Throwable t) {
            // Any failure, including a time token that does not fit the format, is logged and
            // gives null, so one bad line does not stop the file.
            CollectorUtils.logErrorThrowable("Unknow error in parsing log line : ", t);
            return null;
        }
    }

    /**
     * Reads log file and saves info that may be suspect in crashes into db.
     *
     * @param logFile the log file
     * @throws IOException the io exception
     */
    private static void readLogFile(final File logFile) throws IOException {
        if (logFile == null || logFile.length() == 0) {
            return;
        }

        // Threshold in milliseconds; 0 when never set, which lets every entry through.
        long startMillisecond = CollectorSettings.getLong("op_logcat_start", 0);

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(logFile));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                LogEntry logEntry = parseLogLine(line);
                if (logEntry != null) {
                    // Reading stops at the first entry older than the threshold, so all later
                    // lines in this file are skipped even if they are newer.
                    if (logEntry.timestamp < startMillisecond) {
                        break;
                    }
                    // only uncaught exceptions are counted
                    if (logEntry.type == 4 && logEntry.packageName != null) {
                        // The counter key is the packageName field of the identity returned for
                        // the app, used here as the package digest.
                        PackageIdentity packageIdentity = AppPackage.getDigestFor(logEntry.packageName);
                        if (packageIdentity != null) {
                            String packageDigest = packageIdentity.packageName;
                            if (packageDigest != null) {
                                Cursor cursor = null;
                                try {
                                    cursor = CollectorDataProviders.getInstance(
                                            Collector.getContext()).query(
                                            LoggedItemsUris.loggedItemsUri,
                                            null,
                                            "package_digest=?",
                                            new String[] {packageDigest}, null);
                                    // Update logged item in db.
                                    ContentValues values = new ContentValues();
                                    // Only the first matching row is used. If one exists, its
                                    // crash_count is raised by one through its _id; otherwise a
                                    // new row starts at 1.
                                    if (cursor != null && cursor.moveToNext()) {
                                        int id = cursor.getColumnIndex("_id");
                                        long crashCount =
                                                cursor.getLong(
                                                        cursor.getColumnIndex("crash_count"));
                                        values.put("crash_count", crashCount + 1);
                                        CollectorDataProviders.getInstance(Collector.getContext()).update(
                                                ContentUris.withAppendedId(LoggedItemsUris.loggedItemsUri,
                                                        cursor.getInt(id)), values, null, null);
                                    } else {
                                        values.put("package_digest", packageDigest);
                                        values.put("crash_count", 1);
                                        CollectorDataProviders.getInstance(Collector.getContext()).insert(
                                                LoggedItemsUris.loggedItemsUri, values);
                                    }
                                } catch (Throwable t) {
                                    // A provider failure loses this one crash count, but reading
                                    // continues with the next line.
                                    CollectorUtils.logErrorThrowable("Log crash count update failed.", t);
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }

                            }

                        }
                    }

                }
            }
        } finally {
            // Closing in finally releases the file even when reading throws. An IOException from
            // close reaches processLogFiles' per-file catch.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

    }

    /**
     * Processes log files that may be suspicious in crashes or exceptions and deletes log files.
     *
     * @throws IOException the io exception
     */
    private void processLogFiles() throws IOException {
        File dir = getLogDirectory();
        // The TreeMap orders files by their numeric name prefix, so older captures are processed
        // first. Two files with the same number keep only the one visited last.
        final TreeMap<Long, File> logFileMap = new TreeMap<Long, File>();
        // The filter is used only for its side effect of filling logFileMap; it always returns
        // false.
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(final File file) {
                if (!file.isFile()) {
                    return false;
                }
                String name = file.getName();
                if (name.endsWith(".tmp")) {
                    return false;
                }
                int pivot = name.lastIndexOf('.');
                // pivot <= 0 rejects names without a dot and names starting with one. For example,
                // "1699999990.txt" gives key 1699999990.
                if (pivot <= 0) {
                    return false;
                }
                // collect finished log files sorted by their timestamp name
                try {
                    long timestamp = Long.parseLong(name.substring(0, pivot));
                    // Zero, negative and non-numeric prefixes are skipped.
                    if (timestamp > 0L) {
                        logFileMap.put(timestamp, file);
                    }
                } catch (NumberFormatException e) {
                    // ignore
                }
                return false;
            }
        });

        if (logFileMap.size() == 0) {
            CollectorUtils.logWarn("No SMRSD log file found!");
            return;
        }
        for (Map.Entry<Long, File> entry : logFileMap.entrySet()) {
            File logFile = entry.getValue();
            // Files that no longer exist or cannot be read are neither processed nor deleted, so
            // they show up in the remaining count below.
            if (logFile.exists() && logFile.canRead()) {
                try {
                    CollectorUtils.logDebugInfo("Processing log file:" + logFile.getName());
                    readLogFile(logFile);
                } catch (Throwable t) {
                    // A failure in one file is logged, and the loop moves on to the next.
                    CollectorUtils.logWarning("Get warning : ", t);
                } finally {
                    // The finally block runs whether or not reading succeeded, so each readable
                    // file is optionally copied to external storage and then deleted.
                    if (CollectorConfig.isLogBackupEnabled()) {
                        if (!PermissionChecker.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            CollectorUtils.logWarn("Cannot save log file to sdcard due to lack permission: "
                                    + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else if (DeviceUtils.isSdCardMounted()) {
                            File sdDir = new File(Environment.getExternalStorageDirectory(),
                                    "logcats");
                            if (!sdDir.exists()) {
                                sdDir.mkdir();
                            }
                            File sdFile = new File(sdDir, logFile.getName());
                            CollectorUtils.copyFile(logFile, sdFile);
                        }
                    }
                    // Deleting here means a file is read at most once, even when parsing stopped
                    // partway.
                    logFile.delete();
                }
            }
        }

        // Only .txt files are counted; .tmp files still being written are expected to remain.
        String[] files = dir.list(new FilenameFilter() {
                @Override
                public boolean accept(final File dir, final String filename) {
                    if (filename.endsWith(".txt")) {
                        return true;
                    }
                    return false;
                }
            });
        if (files == null || files.length == 0) {
            CollectorUtils.logDebugInfo("Processing complete! All log files are deleted!");
        } else {
            CollectorUtils.logWarn(files.length + " files remaining! Log processing not complete!");
        }
    }

    /**
     * Gets log directory.
     *
     * @return the log directory
     */
    private static File getLogDirectory() {
        // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it is absent.
        File dir = Collector.getContext().getDir("log_item", 0);
        CollectorUtils.logDebugInfo("Log item dir : " + dir.getAbsolutePath());
        return dir;
    }

    /**
     * Entry for log processing.
     *
     * @param dataStore the data store
     * @throws Exception the exception
     */
    @Override
    protected final void collect(final DataStore dataStore) throws Exception {
        // Message from the logger; "logcat started" marks a new logcat file
        String msg = intent.getStringExtra("cmp");
        // Without a message, the current epoch second is used. That text never ends with "logcat
        // started", so the call only processes files already finished.
        if (msg == null) {
            msg = String.valueOf(System.currentTimeMillis() / 1000);
        }
        CollectorUtils.logDebugInfo("Processing logged item : " + msg);
        Long newLogcatStartMillis = null;
        if (msg.endsWith("logcat started")) {
            String[] msgArray = msg.split("\\s+");
            // The expected form is "<epoch seconds> logcat started"; any other token count returns
            // without processing. A non-numeric first token makes parseLong throw out of collect.
            if (msgArray.length != 3) {
                return;
            }
            final long startSecond = Long.parseLong(msgArray[0]);
            final File dir = getLogDirectory();
            // listFiles is used only to visit each file. Renames and deletes happen inside the
            // filter, and the returned array is ignored.
            dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(final File file) {
                    String name = file.getName();
                    if (!name.endsWith(".tmp")) {
                        return false;
                    }
                    int pivot = name.lastIndexOf('.');
                    long timestamp;
                    try {
                        timestamp = Long.parseLong(name.substring(0, pivot));
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    // temp files older than the new logcat start are finished:
                    // drop empty ones, turn the rest into .txt files for processing.
                    if (timestamp <= startSecond - 2) {
                        if (file.length() == 0) {
                            file.delete();
                        } else {
                            // The .txt name keeps the numeric prefix, which makes the file
                            // eligible for processLogFiles.
                            file.renameTo(new File(dir, timestamp + ".txt"));
                        }
                    }
                    return true;
                }
            });
            CollectorUtils.logDebug("Logcat started intent received!");
            newLogcatStartMillis = startSecond * 1000;
        }

        // process the finished log files and delete them
        try {
            processLogFiles();
        } catch (IOException e) {
            CollectorUtils.logErrorThrowable("IO error in processing log.", e);
        }
        // The new start is saved only after processing, so files finalized above are filtered by
        // the previous session's start. Later calls then use this value.
        if (newLogcatStartMillis != null) {
            CollectorSettings.putLong("op_logcat_start", newLogcatStartMillis);
        }

    }

    @Override
    protected final boolean checkPermission() {
        // Without READ_LOGS this returns false, logging only at debug level.
        if (!PermissionChecker.hasPermission(Manifest.permission.READ_LOGS)) {
            CollectorUtils.logDebug("Cannot read log due to lack of permission: "
                    + Manifest.permission.READ_LOGS);
            return false;
        }

        return true;
    }
}
