/*
 * Wraps the property reader for one scanned package with an archive that is opened on demand.
 * getArchive opens the file named by the file-path property once, then caches either the archive
 * or the failure. close releases the archive and clears both fields, so a later getArchive call
 * tries again.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;
import android.util.SparseArray;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.ApkException;
import com.lanretro.starmobile.common.utils.ApkPropertyReader;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PackageProperties;
import com.lanretro.starmobile.common.utils.ApkArchive;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class ApkScanContext extends ApkPropertyReader {
    private ApkArchive zipFile = null;
    private ApkException zipError = null;

    public ApkScanContext(Context context, SparseArray<Object> params) {
        super(context, params);
    }

    /**
     * Retrieves scan parameters.
     */
    @SuppressWarnings("unchecked")
    public static SparseArray<Object> toScanParams(Map<Integer, Object> params) {
        // A prepared parameter array under key 4 of the caller's map is used as is. Otherwise a
        // new array is built that copies the values of keys 1 and 2 under two fixed keys.
        SparseArray<Object> runtimeParams = (SparseArray<Object>) params
                .get(4);
        if (runtimeParams == null) {
            runtimeParams = new SparseArray<>();
            runtimeParams.put(-33554432,
                    params.get(1));
            runtimeParams.put(-33554428,
                    params.get(2));
        }
        return runtimeParams;
    }

    @Override
    public synchronized ApkArchive getArchive() throws ApkException {
        // A failed open is remembered, so later calls rethrow the same exception instead of
        // reopening the file, until close clears it.
        if (zipError != null) {
            throw zipError;
        }
        if (zipFile == null) {
            File filePath = super.computeProperty(PackageProperties.filePath);
            try {
                zipFile = new ApkArchive(filePath);
                StarLog.verbose("Created the ZipFile object: %s", filePath.getAbsolutePath());
            } catch (IOException e) {
                zipError = new ApkException("Failed to create ZipFile for " + filePath.getAbsolutePath()
                        + ": " + e.getMessage(), e);
                throw zipError;
            }
        }
        return zipFile;
    }

    @Override
    public void close() throws IOException {
        FileUtils.closeZip(zipFile);
        zipFile = null;
        zipError = null;
    }
}
