/*
 * Deletes one app's cache directory on a background thread, then on the main thread updates the
 * owning component and reports to the item's listener. The background result is the size recorded
 * while scanning, or -1 when the call throws. finishDeletion removes the package from
 * cacheByPackage, filters that package's paths out of the loaded checked-path set before storing
 * it again, and clears the item's listener and task.
 */
package com.lanretro.devicecleaner;

import android.os.AsyncTask;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

class CacheDeleteTask extends AsyncTask<Void, Void, Long> {

    final LocalCacheItem owner;

    CacheDeleteTask(LocalCacheItem owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Long doInBackground(Void... args) {
        return runInBackground(args);
    }

    protected Long runInBackground(Void... args) {
        // Despite the getter's name, this value is the cache directory path, group 1 of
        // APP_CACHE_PATTERN, as LocalCacheCleanerComponent passes it to PackageCacheInfo.
        File dir = new File(owner.info.getPackageName());
        long result = 0L;
        // delete everything in the cache item
        try {
            FileUtils.c(dir);
            // The reported size comes from the scan totals, not from measuring what was actually
            // removed.
            result = owner.info.size;
        } catch (Exception ignored) {
            // -1 marks a failed deletion
            result = -1L;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Long result) {
        finishDeletion(result);
    }

    protected void finishDeletion(Long result) {
        final LocalCacheCleanerComponent component = owner.owner;

        // Locked because cleanFiles updates the same map from a background thread.
        synchronized (component) {
            component.cacheByPackage.remove(owner.packageName);
        }
        // remove app-specific cache from paths
        Set<String> pathsToRemove = new HashSet<>(0);
        Set<String> checkedPaths = component.loadCachedPaths();
        for (String path : checkedPaths) {
            Matcher appMatcher = LocalCacheCleanerComponent.APP_CACHE_PATTERN.matcher(path);
            // Group 2 is the package segment, so only paths under this package's cache directory
            // match.
            if (appMatcher.find() && owner.packageName.equals(appMatcher.group(2))) {
                pathsToRemove.add(path);
            }
        }
        checkedPaths.removeAll(pathsToRemove);
        component.storeCachedPaths(checkedPaths);

        if (owner.listener != null) {
            // A failed deletion is reported as started and then finished with 0 bytes, so the
            // listener never sees -1.
            if (result < 0) {
                owner.listener.onItemStarted(owner);
                result = 0L;
            }
            owner.listener.onItemFinished(owner, result);
        }
        // Clearing task lets a later LocalCacheItem.clean start a new deletion, since clean only
        // creates a task when none is set.
        owner.listener = null;
        owner.task = null;
    }
}
