package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of residual file detection.
 */
final class ApkRequest {
    private static final ApkInfo[] EMPTY_APKS = new ApkInfo[0];
    private static final String[] EMPTY_SIGNERS = new String[0];

    /**
     * Gson leaves this key out of the JSON when the array is null.
     */
    @SerializedName("apks")
    private ApkInfo[] apks;

    /**
     * A simple constructor.
     * @param apks the apk payload
     */
    ApkRequest(ApkInfo[] apks) {
        this.apks = apks;
    }
}
