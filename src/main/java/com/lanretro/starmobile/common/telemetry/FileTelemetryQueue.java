package com.lanretro.starmobile.common.telemetry;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.format.TypeBasedFormat;
import com.lanretro.starmobile.common.utils.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * FileTelemetryQueue allows storage and retrieval of telemetry event files in a directory.
 * This class abstracts out the filesystem operations to allow extensions.
 */
public abstract class FileTelemetryQueue implements TelemetryStore
{
    /**
     * The 17-digit millisecond timestamp is the unique part of every queue file name.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
    private final FileFilter fileFilter;
    private final String prefix;
    private final String suffix;
    private int fileCount;
    private File directory;

    protected FileTelemetryQueue(String filePrefix, String fileSuffix)
    {
        // -1 means not yet counted. prepareDirectory enumerates the directory whenever this is
        // negative.
        fileCount = -1;

        prefix = filePrefix;
        suffix = fileSuffix;

        fileFilter = new PrefixSuffixFileFilter(prefix, suffix);
    }

    static
    {
        // UTC keeps names independent of the device time zone, so they sort by creation time.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Renames the given temp file to a unique name based on the set prefix, current date and suffix
     *
     * @note this method must be called in a context where the monitor has been acquired for <tt>this</tt>
     *
     * @param oldFile
     *            the file that will be renamed. Must already exist
     * @return the new file name
     * @throws IOException
     *             if we cannot rename <tt>oldFile</tt> to a unique value
     */
    private File renameToUnique(File oldFile) throws IOException
    {
        File file = null;

        File dir = oldFile.getParentFile();

        // pick a name that does not exist yet
        while (file == null || file.exists())
        {
            long currentTime = System.currentTimeMillis();
            StarLog.debug("current time is " + currentTime);
            String stamp;
            synchronized (dateFormat)
            {
                stamp = dateFormat.format(new Date(currentTime));
            }
            String fileExt = prefix + stamp + suffix;
            file = new File(dir, fileExt);
        }

        // On failure the temp file is left for the finally block in store to delete.
        if (!oldFile.renameTo(file))
        {
            throw new IOException("Failed to rename temp file " + oldFile.getAbsolutePath() + " to " + file.getAbsolutePath());
        }
        // Counted only after a successful rename, so a failed store never raises the count.
        fileCount++;

        StarLog.debug("Stored telemetry file as: " + file.getAbsolutePath());

        return file;
    }

    @Override
    synchronized public File store(TypeBasedFormat writer)
    {
        File tempFile = null;

        try
        {
            if (prepareDirectory())
            {
                // fileCount is valid here because prepareDirectory just enumerated. When the queue
                // is full, nothing is written and null is returned.
                if (fileCount < getMaxFiles())
                {
                    // One fixed temp name. A leftover from an earlier failed store is removed
                    // first so writeTo starts clean.
                    tempFile = new File(directory, "~tel" + "0000" + ".tmp");

                    if (tempFile.exists())
                    {
                        FileUtils.deleteRecursively(tempFile);
                    }

                    writer.writeTo(tempFile);

                    return renameToUnique(tempFile);
                }
            }
        }
        catch (IOException ex)
        {
            StarLog.info("Failed to store telemetry: " + ex.getMessage());
        }
        finally
        {
            // After a successful rename nothing remains at this path. On failure this removes
            // partial output.
            FileUtils.deleteQuietly(tempFile);
        }

        return null;
    }

    @Override
    synchronized public List<File> getFiles()
    {
        File[] files = null;

        if (prepareDirectory())
        {
            files = directory.listFiles(fileFilter);

            if (files != null)
            {
                // Copied into a mutable list. The order follows listFiles and is unspecified.
                return new ArrayList<File>(Arrays.asList(files));
            }
        }

        // Also returned when the directory is unavailable. This list cannot be modified.
        return Collections.emptyList();
    }

    @Override
    synchronized public void deleteFiles(final List<File> uploadfiles)
    {
        if (prepareDirectory())
        {
            for (final File file : uploadfiles)
            {
                try
                {
                    // Each successful delete decrements the count. A failed delete leaves both the
                    // file and the count as they were.
                    FileUtils.deleteRecursively(file);
                    fileCount--;
                }
                catch (final IOException e)
                {
                    StarLog.warnWithThrowable("Unable to delete telemetry file %s", e, file);
                }
            }
        }
    }

    /**
     * Abstract method that returns the storage directory for telemetry event files.
     *
     * @return the directory to storage telemetry data in.
     */
    abstract protected File getDirectory();

    /**
     * Abstract method that returns the max number of files that the telemetry storage directory can hold.
     *
     * @return the maximum number of files that can be placed in queue.
     */
    abstract protected int getMaxFiles();

    private final boolean prepareDirectory()
    {
        boolean prepared = false;

        File dir = getDirectory();

        // Reference comparison, so a new File object for the same path also forces a recount.
        if (dir != directory)
        {
            directory = dir;
            fileCount = -1; // force a re-enumeration if the directory path changed
        }

        if (directory != null)
        {
            // A regular file at the directory path is deleted and replaced by a directory.
            if (!directory.isDirectory())
            {
                try
                {
                    if (directory.exists())
                    {
                        FileUtils.deleteRecursively(directory);
                    }
                    if (directory.mkdirs())
                    {
                        // mkdirs returning false leaves prepared false, so store, getFiles and
                        // deleteFiles all do nothing.
                        prepared = directory.isDirectory();
                    }
                }
                catch (IOException ex)
                {
                    StarLog.info("Failed to delete invalid telemetry directory.");
                    return false;
                }
                if (!prepared)
                {
                    StarLog.info("Failed to create telemetry directory.");
                }
            }
            else
            {
                prepared = true;
            }

            // Enumerates only once per directory. Later calls rely on the running count.
            if (prepared && fileCount < 0)
            {
                File[] files = directory.listFiles();

                if (files != null)
                {
                    fileCount = 0;

                    for (File file : files)
                    {
                        if (fileFilter.accept(file))
                        {
                            // all queue files are just counted, not validated
                            fileCount++;
                        }
                        else
                        {
                            // Every entry the filter rejects is removed, including the leftover
                            // temp file and anything not named prefix...suffix.
                            FileUtils.deleteQuietly(file);
                        }
                    }
                }
                else
                {
                    // fileCount stays -1, so the next call tries to enumerate again.
                    prepared = false;
                    StarLog.info("Failed to enumerate telemetry directory.");
                }
            }
        }
        else
        {
            StarLog.info("Telemetry is disabled because no storage directory was specified.");
        }

        return prepared;
    }

    private static final class PrefixSuffixFileFilter implements FileFilter
    {
        private final String prefix;
        private final String suffix;
        private final boolean fileOnly;

        public PrefixSuffixFileFilter (final String prefix, final String suffix)
        {
            this.prefix = prefix;
            this.suffix = suffix;
            // Always true, so directories never match even when their names do.
            this.fileOnly = true;
        }

        @Override
        public final boolean accept(final File file)
        {
            // Names are lowercased before matching, so a prefix or suffix with uppercase letters
            // never matches.
            final String name = FileUtils.toLower(file.getName());

            if (name.startsWith(prefix) && name.endsWith(suffix))
            {
                if (fileOnly)
                {
                    return file.isFile();
                }
                else
                {
                    return true;
                }
            }

            return false;
        }
    };
}
