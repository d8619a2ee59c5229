/*
 * Reports app cache files under the primary external storage's Android/data directory as clean
 * tasks, one per installed package per batch, and empties those cache directories on request. Each
 * batch of file paths is matched against cachePattern, and sizes are summed per package. Packages
 * unknown to the PackageManager are dropped, and each task stores its cache directory path as
 * metadata. cleanTasks reads that metadata back on a background task and deletes the directory
 * contents while keeping the directory itself.
 */
package com.lanretro.devicecleaner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.lanretro.symlog.Log2;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LocalCacheCleaner extends FileBasedCleanComponent {

    /**
     * match on data/com.xxxx.xxxx/cache/
     */
    private static final Pattern cachePattern = Pattern.compile("(.+/Android/data/(.+?)/cache/).+$");
    private static final String rootPath = "fsr:/" + Environment.getExternalStorageDirectory() +
            File.separator + "Android" + File.separator + "data" + File.separator;

    /**
     * Running total for one package; cacheDir comes from the first file seen for that package, and
     * later files only add to totalSize.
     */
    static class AppCacheEntry {
        String cacheDir;
        long totalSize;

        AppCacheEntry(String cacheDir) {
            this.cacheDir = cacheDir;
            this.totalSize = 0;
        }

        void addSize(long newSize) {
            totalSize += newSize;
        }

        long getSize() {
            return totalSize;
        }

        public String getCacheDir() {
            return cacheDir;
        }
    }

    @Override
    List<String> getScanRoots() {
        return Collections.singletonList(rootPath);
    }

    @Override
    Collection<CleanTask> buildTasks(Collection<String> paths) {
        // The map lives for a single batch, so files of one package that arrive in different
        // batches produce separate tasks, each with only that batch's size.
        Map<String, AppCacheEntry> cacheMap = new HashMap<>();
        for(String path: paths) {
            File file = new File(path);
            // Only existing regular files are counted; directories and paths that vanished after
            // collection are skipped.
            if(!file.exists() || file.isDirectory()) continue;

            Matcher matcher = cachePattern.matcher(path);
            // For "/storage/emulated/0/Android/data/com.example.app/cache/img/a.png", group 1 is
            // "/storage/emulated/0/Android/data/com.example.app/cache/" and group 2 is
            // "com.example.app"; files outside a cache folder, such as under files/, do not match.
            if(matcher.find()) {
                String cacheDir = matcher.group(1);
                String pkgName = matcher.group(2);
                AppCacheEntry entry = null;
                if(cacheMap.containsKey(pkgName)){
                    entry = cacheMap.get(pkgName);
                } else {
                    entry = new AppCacheEntry(cacheDir);
                }

                entry.addSize(file.length());
                cacheMap.put(pkgName, entry);
            }
        }

        if(cacheMap.isEmpty()) {
            return Collections.emptyList();
        }

        PackageManager pm = getContext().getPackageManager();
        List<CleanTask> results = new ArrayList<>();
        for(Map.Entry<String, AppCacheEntry> entry: cacheMap.entrySet()) {
            String pkgName = entry.getKey();
            CharSequence title;
            try {
                // Flag 0 asks for no extra fields; a package that is not installed throws, is
                // logged and gets no task.
                ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
                title = pm.getApplicationLabel(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                Log2.error("LocalCacheCleanerServiceComponent", pkgName + " is not found.");
                continue;
            }

            // Falls back to the package name when the app has no label.
            if(TextUtils.isEmpty(title)) {
                title = pkgName;
            }

            AppCacheEntry appEntry = entry.getValue();

            // The cache directory path placed in metadata is what cleanTasks later empties.
            results.add(CleanTask.builder()
                    .setTaskName(getContext().getString(ResourceIds.StringRes.device_cleaner_local_app_cache_extension, title.toString()))
                    .setComponentId(getPriority())
                    .setComponentName(getContext().getString(ResourceIds.StringRes.cache_component))
                    .setComponentClass(getId())
                    .setComponentPriority(5)
                    .setFreeableSize(appEntry.getSize())
                    .setDrawable("apk:" + pkgName)
                    .setMetadata(appEntry.getCacheDir())
                    .setSelected(true)
                    .build());
        }
        return results;
    }

    @Override
    void cleanTasks(final Collection<CleanTask> tasks, final ResultCallback resultCallback) {
        executeAsync(this, new AsyncTask<Void, Void, Pair<Collection<CleanTask>, Collection<CleanTask>>>() {
            @Override
            protected Pair<Collection<CleanTask>, Collection<CleanTask>> doInBackground(Void... params) {
                return cleanFiles();
            }

            @Override
            protected void onPostExecute(Pair<Collection<CleanTask>, Collection<CleanTask>> result) {
                publishResult(result);
            }

            protected Pair<Collection<CleanTask>, Collection<CleanTask>> cleanFiles() {
                Collection<CleanTask> cleaned = new ArrayList<>();
                Collection<CleanTask> failed = new ArrayList<>();
                for(CleanTask task: tasks) {
                    try {
                        // A task whose path no longer exists or is not a directory is reported
                        // failed; cleanDirectory removes the contents but keeps the directory, and
                        // its exceptions also mark the task failed.
                        File cacheDir = new File(task.getMetadata());
                        if(cacheDir.isDirectory() && cacheDir.exists()) {
                            FileUtils.cleanDirectory(cacheDir);
                            cleaned.add(task);
                        } else {
                            failed.add(task);
                        }
                    } catch (IOException|IllegalArgumentException e) {
                        failed.add(task);
                    }
                }
                return Pair.create(cleaned, failed);
            }

            protected void publishResult(Pair<Collection<CleanTask>, Collection<CleanTask>> result) {
                // Runs on the main thread through onPostExecute, passing cleaned tasks first and
                // failed tasks second.
                resultCallback.onCleaned(result.first, result.second);
            }
        }, new Void[0]);
    }

    @Override
    String getId() {
        return "LocalCacheCleaner";
    }

    @Override
    String getName() {
        return "LocalCacheCleanerServiceComponent";
    }

    @Override
    int getPriority() {
        return 1;
    }
}
