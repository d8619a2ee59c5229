/*
 * Fills the residual cache for installed packages that have no entry yet. startRefresh queues the
 * task on the owner's single-thread executor and registers it in owner.asyncTasks. The background
 * step finds the missing packages, queries them in batches of 50 and saves one CacheEntry per
 * usable result. Finishing or cancellation removes the task from asyncTasks again.
 */
package com.lanretro.devicecleaner;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.lanretro.cleansweep.residual.CacheEntry;
import com.lanretro.cleansweep.residual.ResidualFiles;
import com.lanretro.cleansweep.residual.ResultCallback;

import java.util.Collection;
import java.util.HashSet;

class CacheRefreshTask extends AsyncTask<Void, Void, Void>
{
    final ResidualFileCleaner owner;

    CacheRefreshTask(ResidualFileCleaner owner)
    {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return refreshCache(params);
    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        onRefreshDone(aVoid);
    }

    void startRefresh()
    {
        // executeOnExecutor returns this task, so the object tracked here is the same one that
        // onCancelled and onRefreshDone later remove.
        owner.asyncTasks.add(executeOnExecutor(owner.executor));
    }

    protected Void refreshCache(Void... dontUse)
    {
        Collection<String> appsNotInCache = getMissingEntries();

        owner.logCollection("updateCache: appsNotInCache", appsNotInCache);

        // No missing packages means no batches and no query; 120 missing packages give three
        // queries of 50, 50 and 20.
        for (Collection<String> batch : ResidualFileCleaner.partitionList(appsNotInCache))
        {
            owner.cacheQuery.queryResidualFiles(batch, new ResultCallback<Collection<ResidualFiles>>()
            {
                @Override
                public void onSuccess(Collection<ResidualFiles> queryOnCompleted)
                {
                    owner.logCollection("updateCache: queryOnCompleted", queryOnCompleted);

                    for (ResidualFiles residualFiles : queryOnCompleted)
                    {
                        String packageName = residualFiles.getPackageName();

                        String appName = owner.installedApps.getAppName(packageName);
                        Drawable appIcon = owner.installedApps.getIcon(packageName);

                        // A result without both a name and an icon is dropped, so that package
                        // stays missing and is queried again on the next refresh.
                        if ((appName != null) && (appIcon != null))
                        {
                            CacheEntry cacheEntry = new CacheEntry(packageName, appName, appIcon, residualFiles);
                            owner.cacheEntryStore.save(cacheEntry);
                        }
                    }
                }

                @Override
                public void onFailure()
                {
                    owner.logMessage("updateCache: queryOnFailed");
                }
            });
        }

        return null;
    }

    private Collection<String> getMissingEntries()
    {
        Collection<String> appsInInstalled = owner.installedApps.getInstalledPackages();
        Collection<CacheEntry> appsInCache = owner.cacheEntryStore.getAll();
        // A HashSet copy collapses duplicates and keeps the owner's installed collection untouched
        // by the removals below.
        Collection<String> result = new HashSet<>(appsInInstalled);

        for (CacheEntry cacheEntry : appsInCache)
        {
            result.remove(cacheEntry.getPackageName());
        }

        return result;
    }

    @Override
    protected void onCancelled()
    {
        owner.asyncTasks.remove(this);
    }

    protected void onRefreshDone(Void ignored)
    {
        owner.asyncTasks.remove(this);
    }
}
