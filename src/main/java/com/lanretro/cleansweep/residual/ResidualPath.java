package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

/**
 * The residual file's path information from server.
 */
final class ResidualPath {
    @SerializedName("path")
    private String path;

    @SerializedName("type")
    private int type;

    @SerializedName("action")
    private int action;

    /**
     * Gets the full file path.
     *
     * @return the file path
     */
    String getPath() {
        // A missing path reads as "".
        return path != null ? path : "";
    }

    /**
     * Gets the file type: 1 for a file, 2 for a directory.
     *
     * @return the file type
     */
    int getType() {
        return type;
    }

    /**
     * Only type 1 and type 2 are recognized; any other value makes both isFile and isDirectory
     * false.
     */
    boolean isFile() {
        return type == 1;
    }

    boolean isDirectory() {
        return type == 2;
    }

    int getAction() {
        // Passed to telemetry unchanged through PathPayload.
        return action;
    }
}
