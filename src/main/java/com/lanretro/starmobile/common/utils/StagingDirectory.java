/*
 * Represents one named subdirectory of a parent with a fixed index. The constructor does not
 * create the directory; getDirectory creates it on demand. clear removes it entirely, so the next
 * getDirectory call recreates it empty.
 */
package com.lanretro.starmobile.common.utils;

import java.io.File;
import java.io.IOException;

public class StagingDirectory {
    private int index;

    private File parentDir;
    private File dir;

    public StagingDirectory(File parentDir, String name, int index) {
        this.parentDir = parentDir;
        this.index = index;
        dir = new File(this.parentDir, name);
    }

    public int getIndex() {
        return index;
    }

    public void clear() throws IOException {
        FileUtils.deleteRecursively(dir);
    }

    /**
     * Creates the directory and any missing parents if it is absent; if the path exists but is not
     * a writable directory, it is deleted and recreated once, otherwise an IOException is thrown.
     */
    public File getDirectory() throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("failed to create directory: " + dir.getAbsolutePath());
        }

        if (!dir.isDirectory() || !dir.canWrite()) {
            FileUtils.deleteRecursively(dir);
            if (!dir.mkdir() || !dir.isDirectory() || !dir.canWrite()) {
                throw new IOException("failed to create a writable directory: " + dir.getAbsolutePath());
            }
        }
        return dir;
    }

    public String getPath() {
        return dir.getAbsolutePath();
    }
}
