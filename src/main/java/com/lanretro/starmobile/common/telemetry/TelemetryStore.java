package com.lanretro.starmobile.common.telemetry;

import com.lanretro.starmobile.common.format.TypeBasedFormat;

import java.io.File;
import java.util.List;

/**
 * TelemetryStore allows storage and retrieval of telemetry event files.
 */
public interface TelemetryStore {

    /**
     * Stores the given telemetry data into the telemetry queue.
     *
     *
     * @param writer writes the telemetry data to be stored.
     * @return the file to which the data was stored, or {@code null} if the data was not stored.
     */
    public File store(TypeBasedFormat writer);

    /**
     * Returns a list of telemetry files stored in the telemetry queue.
     */
    public List<File> getFiles();

    /**
     * Delete telemetry files
     * @param uploadfiles The files to be deleted
     */
    public void deleteFiles(final List<File> uploadfiles);

}
