package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

/**
 * One element of the request's "apks" array. sha2 and signers may be null and are then left out of
 * the JSON; version is 0 when unknown.
 */
class ApkInfo {
    @SerializedName("package")
    private String packageName;

    @SerializedName("sha2")
    private String sha2;

    @SerializedName("signers")
    private String[] signers;

    @SerializedName("version")
    private int version;

    /**
     * A simple constructor.
     *
     * @param packageName
     *            the application package name
     * @param sha2
     *            the apk's hash. Can be null.
     * @param signers
     *            the hashes of all signers of the apk. Can be null.
     * @param version
     *            the apk version
     */
    ApkInfo(String packageName, String sha2, String[] signers, int version) {
        this.packageName = packageName;
        this.sha2 = sha2;
        this.signers = signers;
        this.version = version;
    }
}
