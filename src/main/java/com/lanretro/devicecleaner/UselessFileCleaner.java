/*
 * Finds leftover junk on external storage: files whose paths match configured rules, and empty
 * directories. init loads the rules from three parallel resource arrays. The scan roots are the
 * secondary storage, when it is writable, and the primary card. Each batch of paths is grouped by
 * rule name or into one empty-directory group, and each group becomes a clean task whose metadata
 * is a JSON array of its paths. cleanTasks decodes those arrays on a background task, deletes each
 * listed path and reports a task cleaned only if every still-existing path was removed.
 */
package com.lanretro.devicecleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@SuppressLint("StaticFieldLeak")
class UselessFileCleaner extends FileBasedCleanComponent {

    /**
     * One rule from resources: the category label, the compiled path pattern and the icon name
     * used for the task drawable.
     */
    private static class JunkRule {
        String name;
        Pattern pattern;
        String drawableName;
    }

    /**
     * Paths grouped under one label; files holds the raw paths in the order they were added.
     */
    private static class JunkGroup {
        String iconName;
        String label;
        List<String> files = new ArrayList<>();

        /**
         * Lengths are read from disk when this is called, so a file removed after collection adds
         * 0.
         */
        long getSize() {
            long totalSize = 0;
            for(String path: files) {
                totalSize += new File(path).length();
            }
            return totalSize;
        }
    }

    /**
     * A plain path without the "fsr:/" scheme, compared directly against the paths handed to
     * buildTasks.
     */
    private static final String androidDataPrefix =
            Environment.getExternalStorageDirectory() + "/Android/data/";

    /**
     * Standard public folders are never reported as empty directories, even when they hold
     * nothing.
     */
    private final List<String> excludedDirs = Arrays.asList(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).getAbsolutePath(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath()
    );


    private List<JunkRule> rules;

    @Override
    void init(Context context, ScanListener callback) {
        super.init(context, callback);
        loadRules();
    }

    /**
     * Categories, patterns and drawable names are read at the same index, so the length of
     * ulf_category sets the rule count. An invalid pattern string makes Pattern.compile throw
     * during init. Each TypedArray is recycled after use.
     */
    private void loadRules() {
        Resources resources = getContext().getResources();
        TypedArray categories = resources.obtainTypedArray(ResourceIds.ArrayRes.ulf_category);
        TypedArray patterns = resources.obtainTypedArray(ResourceIds.ArrayRes.ulf_pattern);
        TypedArray drawableNames = resources.obtainTypedArray(ResourceIds.ArrayRes.ulf_drawable);

        rules = new ArrayList<>();
        for(int i = 0; i < categories.length(); ++i) {
            JunkRule rule = new JunkRule();
            rule.name = categories.getString(i);
            rule.pattern = Pattern.compile(patterns.getString(i));
            rule.drawableName = drawableNames.getString(i);
            rules.add(rule);
        }

        categories.recycle();
        patterns.recycle();
        drawableNames.recycle();
    }

    @Override
    List<String> getScanRoots() {
        ArrayList<String> paths = new ArrayList<>();
        // A null or missing secondary path fails canWriteTo, and then only the primary card is
        // scanned; when the secondary path is present and writable, it is listed first.
        String secondaryPath = new ExternalStorage().findSecondaryStorage();

        if(new ExternalStorage().canWriteTo(secondaryPath)) {
            paths.add("fsr:/".concat(secondaryPath));
        }

        paths.add("fsr:/".concat(new ExternalStorage().getSdcardPath()));
        return paths;
    }

