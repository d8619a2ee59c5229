/*
 * Settings for FileAlfLogger: the level threshold, the log directory and file name, and the
 * rotation count and byte limit.
 */
package com.avast.android.utils.logging;

import com.avast.android.logging.AlfLogger;

/**
 * Configuration class used by the ALF logging mechanism to write to a file.
 */
public class FileAlfLoggerConfig {

    AlfLogger.Level level;
    String directory;
    String fileName;
    int count;
    int limit;

    /**
     * FileLoggerConfig builder
     */
    public static final class Builder {

    }

}
