/*
 * Holds the fields saved to and loaded from multiapplog.json; a null field was never set, which
 * isReady() checks.
 */
package com.lanretro.multiapplog;

import com.google.symgson.annotations.Expose;
import com.google.symgson.annotations.SerializedName;

import java.util.List;

/**
 * Contents of the storage file.
 */
class StorageData {
    @Expose
    @SerializedName(value = "auid")
    String auid;
    @Expose @SerializedName("path")
    String path;
    @Expose
    @SerializedName(value = "logs")
    List<LogEntry> logs;
}
