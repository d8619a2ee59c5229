/*
 * Builds the list of leftover files from uninstalled apps for TempFilesComponent on a background
 * thread. It first reads two bundled assets, residual paths per package and package-to-app-name
 * pairs, and fills owner.pathsByPackage keyed by app name for packages that are not installed. It
 * then checks each path once, adding a ResidualFilesItem and a CleanableEntry for every key whose
 * existing files total more than zero bytes. Each measured size is published and relayed to the
 * owner's callback on the main thread, and finishScan clears owner.scanTask, records the first run
 * as done and tells the callback the component stopped.
 */
package com.lanretro.devicecleaner;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.lanretro.cleansweep.residual.ResidualFileClient;
import com.lanretro.cleansweep.residual.ResidualFiles;
import com.lanretro.symlog.SymLog;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class ResidualFileScanTask extends AsyncTask<Void, Long, Void> {

    final TempFilesComponent owner;

    ResidualFileScanTask(TempFilesComponent owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... args) {
        return runScan(args);
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        reportProgress(values);
    }

    @Override
    protected void onPostExecute(Void v) {
        finishScan(v);
    }

    protected Void runScan(Void... params) {
        // The file list must be complete before items are built, since buildResidualItems reads
        // and then discards owner.pathsByPackage.
        buildResidualFileList();
        buildResidualItems();
        return null;
    }


    @SuppressWarnings("checkstyle:magicnumber")
    private void buildResidualFileList() {
        SymLog.logDebug("InitialCleanService", "buildResidualFileList starts: " + SystemClock.currentThreadTimeMillis());
        final String topresidualfilefv = "top_residualfiles_sdcard.json";
        final String appdetails = "app_details.json";
        InputStream istopresidual = null;
        InputStream isappdetails = null;
        BufferedReader readadcfile = null;
        try {
            istopresidual = owner.context.getAssets().open(topresidualfilefv);
            // If either asset cannot be opened, the IOException branch below leaves an empty map.
            isappdetails = owner.context.getAssets().open(appdetails);
            readadcfile = new BufferedReader(new InputStreamReader(istopresidual, Charset.forName("UTF-8")));

            ResidualFileClient fc = new ResidualFileClient(owner.context, null);

            Collection<ResidualFiles> resultsfile = fc.parse(readadcfile);

            //Read App details data
            JsonArray appDetailElements = new JsonParser()
                    .parse(new JsonReader(new InputStreamReader(isappdetails, Charset.forName("UTF-8"))))
                    .getAsJsonObject().getAsJsonArray("appDetails");
            HashMap<String, String> appDetailMap = new HashMap<String, String>();

            for(JsonElement ad :appDetailElements) {
                AppDetail appDetails = new Gson().fromJson(ad, AppDetail.class);
                // A later entry with the same package name overwrites the earlier app name.
                appDetailMap.put(appDetails.getPackageName(), appDetails.getAppName());
            }

            // A package missing from app_details.json maps to a null key, and packages sharing a
            // key have their paths merged.
            owner.pathsByPackage = new HashMap<>(0);

            for (ResidualFiles rf: resultsfile) {
                // Only packages absent from the device contribute paths.
                if (!owner.isPackageInstalled(rf.getPackageName())) {
                    String key = appDetailMap.get(rf.getPackageName());
                    Collection<String> paths = owner.collectPaths(rf);
                    Collection<String> previous = owner.pathsByPackage.get(key);
                    if (previous != null) {
                        // Example: two packages both named "Foo" with paths [a] and [b] end up
                        // under "Foo" as [a, b]; the merge goes into a new list so neither source
                        // collection is changed.
                        Collection<String> merged = new ArrayList<>(previous);
                        merged.addAll(paths);
                        paths = merged;
                    }
                    owner.pathsByPackage.put(key, paths);
                }

            }
      } catch (IOException e) {
        // On a read or parse error the failure is logged and an empty map is used if none was
        // built; the streams are still closed in finally.
        SymLog.logError("InitialCleanService", e.getMessage(), e);
        if (owner.pathsByPackage == null) {
            owner.pathsByPackage = new HashMap<>(0);
        }
        } finally {
            IOUtils.closeQuietly(readadcfile);
            IOUtils.closeQuietly(istopresidual);
            IOUtils.closeQuietly(isappdetails);
        }

        SymLog.logDebug("InitialCleanService", "buildResidualFileList ends: " + SystemClock.currentThreadTimeMillis());
    }
    private void buildResidualItems() {
        Map<String, CleanableEntry> entries = new HashMap<>();
        Set<String> allPaths = new HashSet<>();

        for (Map.Entry<String, Collection<String>> entry : owner.pathsByPackage.entrySet()) {
            long bytes = 0L;
            CleanableEntry ce = new CleanableEntry();
            // Because allPaths spans every key, a path listed under two keys counts only for
            // whichever key the map iterates first.
            for (String path : entry.getValue()) {
                if (!allPaths.add(path)) { // don't let path get scanned twice
                    continue;
                }
                File fn = new File(path);
                if (fn.exists()) {
                    // An existing path is kept in the entry even when it measures zero bytes; only
                    // positive sizes are published and summed.
                    ce.addPath(path);
                    long fileSize = owner.measureFile(fn);
                    if (fileSize > 0) {
                        publishProgress(fileSize);
                        bytes += fileSize;
                    }
                }
            }
            if (bytes > 0) {
                // The null key, packages without an app name, is shown under the generic residual
                // files label.
                ResidualFilesItem item = new ResidualFilesItem(owner, entry.getKey() == null ? owner.context.getString(R.string.residual_files) : entry.getKey(), bytes);
                owner.items.add(item);
                ce.setBytes(bytes);
                entries.put(entry.getKey(), ce);
            }
        }
        // When nothing was found, owner.cleanableEntries is left as it was rather than replaced.
        if (entries.size() > 0) {
            owner.cleanableEntries = Collections.synchronizedMap(entries);
        }

        // The map is emptied and released once items exist, so it is rebuilt on every scan.
        owner.pathsByPackage.clear();
        owner.pathsByPackage = null;
        allPaths.clear();
    }

    protected void reportProgress(Long... values) {
        Long val = values[0];
        if (val != null) {
            // Each published value is one file's size, passed on as it arrives rather than as a
            // running total.
            owner.callback.onComponentFinished(owner, val.longValue());
        }
    }

    protected void finishScan(Void v) {
        owner.scanTask = null;
        // Mode 0 opens the preferences privately; apply writes the first_run flag asynchronously.
        owner.context.getSharedPreferences("INITIAL_CLEAN_SERVICE_COMPONENT", 0).edit().putBoolean("first_run", false).apply();
        SymLog.logDebug("InitialCleanService", "scan completed");
        owner.callback.onComponentStopped(owner);
    }
}
