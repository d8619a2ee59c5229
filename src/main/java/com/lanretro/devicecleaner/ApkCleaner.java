/*
 * A cleaning component for APK files: it names two storage roots to scan, turns scanned paths
 * ending in .apk into selected CleanTasks sized by file length, and deletes the chosen files on a
 * background AsyncTask, reporting the succeeded and failed tasks to the callback once all
 * deletions are done.
 */
package com.lanretro.devicecleaner;

import android.os.AsyncTask;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

class ApkCleaner extends FileBasedCleanComponent {
    @Override
    List<String> getScanRoots() {
        // Each root carries an fsr: prefix before its path, one for the secondary storage and one
        // for the sdcard path.
        List<String> roots = Arrays.asList(String.format(Locale.US, "fsr:%s",
                new ExternalStorage().findSecondaryStorage()),
                String.format(Locale.US, "fsr:%s",
                        new ExternalStorage().getSdcardPath()));
        return roots;
    }

    @Override
    Collection<CleanTask> buildTasks(Collection<String> files) {
        List<CleanTask> apkCleanTaskList = new ArrayList<>();
        for (String filePath : files) {
            // The match ignores case, so a file ending in .Apk counts; paths that no longer exist
            // or that are directories are dropped.
            if (filePath.toUpperCase(Locale.US).endsWith(".APK")) {
                File file = new File(filePath);
                if (file.exists() && !file.isDirectory()) {
                    CleanTask cleanTask = CleanTask.builder()
                            .setTaskName(filePath)
                            .setComponentName(getContext().getString(R.string.apk_component))
                            .setComponentId(getPriority())
                            .setComponentClass(getId())
                            .setDrawable("resource:ic_placeholder")
                            .setFreeableSize(new File(filePath).length())
                            .setMetadata(filePath)
                            .setSelected(true)
                            .build();
                    apkCleanTaskList.add(cleanTask);
                }
            }
        }
        return apkCleanTaskList;
    }

    @Override
    void cleanTasks(final Collection<CleanTask> tasks, final CleanComponent.ResultCallback callback) {
        executeAsync(this, new AsyncTask<Void, Void, Pair<Collection<CleanTask>, Collection<CleanTask>>>() {
            @Override
            protected Pair<Collection<CleanTask>, Collection<CleanTask>> doInBackground(Void... params) {
                List<CleanTask> succeeded = new ArrayList<>();
                List<CleanTask> failed = new ArrayList<>();
                for (CleanTask task : tasks) {
                    String path = task.getMetadata();
                    long status = new MediaFileDeleter(getContext(), new File(path)).deleteFile();
                    // A non-negative result from deleteFile counts as success; any negative value
                    // marks the task as failed.
                    if (status >= 0) {
                        succeeded.add(task);
                    } else {
                        failed.add(task);
                    }
                }
                return new Pair<Collection<CleanTask>, Collection<CleanTask>>(succeeded, failed);
            }

            @Override
            protected void onPostExecute(Pair<Collection<CleanTask>, Collection<CleanTask>> result) {
                // AsyncTask runs onPostExecute on the main thread, so the callback receives both
                // lists there.
                callback.onCleaned(result.first, result.second);
            }
        }, new Void[0]);
    }

    @Override
    String getId() {
        return "ApkCleaner";
    }

    @Override
    String getName() {
        return "ApkCleanerServiceComponent";
    }

    @Override
    int getPriority() {
        // The same value is written into each task's component id in buildTasks.
        return 3;
    }
}
