/*
 * Keeps an app-lifecycle log, an id and a path in memory and persists them as JSON in the app
 * files directory. The constructor loads the file and falls back to an empty StorageData, so data
 * is never null afterwards. importLog, addLog, setAuid and setPath change only memory until save()
 * rewrites the file. exportLog returns the log as JSON, getInstalledPackages replays it into a
 * package set, and exportLifecycle compacts it through toLifecycleString.
 */
package com.lanretro.multiapplog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.symgson.Gson;
import com.google.symgson.GsonBuilder;
import com.google.symgson.reflect.TypeToken;
import com.lanretro.symlog.SymLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LifecycleStorage {
    private static final String TAG = "MALStorage";
    private static final String DATA_FILE_NAME = "multiapplog.json";
    private final Context context;
    private StorageData data;

    LifecycleStorage(Context context) {
        this.context = context.getApplicationContext();
        data = readFile();
        if(data == null) {
            data = new StorageData();
        }
    }

    /**
     * A null argument clears logs to null, which makes isReady() false; otherwise the parsed JSON
     * array replaces the whole current list instead of appending to it.
     */
    void importLog(String exportedLog) {
        if (exportedLog == null) {
            data.logs = null;
            SymLog.logDebug(TAG, "exported log is null to import log");
            return;
        }
        Gson gson = new GsonBuilder().create();
        data.logs =  new ArrayList<>();
        Type logListType = new TypeToken<ArrayList<LogEntry>>(){}.getType();
        data.logs = gson.fromJson(exportedLog, logListType);
    }

    /**
     * Both arguments must be non-empty and the action must be install, upgrade or uninstall, else
     * MalArgumentException is thrown. The timestamp is stored as a decimal millisecond string,
     * which removeOnePattern later parses with Long.valueOf.
     */
    void addLog(String action, String packageName) {
        if(TextUtils.isEmpty(action) || TextUtils.isEmpty(packageName)) {
            SymLog.logError(TAG, "Either action or packageName is null or empty for add log");
            throw new MalArgumentException();
        }

        if(!isValidAction(action)) {
            SymLog.logError(TAG, "Invalid action for add log :" + action);
            throw new MalArgumentException();
        }
        LogEntry logEntry = new LogEntry();
        logEntry.action = action;
        logEntry.packageName = packageName;
        logEntry.loggedTime = String.valueOf(System.currentTimeMillis());

        if(data.logs == null) {
            data.logs =  new ArrayList<>();
        }
        data.logs.add(logEntry);
    }

    String exportLog() {
        String result = null;
        if (isEmpty()) {
            SymLog.logDebug(TAG, "neither importLog() nor addLog() have ever been called");
        } else if (data != null) {
            result = new GsonBuilder().create().toJson(data.logs);
        }
        return result;
    }

    String exportLifecycle() {
        if(isEmpty()) {
            SymLog.logDebug(TAG, "neither importLog() nor addLog() have ever been called");
            return null;
        }
        return toLifecycleString(data.logs);
    }

    /**
     * Replays the log in order: install or upgrade adds the package and uninstall removes it, so
     * [install a, uninstall a, upgrade b] gives {b}. Returns null when there are no logs.
     */
    Set<String> getInstalledPackages() {
        Set<String> appsSet = null;
        if (isEmpty()) {
            SymLog.logDebug(TAG, "neither importLog() nor addLog() have ever been called");
        } else if (data != null) {

            appsSet = new HashSet<>();

            for (LogEntry log : data.logs) {
                switch (log.action) {
                    case "install":
                    case "upgrade":
                        appsSet.add(log.packageName);
                        break;
                    case "uninstall":
                        appsSet.remove(log.packageName);
                        break;
                    default:
                        break;
                }
            }
        }
        return appsSet;
    }

    void setAuid(String auid) {
        data.auid = auid;
    }

    String getAuid() {
        return data.auid;
    }

    void setPath(String path) {
        if(!isValidPath(path)) {
            SymLog.logDebug(TAG, "Invalid path for set path : " + path);
            throw new MalArgumentException();
        }
        else
            data.path = path;
    }

    private boolean isValidPath(String path) {
        // Null or empty, "upgrade" and "install" are accepted, so setPath(null) stores null and
        // leaves isReady() false.
        return TextUtils.isEmpty(path) || "upgrade".equals(path) || "install".equals(path);
    }

    String getPath() {
        return data.path;
    }

    /**
     * True only once an id, a path and a log list (possibly empty) have all been set or loaded.
     */
    boolean isReady() {
        return data.auid != null && data.path != null && data.logs != null;
    }

    void save() {
        // Only @Expose fields are written; every field of StorageData and LogEntry carries it,
        // matching the Gson settings readFile uses.
        String rawData = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data);

        writeFile(rawData);
    }

    private void writeFile(@NonNull String rawData) {
        FileWriter writer = null;
        try {
            // The false flag truncates the file, so each save replaces the previous contents; an
            // IOException is only logged, not rethrown.
            writer = new FileWriter(new File(context.getFilesDir(), DATA_FILE_NAME), false);
            writer.write(rawData);
        } catch (IOException e) {
            SymLog.logError(TAG, "exception while writing to multiapplog db file" + e.getMessage());
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * Removes filtered entries from the given list itself, so calling it through exportLifecycle
     * also shortens data.logs in memory. Each remaining valid entry becomes a prefix (+ install, -
     * uninstall, ^ upgrade) followed by the package name, with no separators: [install a, upgrade
     * b] gives "+a^b".
     */
    static String toLifecycleString(List<LogEntry> logs) {
        String lifecycleFact;
        StringBuilder sb = new StringBuilder();

        // -app+app filter
        while (removeOnePattern(logs)) {
            //do nothing
        }

        // By now no uninstall followed within ten minutes by a reinstall remains, nor any
        // uninstall from the last ten minutes; entries with an unknown action are logged and
        // skipped.
        for (LogEntry log : logs) {
            String action = log.action;
            if(TextUtils.isEmpty(action) || !isValidAction(action)) {
                SymLog.logDebug(TAG, "invalid action while converting to lifecycle format");
            }
            else {
                switch (action) {
                    case "install":
                        sb.append("+");
                        break;
                    case "uninstall":
                        sb.append("-");
                        break;
                    case "upgrade":
                        sb.append("^");
                        break;
                    default:
                        break;
                }
                sb.append(log.packageName);
            }
        }
        lifecycleFact = sb.toString();
        return lifecycleFact;
    }

    private static boolean removeOnePattern(List<LogEntry> logList) {
        SymLog.logDebug(TAG, "Original list is \u200b:" + logList.toString());
        // package name -> <index, timestamp> in milliseconds of its latest -app entry
        HashMap<String, PendingUninstall> uninstallMap = new HashMap<>();
        for (int i = 0; i < logList.size(); i++) {
            LogEntry log = logList.get(i);
            if ("uninstall".equals(log.action)) {
                uninstallMap.put(log.packageName, new PendingUninstall(i, Long.valueOf(log.loggedTime)));
            } else if ("upgrade".equals(log.action)) {
                // An upgrade between an uninstall and a later install breaks the pair, so that
                // install no longer cancels the uninstall.
                uninstallMap.remove(log.packageName);
            } else if ("install".equals(log.action)) {
                PendingUninstall uninstallEntry = uninstallMap.get(log.packageName);
                uninstallMap.remove(log.packageName);
                if (uninstallEntry != null
                        && uninstallEntry.timestamp <= Long.valueOf(log.loggedTime)
                        && uninstallEntry.timestamp + PendingUninstall.TIME_LIMIT >= Long.valueOf
                        (log.loggedTime)) {
                    // The later index goes first; the uninstall always lies earlier in the list,
                    // so its stored index is still correct after this removal.
                    logList.remove(i);
                    logList.remove(uninstallEntry.index);
                    SymLog.logDebug(TAG, "Found install and uninstall entry to filter for -app+app pattern \u200bat: (" + uninstallEntry.index + "," + i + ")");
                    return true;
                }
            }
        }

        long now = System.currentTimeMillis();
        // Uninstalls with no matching install are dropped if logged within the last ten minutes;
        // HashMap order decides which one goes, one per call.
        for (Map.Entry<String, PendingUninstall> entry : uninstallMap.entrySet()) {
            PendingUninstall item = entry.getValue();
            if (item.timestamp <= now && item.timestamp + PendingUninstall.TIME_LIMIT >= now) {
                logList.remove(item.index);
                SymLog.logDebug(TAG, "Found uninstall entry to filter for -app pattern \u200bat: (" + item.index + ")");
                return true;
            }
        }
        return false;
    }

    private static boolean isValidAction(String action) {
        switch(action) {
            case "install":
            case "upgrade":
            case "uninstall":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns null when the file does not exist, which the constructor turns into an empty
     * StorageData.
     */
    private StorageData readFile() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        FileReader reader = null;
        try {
            reader = new FileReader(new File(context.getFilesDir(), DATA_FILE_NAME));
            return gson.fromJson(reader, StorageData.class);
        } catch (FileNotFoundException e) {
            SymLog.logError(TAG, "file not found while exporting as lifecycle fact " + e.getMessage());
        } finally {
            closeQuietly(reader);
        }
        return null;
    }

    private boolean isEmpty() {
        // Treats an empty list like a missing one, so the export methods log and return null in
        // both cases.
        return data.logs == null || data.logs.isEmpty();
    }

    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException e) {
            SymLog.logError(TAG, "exception while closing closeable" + e.getMessage());
        }
    }

    /**
     * Position and time of an uninstall entry that may still be filtered out.
     */
    static class PendingUninstall {
        // 10 minutes in millis.
        static final long TIME_LIMIT = 600 * 1000;
        int index;
        long timestamp;

        PendingUninstall(int index,
            long timestamp) {
            this.index = index;
            this.timestamp = timestamp;
        }
    }
}
