package com.lanretro.starmobile.common.utils;

import java.util.zip.ZipEntry;

/**
 * One entry of an {@link ApkArchive}.
 */
public final class ArchiveEntry {
    final ZipEntry zipEntry;

    ArchiveEntry(ZipEntry zipEntry) {
        this.zipEntry = zipEntry;
    }

    public String getName() {
        return zipEntry.getName();
    }

    public long getSize() {
        return zipEntry.getSize();
    }

    public boolean isDirectory() {
        return zipEntry.isDirectory();
    }

    public long getCrc() {
        return zipEntry.getCrc();
    }

    /**
     * The next entry of the same name; ZipFile keeps one entry per name, so there is none.
     */
    public ArchiveEntry getNext() {
        return null;
    }

    @Override
    public String toString() {
        return getName();
    }
}