    @Override
    Collection<CleanTask> buildTasks(Collection<String> paths) {
        Map<String, JunkGroup> groups = new HashMap<>();
        for(String path: paths) {
            File file = new File(path);
            if(!file.exists())  continue;

            // Handle empty dirs
            if(file.isDirectory()) {
                // except default folders
                if(excludedDirs.contains(file.getAbsolutePath())) continue;

                // except Android/data/*
                if(path.startsWith(androidDataPrefix)) continue;

                // include it if the directory is empty
                File[] children = new File(path).listFiles();
                // listFiles returns null when listing fails, and such a directory is treated as
                // empty; a folder holding one file is skipped, while a folder holding none joins
                // the empty-directory group.
                if(null != children && children.length > 0) { // process only empty folder
                    continue;
                }
                // The localized label also serves as the map key, so all empty directories in a
                // batch share one task.
                String category = getContext().getString(ResourceIds.StringRes.empty_dir);
                JunkGroup group = groups.get(category);

                if(null == group) {
                    group = new JunkGroup();
                    group.iconName = "ic_folder";
                    group.label = category;
                }

                group.files.add(path);

                groups.put(category, group);
            } else {    // handle files
                // There is no break after a match, so a file matching several rules is added to
                // each of those groups and counted in each task's size; rules with the same name
                // share one group.
                for(JunkRule rule: rules) {
                    if(rule.pattern.matcher(path).find()) {
                        JunkGroup group = groups.get(rule.name);
                        if(null == group) {
                            group = new JunkGroup();
                            group.iconName = rule.drawableName;
                            group.label = rule.name;
                        }

                        group.files.add(path);
                        groups.put(rule.name, group);
                    }
                }
            }
        }

        if(groups.isEmpty()) {
            return Collections.emptyList();
        }

        // Groups are built per batch, so one rule can yield several tasks over a single scan.
        ArrayList<CleanTask> results = new ArrayList<>(groups.size());
        for(Map.Entry<String, JunkGroup> entry: groups.entrySet()) {
            JunkGroup group = entry.getValue();
            // The JSON path list stored as metadata is the only link between a task and its files
            // at clean time.
            results.add(CleanTask.builder()
                    .setTaskName(group.label)
                    .setComponentId(getPriority())
                    .setComponentName(getContext().getString(ResourceIds.StringRes.useless_file_component))
                    .setComponentClass(getId())
                    .setComponentPriority(2)
                    .setDrawable("resource:" + group.iconName)
                    .setFreeableSize(group.getSize()) // Calculate the size of all files
                    .setMetadata(new Gson().toJson(group.files))
                    .setSelected(true)
                    .build());
        }

        return  results;
    }

    @Override
    void cleanTasks(final Collection<CleanTask> tasks, final ResultCallback resultCallback) {
        executeAsync(this, new AsyncTask<Void, Void, Pair<Collection<CleanTask>, Collection<CleanTask>>>() {
            @Override
            protected Pair<Collection<CleanTask>, Collection<CleanTask>> doInBackground(Void... params) {
                return cleanFiles();
            }

            @Override
            protected void onPostExecute(Pair<Collection<CleanTask>, Collection<CleanTask>> results) {
                publishResult(results);
            }

            protected Pair<Collection<CleanTask>, Collection<CleanTask>> cleanFiles() {
                // Type token for ArrayList<String>, matching the list that buildTasks serialized
                // into metadata.
                Type paths = new TypeToken<java.util.ArrayList<String>>() {}.getType();
                Collection<CleanTask> cleaned = new ArrayList<>();
                Collection<CleanTask> failed = new ArrayList<>();
                for(CleanTask task: tasks) {
                    boolean allDeleted = true;
                    // A task whose paths have all vanished before cleaning deletes nothing and
                    // still counts as cleaned.
                    for(String filePath : (Collection<String>) new Gson().fromJson(task.getMetadata(), paths)) {
                        File tmpFile = new File(filePath);
                        // Paths already gone are skipped.
                        if(!tmpFile.exists()){
                            continue;
                        }

                        // Empty-directory entries are removed with File.delete, which only
                        // succeeds while they are still empty. Failed deletions mark the task failed.
                        boolean deleted = tmpFile.isDirectory() ? tmpFile.delete() : FileUtils.deleteQuietly(tmpFile);
                        if(!deleted) {
                            allDeleted = false;
                        }
                    }

                    // For a task with three paths where one deletion fails, the task goes to
                    // failed even though the other two files are already gone.
                    if(allDeleted) {
                        cleaned.add(task);
                    } else {
                        failed.add(task);
                    }
                }
                return new Pair<>(cleaned, failed);
            }

            protected void publishResult(Pair<Collection<CleanTask>, Collection<CleanTask>> results) {
                // Runs on the main thread through onPostExecute, passing cleaned tasks first and
                // failed tasks second.
                resultCallback.onCleaned(results.first, results.second);
            }
        }, new Void[0]);
    }

    @Override
    String getId() {
        return "UselessFileCleaner";
    }

    @Override
    String getName() {
        return "UselessFileCleanerServiceComponent";
    }

    @Override
    int getPriority() {
        return 5;
    }
}
