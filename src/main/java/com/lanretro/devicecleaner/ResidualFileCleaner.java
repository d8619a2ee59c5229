/*
 * Finds and removes files left behind by uninstalled apps. scan only wires up the collaborators
 * and the whitelist. release then starts the scan, cache refresh and telemetry tasks, which run
 * one after another on a single shared thread. Measuring and deleting both resolve stored
 * "sdcard:" paths against the real external storage directory, skip whitelisted paths and refuse
 * anything that resolves outside that directory. stop cancels the tasks, shuts the executor down
 * and drops the references.
 */
package com.lanretro.devicecleaner;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.util.Pair;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.android.ExternalStorageHelper;
import com.lanretro.cleansweep.residual.CacheEntry;
import com.lanretro.cleansweep.residual.ResidualCache;
import com.lanretro.cleansweep.residual.ResidualFileClient;
import com.lanretro.cleansweep.residual.ResidualFiles;
import com.lanretro.cleansweep.residual.TelemetryCache;
import com.lanretro.symlog.SymLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ResidualFileCleaner extends CleanerComponent
{
    Context context;
    ResidualFileClient cacheQuery;
    ResidualCache cacheEntryStore;
    TelemetryCache telemetryStore;
    CleanerComponentListener listener;
    AppInstallChecker installedApps;
    /**
     * Set by release and cleared only by ResidualScanTask when it delivers results or is
     * cancelled; while it is true, release starts nothing new.
     */
    boolean scanning;
    /**
     * Replaced wholesale by ResidualScanTask.deliverResults and shrunk by each
     * ResidualFileCleanerTask.clean.
     */
    final Collection<CleanerItem> tasks = new CopyOnWriteArrayList<>();
    /**
     * Holds queued or running tasks; each adds itself on start and removes itself on finish or
     * cancel, so cancelTasks reaches only live ones.
     */
    final Collection<AsyncTask<?, ?, ?>> asyncTasks = new CopyOnWriteArrayList<>();
    /**
     * One thread runs the background steps in submission order, including the store updates queued
     * by ResidualFileCleanerTask, so those steps do not run alongside each other.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor(new ResidualThreadFactory());
    private final Set<String> whiteList = new HashSet<>();
    private ExternalStorageHelper sdCardPaths;

    @Override
    void scan(Context context, CleanerComponentListener listener)
    {
        // Must run before release, getItemsFor or any cleaning, since those read the fields set
        // here.
        this.context = context;
        cacheQuery = new ResidualFileClient(this.context, executor);
        cacheEntryStore = new ResidualCache(this.context);
        telemetryStore = new TelemetryCache(this.context);
	this.listener = listener;
	this.installedApps = new AppInstallChecker(this.context);
        this.sdCardPaths = new ExternalStorageHelper();
        this.scanning = false;
        this.whiteList.addAll(buildWhiteList());
    }

    private Collection<String> buildWhiteList()
    {
        Collection<String> paths;
        // Entries carry the same "sdcard:" prefix as stored residual paths and are matched by
        // exact string equality, e.g. "sdcard:/Download"; a path below one of these folders does
        // not match.
        String rootDirectory = "sdcard:" + File.separator;

        paths = new HashSet<>();
        paths.add(rootDirectory + Environment.DIRECTORY_DOWNLOADS);
        paths.add(rootDirectory + Environment.DIRECTORY_MOVIES);
        paths.add(rootDirectory + Environment.DIRECTORY_MUSIC);
        paths.add(rootDirectory + Environment.DIRECTORY_PODCASTS);
        paths.add(rootDirectory + Environment.DIRECTORY_DCIM);
        paths.add(rootDirectory + Environment.DIRECTORY_RINGTONES);
        paths.add(rootDirectory + Environment.DIRECTORY_PICTURES);
        paths.add(rootDirectory + Environment.DIRECTORY_ALARMS);
        paths.add(rootDirectory + Environment.DIRECTORY_NOTIFICATIONS);

        logCollection("buildWhiteListedPaths", paths);
        return paths;
    }

    @Override
    void stop()
    {
	cancelTasks();
	tasks.clear();
	cacheQuery = null;
        if (cacheEntryStore != null)
        {
            cacheEntryStore.close();
            cacheEntryStore = null;
        }
	context = null;
	listener = null;
        scanning = false;
        whiteList.clear();
    }

    private void cancelTasks()
    {
	cacheQuery.clear();
	for (AsyncTask<?, ?, ?> task : asyncTasks)
	    task.cancel(true);
	asyncTasks.clear();
	executor.shutdown();
    }

    @Override
    String getComponentName()
    {
	return "ResidualFileCleaner";
    }

    @Override
    int getCategory()
    {
	return 2;
    }

    @Override
    Collection<CleanerItem> getItems()
    {
	return tasks;
    }

    @Override
    Collection<CleanerItem> getItemsFor(String packageName)
    {
        Collection<CleanerItem> tasksForAppUninstall;
        // Reads the cache only, so a task is offered whenever an entry exists for the package,
        // whatever its install state.
        CacheEntry cacheEntry = cacheEntryStore.findByPackage(packageName);
        logWithArgs("getTasksForAppUninstall: cacheEntry [%s]", cacheEntry);
        if (cacheEntry != null)
            tasksForAppUninstall = Collections.singletonList(new ResidualFileCleanerTask(this, cacheEntry));
        else
            tasksForAppUninstall = Collections.emptyList();
        return tasksForAppUninstall;
    }

    @Override
    void release()
    {
        // Called on every release, even when already scanning; onComponentStopped comes later from
        // ResidualScanTask.
        listener.onComponentStarted(this);

        if (!isScanning())
        {
            scanning = true;
            // Queued in this order on the single-thread executor, so the scan's background step
            // finishes before the refresh's starts, and telemetry is read after both.
            new ResidualScanTask(this).startTask();
            new CacheRefreshTask(this).startRefresh();
            new TelemetrySubmitTask(this).startSubmit();
        }
        else
        {
            logMessage("already scanning");
        }
    }

    static <T> List<List<T>> partitionList(Collection<T> input)
    {
        List<List<T>> result;

        if (input == null || input.isEmpty())
        {
            result = Collections.emptyList();
        }
        else
        {
            // Copied into an ArrayList so partitions can be taken by index; each batch holds at
            // most 50 items.
            result = new PartitionedList<>(new ArrayList<>(input), 50);

        }
        return result;
    }

    Pair<Collection<String>, Collection<String>> deleteResidualPaths(ResidualFiles residualFiles)
    {
        Collection<String> deletedFiles = new ArrayList<>();

        // Whitelisted entries are skipped and unresolvable ones give null; a path is reported only
        // when the call on its File returns true. Directories below follow the same steps.
        for (String file : residualFiles.getFiles())
        {
            if (whiteList.contains(file))
            {
                logWithArgs("deletedResidualFiles: skipping file [%s]", file);
                continue;
            }

            String fileToDelete = resolveSdPath(file);
            if ((fileToDelete != null) && org.apache.commons.a.b.b(new File(fileToDelete)))
            {
                deletedFiles.add(file);
            }
        }

        Collection<String> deletedDirectories = new ArrayList<>();

        for (String directory : residualFiles.getDirectories())
        {
            if (whiteList.contains(directory))
            {
                logWithArgs("deletedResidualFiles: skipping directory [%s]", directory);
                continue;
            }

            String directoryToDelete = resolveSdPath(directory);
            if ((directoryToDelete != null) && org.apache.commons.a.b.b(new File(directoryToDelete)))
            {
                deletedDirectories.add(directory);
            }
        }

        // first holds the deleted files and second the deleted directories, both as the stored
        // unresolved strings.
        return new Pair<>(deletedFiles, deletedDirectories);
    }

    /**
     * Whitelisted, unresolvable or missing paths add 0, so a total of 0 means nothing measurable
     * remains.
     */
    long calculateTaskSize(CacheEntry cacheEntry)
    {
        long taskSize = 0L;

        ResidualFiles residualFiles = cacheEntry.getResidualFiles();

        for (String file : residualFiles.getFiles())
        {
            taskSize += calculateFileSize(file);
        }

        for (String dir : residualFiles.getDirectories())
        {
            taskSize += calculateFileSize(dir);
        }

        return taskSize;
    }

    private long calculateFileSize(String path)
    {
        long fileSize = 0L;

        if (whiteList.contains(path))
        {
            logWithArgs("calculateFileSize: skipping path [%s]", path);
            return fileSize;
        }

        String fileToCheck = resolveSdPath(path);

        if (fileToCheck != null)
        {
            try
            {
                File file = new File(fileToCheck);
                // Only existing files are measured; any exception while measuring leaves the size
                // at 0.
                if (file.exists())
                    fileSize = org.apache.commons.a.b.f(file);
            }
            catch (Exception e)
            {
                // ignore if file does not exists
                logMessage("attempted to calculate size of file that does not exist");
            }
        }

        return fileSize;
    }

    /**
     * Only paths starting with "sdcard:" resolve; any other path yields null and is never measured
     * or deleted. Primary external storage is preferred with secondary storage as the fallback,
     * and unwritable storage yields null.
     */
    private String resolveSdPath(String path)
    {
        String resolved = null;

        if (path.startsWith("sdcard:"))
        {
            String externalStorage = sdCardPaths.getExternalStoragePath();
            if (externalStorage == null)
                externalStorage = sdCardPaths.findSecondaryStorage();

            if (!sdCardPaths.canWriteTo(externalStorage))
            {
                logMessage("SD Card is not writable");
                return null;
            }

            // Storage "/storage/emulated/0" and path "sdcard:/Android/data/x" give
            // "/storage/emulated/0/Android/data/x".
            resolved = externalStorage + path.substring("sdcard:".length());

            // Rejects paths such as "sdcard:/../other" whose canonical form leaves the storage
            // root.
            if (!isWithinDirectory(externalStorage, resolved))
            {
                logWithArgs("resolveSdPath: path outside of SD Card [%s]", path);
                return null;
            }
        }

        return resolved;
    }

    private static boolean isWithinDirectory(String baseDirectory, String path)
    {
        try
        {
            String basePath = new File(baseDirectory).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            // The trailing separator keeps a sibling such as "/storage/emulated/01" from matching
            // base "/storage/emulated/0". Equality lets the root itself pass, and a
            // canonicalization failure counts as outside.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    @Override
    void reset()
    {
        // Clears only the query client; collected items and running tasks are untouched.
        cacheQuery.clear();
    }

    @Override
    boolean isScanning()
    {
        return scanning;
    }

    void logWithArgs(String fmt, Object... args)
    {
        // fmt goes to String.format, so a literal % in a message must be written %%.
        SymLog.logDebug(getComponentName(), String.format(fmt, args));
    }

    final void logMessage(String message)
    {
        SymLog.logDebug(getComponentName(), message);
    }

    void logCollection(String header, Collection<?> collection)
    {
        logWithArgs("start [%s]", header);
        for (Object item : collection)
        {
            logMessage(item.toString());
        }
        logWithArgs("finished [%s]", header);
    }
}
