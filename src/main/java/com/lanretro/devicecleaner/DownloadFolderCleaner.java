/*
 * Finds the files under the public Download directory, skipping APKs and directory paths, and
 * turns each into an unselected CleanTask whose metadata holds the file's absolute path. init must
 * run first: it sets the single scan root and the directory path that cleanTasks never removes.
 * Cleaning runs on the component's executor, deletes each file by its metadata path, removes its
 * parent folder when that folder is left empty and is not the Download directory, and reports both
 * lists on the main thread.
 */
package com.lanretro.devicecleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The Clean component for cleaning the non-APK files under "Download" folder.
 */
@SuppressLint({"StaticFieldLeak"})
class DownloadFolderCleaner extends FileBasedCleanComponent
{
    // One root when the Download directory is available, otherwise empty.
    private List<String> scanPaths;

    // the Download folder itself is never deleted
    private String downloadDirPath;

    @Override
    String getId()
    {
        return "DownloadFolderCleaner";
    }

    @Override
    public String getName()
    {
        return "DownloadFolderCleanerServiceComponent";
    }

    @Override
    public int getPriority()
    {
        return 4;
    }

    @Override
    void init(Context context, ScanListener scanListener)
    {
        super.init(context, scanListener);

        // Public Download directory on external storage
        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // A null directory leaves no scan roots and downloadDirPath null.
        if (downloadFolder != null)
        {
            downloadDirPath = downloadFolder.getAbsolutePath();
            // The literal fsr:/ prefix is part of the root string returned by getScanRoots.
            String downloadPath = MessageFormat.format("fsr:/{0}", downloadFolder.getAbsolutePath());
            scanPaths = Collections.singletonList(downloadPath);
        }
        else
        {
            scanPaths = Collections.emptyList();
        }
    }

    @Override
    List<String> getScanRoots()
    {
        return scanPaths;
    }

    @Override
    Collection<CleanTask> buildTasks(Collection<String> filePaths)
    {
        List<CleanTask> tasks = new ArrayList<>();

        for (String path : filePaths)
        {
            // Upper-casing with Locale.ENGLISH keeps the check independent of the device language,
            // so Setup.apk and setup.APK are both skipped.
            if (path.endsWith(File.separator) || path.toUpperCase(Locale.ENGLISH).endsWith(".APK"))
            {
                continue; // do not include folder path and apk file path
            }

            File file = new File(path);
            // A reported path may already be gone by the time tasks are built.
            if (!file.exists())
            {
                continue; // ignore file which does not exist
            }

            // The task name is only the file name, so two files with the same name in different
            // subfolders are equal tasks and share one repository row. A zero-length file reports
            // a freeable size of 4 rather than 0, while a 2048-byte file reports 2048.
            CleanTask task = CleanTask.builder()
                    .setTaskName(file.getName())
                    .setComponentName(getContext().getString(R.string.download_folder_component))
                    .setComponentId(getPriority())
                    .setComponentClass(getId())
                    .setComponentPriority(0)
                    .setDrawable("file:" + file.getAbsolutePath())
                    .setMetadata(file.getAbsolutePath())
                    .setFreeableSize(file.length() > 0 ? file.length() : 4)
                    .setSelected(false)
                    .build();

            tasks.add(task);
        }

        return tasks;
    }

    @Override
    void cleanTasks(Collection<CleanTask> tasks, final CleanComponent.ResultCallback resultCallback)
    {
        final Collection<CleanTask> tasksTotal = tasks;
        executeAsync(this, new AsyncTask<Void, Void, Pair<Collection<CleanTask>, Collection<CleanTask>>>()
        {

            @Override
            protected Pair<Collection<CleanTask>, Collection<CleanTask>> doInBackground(Void... params)
            {
                final List<CleanTask> completedTasks = new ArrayList<>();
                final List<CleanTask> failedTasks = new ArrayList<>();

                for (CleanTask task : tasksTotal)
                {
                    String path = task.getMetadata();
                    File file = new File(path);

                    // deleteQuietly returns false instead of throwing, so a failed delete only
                    // moves the task to failedTasks.
                    if (!FileUtils.deleteQuietly(file))
                    {
                        failedTasks.add(task);
                        continue;
                    }

                    File parentFile = file.getParentFile();

                    // note: we don't delete download internal folder.
                    if (!TextUtils.equals(parentFile.getAbsolutePath(), downloadDirPath))
                    {
                        // Only a parent other than the Download directory gets here; listFiles
                        // returns null for a non-directory or on an I/O error, and that case is
                        // treated like an empty folder.
                        File[] files = parentFile.listFiles();

                        if (files == null || files.length == 0)
                        {
                            FileUtils.deleteQuietly(parentFile);
                        }
                    }

                    // A task counts as completed once its file is deleted, whether or not the
                    // parent folder removal succeeds.
                    completedTasks.add(task);
                }

                return new Pair<>((Collection<CleanTask>) completedTasks, (Collection<CleanTask>) failedTasks);
            }

            @Override
            protected void onPostExecute(Pair<Collection<CleanTask>, Collection<CleanTask>> result)
            {
                // Runs on the main thread after the background pass.
                resultCallback.onCleaned(result.first, result.second);
            }
        });
    }
}
