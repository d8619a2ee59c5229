package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

/**
 * The parsing shell for uninstaller server responses.
 */
final class ResidualResponse {
    private static final ResidualApk[] EMPTY_RESIDUALS = new ResidualApk[0];
    /**
     * Shared with ResidualApk.getSigners so a missing signers list does not allocate.
     */
    static final String[] EMPTY_SIGNERS = new String[0];

    @SerializedName("apks")
    private ResidualApk[] apks;

    /**
     * Gets all apks for residual files.
     * @return the apks
     */
    ResidualApk[] getApks() {
        // A missing or null "apks" reads as an empty array, so callers iterate without null
        // checks.
        return apks != null ? apks : EMPTY_RESIDUALS;
    }
}
