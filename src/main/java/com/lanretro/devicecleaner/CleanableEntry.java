/*
 * Collects the residual paths found for one key together with their summed size; ResidualFilesItem
 * later passes it to the owner for removal.
 */
package com.lanretro.devicecleaner;

import java.util.HashSet;
import java.util.Set;

class CleanableEntry {

    private long bytes;
    private Set<String> paths = new HashSet<>();

    final Set<String> getPaths() {
        return paths;
    }

    final long getBytes() {
        return bytes;
    }

    void addPath(String path) {
        paths.add(path);
    }

    void setBytes(long bytes) {
        this.bytes = bytes;
    }

}
