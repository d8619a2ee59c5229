package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

/**
 * The residual file path.
 */
final class PathPayload {
    /**
     * Uses the same JSON keys as ResidualPath, so a reported path has the shape the server sent.
     */
    @SerializedName("path")
    private final String path;

    @SerializedName("type")
    private final int type;

    @SerializedName("action")
    private final int action;

    /**
     * A simple constructor.
     *
     * @param path
     *            the file path
     * @param type
     *            the file type
     * @param action
     *            the action for the file
     */
    PathPayload(final String path, final int type, final int action) {
        this.path = path;
        this.type = type;
        this.action = action;
    }
}
