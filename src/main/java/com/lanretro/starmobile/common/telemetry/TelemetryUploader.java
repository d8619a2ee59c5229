package com.lanretro.starmobile.common.telemetry;

import com.lanretro.starmobile.common.network.UrlConnectionWrapper;

import java.io.File;
import java.util.List;

/**
 * TelemetryUploader provides an interface to upload telemetry information from the
 * telemetry store.
 */
public interface TelemetryUploader {

    /**
     * Sets the batch size used for uploading the telemetry file
     */
    public void setBatchSize(int batchSize);
    
    /**
     * Determines if the Uploader is busy uploading data to the server
     */
    public boolean isBusy();
    
    /**
     * Uploads the stored telemetry data to the server
     */
    public boolean upload(TelemetryStore queue, UrlConnectionWrapper urlConnection);
    
    /**
     * Returns the time of the last upload attempt
     */
    public long getLastUploadTime();
    
    /**
     * Upload telemetry data in batches
     *
     * @param queue
     * the telemetry store queue
     * @param urlConnection
     * the connection to upload to
     * @return
     * the list of the sent files
     */
    public List<File> uploadBatch(TelemetryStore queue, UrlConnectionWrapper urlConnection);

    // Returns the creation time of the oldest unsent file
    public long getFirstFileTime();

    // Returns the amount of bytes sent 
    public long getBytesSent();

    // Returns the number of files pending to be sent 
    public int getPendingCount();

    // Returns the number of failed uploads
    public int getFailureCount();

}
