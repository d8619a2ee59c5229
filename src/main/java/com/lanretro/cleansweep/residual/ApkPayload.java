package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

/**
 * One telemetry element, using the same JSON keys as ApkInfo plus "paths". When ResidualRequest
 * builds it, sha2 and signers are never null, although the constructor accepts null.
 */
final class ApkPayload {
    @SerializedName("package")
    private final String packageName;

    @SerializedName("sha2")
    private final String sha2;

    @SerializedName("signers")
    private final String[] signers;

    @SerializedName("version")
    private final int version;

    @SerializedName("paths")
    private final PathPayload[] paths;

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
     * @param paths
     *            the residual file paths
     */
    ApkPayload(final String packageName, final String sha2, final String[] signers,
               final int version, final PathPayload[] paths) {
        this.packageName = packageName;
        this.sha2 = sha2;
        this.signers = signers;
        this.version = version;
        this.paths = paths;
    }
}
