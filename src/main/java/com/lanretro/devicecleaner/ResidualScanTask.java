/*
 * Builds the cleanable items for apps that are cached but no longer installed. The background step
 * compares cached entries with installed packages and drops candidates whose paths measure 0
 * bytes. onPostExecute then replaces the owner's item list, clears the scanning flag and tells the
 * listener the component stopped. Cancellation skips the item update but still clears the flag and
 * notifies the listener.
 */
package com.lanretro.devicecleaner;

import android.os.AsyncTask;

import com.lanretro.cleansweep.residual.CacheEntry;
import com.lanretro.cleansweep.residual.ResidualFiles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

class ResidualScanTask extends AsyncTask<Void, Void, Collection<? extends CleanerItem>>
{
    final ResidualFileCleaner owner;

    ResidualScanTask(ResidualFileCleaner owner)
    {
        this.owner = owner;
    }

    @Override
    protected Collection<? extends CleanerItem> doInBackground(Void... params)
    {
        return scanResiduals(params);
    }

    @Override
    protected void onPostExecute(Collection<? extends CleanerItem> cleanerItems)
    {
        deliverResults(cleanerItems);
    }

    void startTask()
    {
        owner.asyncTasks.add(executeOnExecutor(owner.executor));
    }

    protected Collection<? extends CleanerItem> scanResiduals(Void... dontUse)
    {
        Collection<String> appsInInstalled = owner.installedApps.getInstalledPackages();
        Collection<CacheEntry> appsInCache = owner.cacheEntryStore.getAll();

        owner.logCollection("createTasks: appsInCache", appsInCache);

        Collection<ResidualFileCleanerTask> newTasks = createNewTasks(appsInInstalled, appsInCache);

        owner.logCollection("createTasks: newTasks", newTasks);

        Collection<CleanerItem> filteredTasks = filterTasks(newTasks);

        return filteredTasks;
    }

    private Collection<ResidualFileCleanerTask> createNewTasks(Collection<String> appsInInstalled,
                                                               Collection<CacheEntry> appsInCache)
    {
        Collection<ResidualFileCleanerTask> newTasks = new ArrayList<>();

        for (CacheEntry cacheEntry : appsInCache)
        {
            // For example, if the cache holds a, b and c and only b is installed, tasks are made
            // for a and c.
            if (!appsInInstalled.contains(cacheEntry.getPackageName()))
                newTasks.add(new ResidualFileCleanerTask(owner, cacheEntry));
        }

        return newTasks;
    }

    private Collection<CleanerItem> filterTasks(Collection<ResidualFileCleanerTask> newTasks)
    {
        Collection<CleanerItem> filteredTasks = new ArrayList<>();

        for (ResidualFileCleanerTask newTask : newTasks)
        {
            CacheEntry cacheEntry = newTask.getEntry();

            // An entry with nothing measurable left is purged from the cache and recorded in
            // telemetry with empty filter lists, so it is not offered and later scans skip it.
            if ((owner.calculateTaskSize(cacheEntry)) <= 0L)
            {
                owner.cacheEntryStore.removeByPackage(cacheEntry.getPackageName());

                ResidualFiles residualFiles = cacheEntry.getResidualFiles();
                owner.telemetryStore.save(
                    residualFiles.withFilters(Collections.emptyList(), Collections.emptyList()));
            }
            else
            {
                filteredTasks.add(newTask);
            }
        }
        return filteredTasks;
    }

    /**
     * Mirrors deliverResults without the item update, so release can start again and the listener
     * still gets a stop event.
     */
    protected void onCancelled()
    {
        owner.asyncTasks.remove(this);
        owner.scanning = false;
        owner.listener.onComponentStopped(owner);
    }

    protected void deliverResults(Collection<? extends CleanerItem> filteredTasks)
    {
        owner.logCollection("createTasks: filteredTasks", filteredTasks);

        owner.asyncTasks.remove(this);
        // onPostExecute runs on the main thread; clear followed by addAll replaces the previous
        // scan's items entirely.
        owner.tasks.clear();
        owner.tasks.addAll(filteredTasks);
        // Cleared just before the listener call, so the listener sees the new items and a finished
        // scan.
        owner.scanning = false;
        owner.listener.onComponentStopped(owner);
    }
}
