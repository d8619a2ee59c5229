/*
 * Accepts files whose lower-cased name starts with "aptelemetry" and ends with "ping", so neither
 * check depends on case.
 */
package com.lanretro.starmobile.ncw.collector.util;

import java.io.File;
import java.io.FileFilter;

public final class CollectorTables$1 implements FileFilter {
    @Override
    public final boolean accept(File pFile) {
        return pFile.getName().toLowerCase().endsWith(
                "ping"
                )
                &&
            pFile.getName().toLowerCase().startsWith("aptelemetry");
    }
}
