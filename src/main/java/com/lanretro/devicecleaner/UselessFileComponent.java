/*
 * Finds leftover files on external storage and sorts them into groups for cleaning. getFilePaths
 * resets the groups and returns the scan roots. cleanFiles places each batch of found paths either
 * in a shared group for qualifying empty directories or in a group for every configured category
 * whose pattern the path matches, and buildItems wraps each group in a UselessFileItem. Categories
 * are loaded from resources only when a scan reaches its first regular file, and stop drops both
 * groups and categories so the next scan rebuilds them.
 */
package com.lanretro.devicecleaner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Environment;

import com.lanretro.android.ExternalStorageHelper;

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

class UselessFileComponent extends AbstractCleanerComponent {
    private static final String androidDataPrefix = Environment.getExternalStorageDirectory() + "/Android/data/";

    /**
     * Standard public directories are compared by File.equals so that they are kept even when
     * empty.
     */
    private static final File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    private static final File alarmsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS);
    private static final File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    private static final File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    private static final File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    private static final File notificationsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS);
    private static final File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    private static final File podcastsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS);
    private static final File ringtonesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);

    Map<String, UselessFileGroup> groups;
    private List<UselessFileCategory> categories;

    @Override
    void stop() {
        super.stop();

        groups = null;
        categories = null;
    }

    @Override
    long cleanFiles(Collection<String> files) {
        int size = files.size();
        if (size == 0) {
            return 0;
        }
        if (groups == null) {
            groups = new HashMap<>(size);
        }
        // Collects the paths kept in this call; it replaces the caller's collection at the end and
        // stops a file that matches several categories from being counted twice.
        Set<String> cleanedPaths = new HashSet<>(size);

        long bytes = 0;
        for (String path : files) {
            File f = new File(path);
            if (!f.exists()) {
                continue;
            }

            if (f.isDirectory()) {
                // skip non-empty directories as well as the standard public and app data directories
                File[] subFiles = f.listFiles();
                // listFiles returns null when the directory cannot be read, so such a directory is
                // treated as empty.
                if (subFiles != null && subFiles.length > 0) {
                    continue;
                }
                if (f.equals(downloadsDir) || f.equals(alarmsDir) || f.equals(dcimDir) || f.equals(moviesDir)
                        || f.equals(musicDir) || f.equals(notificationsDir) || f.equals(picturesDir)
                        || f.equals(podcastsDir) || f.equals(ringtonesDir) || path.startsWith(androidDataPrefix)) {
                    continue;
                }

                // create default group for empty folders
                String name = getContext().getString(StringResources.empty_dir);
                UselessFileGroup group = groups.get(name);
                if (group == null) {
                    group = new UselessFileGroup(UselessFileComponent.this);
                    group.iconRes = DrawableResources.ic_folder;
                    group.label = name;
                }
                // The size is added only when the path is new to the group, but the path is kept
                // for this call either way.
                if (group.paths.add(path)) {
                    bytes += f.length();
                }
                groups.put(name, group);
                cleanedPaths.add(path);
                continue;
            }

            // Loaded lazily, so a scan that finds only directories never reads the category
            // resources.
            if (categories == null) {
                loadCategories(getContext());
            }

            // A file is tested against every category, and find accepts a match anywhere in the
            // path. A file can join several groups but its size counts once: a 100-byte file that
            // matches two categories adds 100 to bytes and appears in both groups.
            for (UselessFileCategory category : categories) {
                Matcher matcher = category.pattern.matcher(path);
                if (matcher.find()) {

                    UselessFileGroup group = groups.get(category.name);
                    if (group == null) {
                        group = new UselessFileGroup(UselessFileComponent.this);
                        group.iconRes = category.iconRes;
                        group.label = category.name;
                    }
                    // Counted only the first time the path is kept in this scan.
                    if (group.paths.add(path) && cleanedPaths.add(path)) {
                        bytes += f.length();
                    }
                    groups.put(category.name, group);
                }
            }
        }

        files.clear();
        files.addAll(cleanedPaths);

        return bytes;
    }

    @Override
    String getComponentName() {
        return "UselessFileCleanerServiceComponent";
    }

    @Override
    int getCategory() {
        return 5;
    }

    @Override
    Collection<CleanerItem> buildItems() {
        List<CleanerItem> result = new ArrayList<>();
        if (groups != null) {
            for (String key : groups.keySet()) {
                result.add(new UselessFileItem(UselessFileComponent.this, groups.get(key)));
            }
        }
        return result;
    }

    @Override
    List<String> getFilePaths() {
        // A fresh map for each scan discards the groups from the previous scan.
        groups = new HashMap<>(0);

        List<String> result = new ArrayList();
        String sdPath = new ExternalStorageHelper().findSecondaryStorage();
        // The secondary storage root is scanned only when it is writable; primary external storage
        // and the downloads directory are always added.
        if (new ExternalStorageHelper().canWriteTo(sdPath)) {
            result.add("fsr:/".concat(sdPath));
        }
        result.add("fsr:/".concat(new ExternalStorageHelper().getExternalStoragePath()));
        result.add("fsr:/".concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()));
        return result;
    }

    /**
     * The three resource arrays are read in parallel, so entry i of each describes the same
     * category, and the pattern and icon arrays must be at least as long as the category array.
     */
    private void loadCategories(Context context) {
        categories = new ArrayList<>(0);

        Resources resource = context.getResources();
        TypedArray categoryArray = resource.obtainTypedArray(ResourceIds.ulf_category);
        TypedArray patternArray = resource.obtainTypedArray(ResourceIds.ulf_pattern);
        TypedArray iconArray = resource.obtainTypedArray(ResourceIds.ulf_drawable);

        for (int i = 0; i < categoryArray.length(); i++) {
            UselessFileCategory category = new UselessFileCategory(UselessFileComponent.this);
            category.name = categoryArray.getString(i);
            category.pattern = Pattern.compile(patternArray.getString(i));
            category.iconRes = iconArray.getResourceId(i, 0);
            categories.add(category);
        }

        // TypedArray objects must be recycled after use so that the framework can reuse them.
        categoryArray.recycle();
        patternArray.recycle();
        iconArray.recycle();
    }
}
