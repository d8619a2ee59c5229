/*
 * Stores serialized byte blobs, one file each, in a named subfolder of the app's no-backup storage
 * and hands them back to subclasses as byte arrays. persist applies the file cap from getMaxSize
 * by discarding files, writes a new file and remembers its name in lastFileName; loadLastPersisted
 * and writeFile use that name to read and rewrite the latest file. migrateLegacy moves files once
 * per process from the older backed-up folder under context.getDir into the no-backup folder.
 * Methods that touch files synchronize on the instance.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.android.burger.util.LH;
import com.avast.android.utils.io.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BasePersistedManager {
    /**
     * Shared root under both storage locations; folderName separates record and event files
     * beneath it.
     */
    private static final String ROOT_FOLDER_NAME = "BurgerMessages";
    protected final String folderName;

    /**
     * Name of file with the latest persisted data.
     */
    protected volatile String lastFileName;

    /**
     * Decides whether we want to migrate data only once per the process live to prevent
     * duplicate migration and further duplicate data sending.
     */
    private final AtomicBoolean migrationPending = new AtomicBoolean(true);

    protected BasePersistedManager(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Discards some oldest files. Must be called before {@link #persist(Context, byte[])}.
     *
     * @param context Context.
     */
    private void discardOldFiles(Context context) {
        // A null listing means the directory could not be read; nothing is discarded then.
        File[] files = getDirectory(context, true, true).listFiles();
        if (files == null) {
            return;
        }
        // Names start with the creation millis, so name order puts the oldest files first.
        Arrays.sort(files);

        final int maxFileCount = getMaxSize();

        // Example: with a cap of 500 and 500 files, the first 250 entries of the listing are
        // deleted before the new file is written; with 7 files and a cap of 7, integer division
        // deletes 3. Failed deletions are only logged.
        if (files.length >= maxFileCount) {
            LH.burgerLogger.warn("Queue full, discarding records");
            for (int i = 0, l = files.length / 2; i < l; i++) {
                if (!files[i].delete()) {
                    LH.burgerLogger.error("Failed to delete old file " + files[i].getAbsolutePath());
                }
            }
        }
    }

    protected synchronized void clearAll(Context context) {
        // Reset first so that appending to the last record cannot target a file that is being
        // deleted.
        lastFileName = null;

        File[] files = getDirectory(context, true, true).listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (!file.delete()) {
                LH.burgerLogger.error("Failed to delete file " + file.getAbsolutePath());
            }
        }
    }

    protected abstract int getMaxSize();

    /**
     * Clears legacy storage directory.
     */
    @SuppressWarnings ("ResultOfMethodCallIgnored")
    protected synchronized void deleteLegacyFiles(Context context) {
        try {
            // create is false so an absent legacy subfolder is not made just to be deleted;
            // context.getDir still creates the legacy root, which the parent cleanup below removes
            // when empty.
            File folder = getDirectory(context, false, false);
            if (folder.exists()) {
                // clear all files in folder
                FileUtils.cleanDirectory(folder);
                // delete empty folder
                if (!folder.delete()) {
                    LH.burgerLogger.warn("Failed to delete legacy folder");
                }
            }

            // try to delete parent directory if empty
            File parentDir = folder.getParentFile();
            if (parentDir != null && parentDir.exists()) {
                File[] files = parentDir.listFiles();
                if (files != null && files.length == 0) {
                    // Removed only when empty, so another subclass's legacy folder under the same
                    // root survives.
                    parentDir.delete();
                }
            }
        } catch (Exception e) {
            // removal failure is only logged
            LH.burgerLogger.error(e, "Failed to delete legacy files");
        }
    }

    protected boolean hasLegacyFolder(Context context) {
        // getDir creates the legacy root if needed; only the presence of the subfolder decides the
        // answer.
        return getDirectory(context, false, false).isDirectory();
    }

    protected synchronized ArrayList<byte[]> loadPersisted(Context context) {
        return loadPersistedBytes(context, true);
    }

    /**
     * noBackup true reads the current folder, false the legacy one used only by migration. Empty
     * files are skipped, and a file that fails to read is logged and left on disk.
     */
    protected synchronized ArrayList<byte[]> loadPersistedBytes(Context context, boolean noBackup) {
        final ArrayList<byte[]> result = new ArrayList<>();
        final File[] files = getDirectory(context, noBackup, true).listFiles();

        if (files == null) {
            return result;
        }

        for (File file : files) {
            byte[] eventBytes;
            try {
                eventBytes = FileUtils.readBytes(file);
                if (eventBytes.length != 0) {
                    result.add(eventBytes);
                }
            } catch (FileNotFoundException e) {
                LH.burgerLogger.error(e, "Unable to locate persisted " + folderName);
            } catch (IOException e) {
                LH.burgerLogger.error(e, "Unable to load persisted " + folderName);
            }
        }

        return result;
    }

    /**
     * Loads last persisted file's data as byte array.
     *
     * @param context Context
     * @return Byte array, or null, if there is no file to load from.
     */
    protected byte[] loadLastPersisted(Context context) throws IOException {
        // Same monitor as the synchronized methods, so the name cannot be cleared between the
        // check and the read.
        synchronized (this) {
            if (lastFileName != null) {
                File file = new File(getDirectory(context, true, true), lastFileName);
                return FileUtils.readBytes(file);
            }
        }

        // null means nothing was persisted in this process or the store has since been cleared.
        return null;
    }

    protected void migrateLegacy(Context context) {
        // migrate data only once
        if (migrationPending.getAndSet(false)) {
            try {
                if (hasLegacyFolder(context)) {
                    ArrayList<byte[]> legacyRecords = loadPersistedBytes(context, false);
                    boolean allCopied = true;
                    // save them in the new directory
                    for (byte[] record : legacyRecords) {
                        // Each legacy blob is persisted again under a new name, which also applies
                        // the file cap and moves lastFileName to the last copied file.
                        if (!persist(context, record)) {
                            allCopied = false;
                        }
                    }

                    // delete the records after they are copied over
                    if (allCopied) {
                        deleteLegacyFiles(context);
                    }
                }
            } catch (Exception e) {
                LH.burgerLogger.debug(e, "Failed to migrate legacy data");
            }
        }
    }

    /**
     * Saves record. Call loadRecords() to access the saved records.
     *
     * @param context Android context.
     * @param bytes Serialized record to be saved.
     *
     * @return true, when the record has been successfully saved, false otherwise.
     */
    protected boolean persist(Context context, byte[] bytes) {
        synchronized (this) {
            discardOldFiles(context);
            // The current millis followed by a random UUID keeps names written in the same
            // millisecond distinct.
            String filename = System.currentTimeMillis() + UUID.randomUUID().toString();
            try {
                if (writeFile(context, bytes, filename)) {
                    // Updated only after a successful write.
                    lastFileName = filename;
                    return true;
                }
            } catch (FileNotFoundException e) {
                LH.burgerLogger.error(e, "Unable to locate file for persisting of " + folderName);
            } catch (IOException e) {
                LH.burgerLogger.error(e, "Unable to save " + folderName);
            }
        }

        return false;
    }

    /**
     * Saves record. Call loadRecords() to access the saved records.
     *
     * @param context Android context.
     * @param bytes Serialized record to be saved.
     * @param filename Name of the file to save data to.
     *
     * @return true, when the data exist and were successfully saved, false otherwise.
     */
    protected boolean writeFile(Context context, byte[] bytes, String filename) throws IOException {
        synchronized (this) {
            File parentFile = getDirectory(context, true, true);
            // Returns false without writing when the folder could not be created.
            if (parentFile.isDirectory()) {
                FileUtils.writeBytes(new File(parentFile, filename), bytes);
                return true;
            }
        }

        return false;
    }

    /**
     * Gets directory where the persisted message are stored.
     *
     * @param context The context to work in.
     * @param noBackup Controls whether the directory is allowed to be part of data backup. If true,
     * resulting directory will be excluded from data backups.
     * @param create Forces the method to create the folder if it does not exist yet.
     *
     * @return Directory for persisted Burger message.
     */
    protected File getDirectory(Context context, boolean noBackup, boolean create) {
        // Contents of getNoBackupFilesDir are excluded from Android backup; getDir is the legacy,
        // backed-up location.
        final File dir = noBackup ? new File(context.getNoBackupFilesDir(), ROOT_FOLDER_NAME)
                : context.getDir(ROOT_FOLDER_NAME, 0);

        // Only the no-backup root is created here; getDir creates its own root.
        if (noBackup && !dir.exists()) {
            if (!dir.mkdir()) {
                LH.burgerLogger.warn("Unable to create directory for Burger " + dir.getAbsolutePath());
            }
        }

        final File folder = new File(dir, folderName);

        if (create) {
            if (!folder.exists() && !folder.mkdir()) {
                LH.burgerLogger.warn("Unable to create directory for Burger " + folder.getAbsolutePath());
            }

            if (!folder.isDirectory()) {
                LH.burgerLogger.warn("Invalid directory specified for persistence.");
            }
        }

        // Returned even when creation failed, so callers check isDirectory or handle a null
        // listing.
        return folder;
    }
}
