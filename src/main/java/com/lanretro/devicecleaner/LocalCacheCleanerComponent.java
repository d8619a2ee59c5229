/*
 * Finds per-app cache files under external storage's Android/data tree and totals their sizes by
 * package. getFilePaths empties the package map and gives the iterator one root; cleanFiles is
 * called for each batch from a background task, and once in scan for the cached paths, adding
 * matching file sizes into cacheByPackage and narrowing the batch to those paths. buildItems turns
 * a snapshot of the map into one LocalCacheItem per installed package. cacheByPackage is shared
 * across threads, so each access in this class locks on the component.
 */
package com.lanretro.devicecleaner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The local cache cleaner component will scan and clean up local
 * app-specific cache data that is stored on sdcard
 */
class LocalCacheCleanerComponent extends AbstractCleanerComponent {

    /**
     * Example: /sdcard/Android/data/com.a.b/cache/img/1.png gives group 1
     * "/sdcard/Android/data/com.a.b/cache/" and group 2 "com.a.b"; the trailing .+ means the cache
     * directory itself never matches.
     */
    static final Pattern APP_CACHE_PATTERN = Pattern.compile("(.+/Android/data/(.+?)/cache/).+$");
    /**
     * Built once at class load from the external storage path, with the fsr:/ prefix in front and
     * Android/data/ after it.
     */
    private static final String CACHE_ROOT_PREFIX = "fsr:/" + Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "data" + File.separator;
    /**
     * Keyed by package name; each value accumulates sizes across all batches of one scan.
     */
    Map<String, PackageCacheInfo> cacheByPackage = new HashMap<>();

    @Override
    void stop() {
        super.stop();
        synchronized (this) {
            cacheByPackage.clear();
        }
    }

    @Override
    long cleanFiles(Collection<String> filePaths) {
        // this method must be thread-safe as it gets called from a background thread
        Map<String, String> parents = new HashMap<>();
        Map<String, Long> sizes = new HashMap<>();
        long bytes = 0;
        Set<String> newPaths = new HashSet<>(filePaths.size());
        for (String path : filePaths) {
            File file = new File(path);
            // Missing files and directories are skipped and also left out of the rewritten batch.
            if (!file.exists() || file.isDirectory()) {
                continue;
            }
            Matcher m = APP_CACHE_PATTERN.matcher(path);
            if (m.find()) {
                String parent = m.group(1);
                String cachedPackage = m.group(2);
                Long size = sizes.get(cachedPackage);
                if (size == null) {
                    size = 0L;
                    parents.put(cachedPackage, parent);
                }
                // Example: files of 100 and 300 bytes under com.a.b leave sizes at 400 for that
                // package and add 400 to the batch total.
                sizes.put(cachedPackage, size + file.length());
                bytes += file.length();
                newPaths.add(path);
            }
        }
        // Batch totals are added onto existing entries, since each batch covers different files of
        // the same scan.
        synchronized (this) {
            for (Map.Entry<String, Long> entry : sizes.entrySet()) {
                String cachedPackage = entry.getKey();
                PackageCacheInfo info = cacheByPackage.get(cachedPackage);
                if (info == null) {
                    info = new PackageCacheInfo(parents.get(cachedPackage));
                    cacheByPackage.put(cachedPackage, info);
                }
                info.addSize(entry.getValue());
            }
        }
        // The caller's collection is rewritten in place, so it must be mutable; afterwards it
        // holds only the matched cache files, which the caller then stores as checked.
        filePaths.clear();
        filePaths.addAll(newPaths);
        return bytes;
    }

    @Override
    String getComponentName() {
        return "LocalCacheCleanerServiceComponent";
    }

    @Override
    int getCategory() {
        return 1;
    }

    @Override
    Collection<CleanerItem> buildItems() {
        Collection<CleanerItem> items;
        Set<Map.Entry<String, PackageCacheInfo>> cached;
        // A copy is taken under the lock so the PackageManager lookups below run without holding
        // it.
        synchronized (this) {
            if (cacheByPackage.isEmpty()) {
                return new ArrayList<>(0);
            } else {
                cached = new HashSet<>(cacheByPackage.entrySet());
            }
        }

        items = new ArrayList<>(cached.size());
        PackageManager manager = getContext().getApplicationContext().getPackageManager();
        for (Map.Entry<String, PackageCacheInfo> entry : cached) {
            ApplicationInfo ai;
            String pkg = entry.getKey();
            CharSequence appName;
            try {
                ai = manager.getApplicationInfo(pkg, 0);
                appName = manager.getApplicationLabel(ai);
            } catch (PackageManager.NameNotFoundException e) {
                SymLog.logWarn("LocalCacheCleanerServiceComponent", pkg + " is not found.");
                // Packages that are no longer installed get no item, but their entry stays in the
                // map.
                continue;
            }
            if (TextUtils.isEmpty(appName)) {
                // An empty app label falls back to the package name.
                appName = pkg;
            }
            PackageCacheInfo packageCacheInfo = entry.getValue();
            LocalCacheItem cacheItem = new LocalCacheItem(this, appName.toString(), pkg, packageCacheInfo);
            // add this item to the generic item collection
            items.add(cacheItem);
        }
        return items;
    }

    @Override
    List<String> getFilePaths() {
        synchronized (this) {
            // A new scan starts from empty totals; release calls this right before creating the
            // iterator.
            cacheByPackage.clear();
        }

        List<String> paths = new ArrayList<>(1);
        paths.add(CACHE_ROOT_PREFIX);
        return paths;
    }

}
