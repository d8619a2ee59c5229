/*
 * Creates a parent directory holding two StagingDirectory entries, "ping" at index 0 and "pong" at
 * index 1, and tracks which one was staged last. The current directory is the one after the
 * staging index: with the initial index -1 it is ping, after setStagingIndex(0) it is pong, and
 * after setStagingIndex(1) it is ping again. setStagingIndex clears the new current directory so
 * that it starts empty.
 */
package com.lanretro.starmobile.common.utils;

import com.lanretro.starmobile.common.StarLog;

import java.io.File;
import java.io.IOException;

/**
 * Manages the two alternating staging directories ("ping" and "pong").
 */
public class StagingDirectories {
    private StagingDirectory[] directories;
    private int stagingIndex;

    /**
     * Only the named directory is created, not missing parents; an existing entry that is not a
     * writable directory is deleted and recreated.
     */
    public StagingDirectories(File parent, String name) throws IOException {
        File file = new File(parent, name);

        if (!file.exists() && !file.mkdir()) {
            throw new IOException("failed to create directory: " + file.getAbsolutePath());
        }

        if (!file.isDirectory() || !file.canWrite()) {
            FileUtils.deleteRecursively(file);
            if (!file.mkdir() || !file.isDirectory() || !file.canWrite()) {
                throw new IOException("failed to create directory: " + file.getAbsolutePath());
            }
        }
        directories = new StagingDirectory[2];
        directories[0] = new StagingDirectory(file, "ping", 0);
        directories[1] = new StagingDirectory(file, "pong", 1);
        // -1 means nothing is staged yet; getDirectoryAfter and getDirectoryAt both map negative
        // indexes to ping.
        stagingIndex = -1;
    }

    public int getStagingIndex() {
        return stagingIndex;
    }

    public StagingDirectory getDirectoryAfter(int index) {
        if (index < 0) {
            return directories[0];
        }
        // With two directories, index 0 maps to pong and index 1 maps to ping.
        return directories[(index + 1) % directories.length];
    }

    public StagingDirectory getCurrentDirectory() {
        return getDirectoryAfter(stagingIndex);
    }

    /**
     * Non-negative indexes are used directly, so only 0 and 1 are valid here.
     */
    public StagingDirectory getDirectoryAt(int index) {
        if (index < 0) {
            return directories[0];
        }
        return directories[index];
    }

    public void setStagingIndex(int index) {
        StarLog.debug("change staging index to " + index);
        stagingIndex = index;
        try {
            // A failed clear is only logged, so the new index takes effect even if old contents
            // remain.
            getCurrentDirectory().clear();
        } catch (IOException ioe) {
            StarLog.info(ioe.getMessage());
        }
    }
}
