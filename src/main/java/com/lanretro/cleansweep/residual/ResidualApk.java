package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an apk containing residual files.
 */
final class ResidualApk {
    /**
     * Gson sets these final fields by reflection when parsing.
     */
    @SerializedName("status")
    private final int status;

    @SerializedName("package")
    private final String packageName;

    @SerializedName("sha2")
    private final String sha2;

    @SerializedName("signers")
    private final String[] signers;

    @SerializedName("version")
    private final int version;

    @SerializedName("paths")
    private final ResidualPath[] paths;

    /**
     * A simple constructor.
     * @param status
     *            the status of the apk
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
    ResidualApk(final int status, final String packageName, final String sha2, final String[] signers,
                final int version, final ResidualPath[] paths) {
        this.status = status;
        this.packageName = packageName;
        this.sha2 = sha2;
        this.signers = signers;
        this.version = version;
        this.paths = paths;
    }

    /**
     * Gets the status for the apk; negative values are reported as 0.
     * @return the status
     */
    int getStatus() {
        // Clamps below zero: -3 reads as 0, 5 stays 5.
        return status >= 0 ? status : 0;
    }

    boolean isResidual() {
        // True when any of the low four bits is set: 6 gives true, 16 gives false. It tests the
        // raw status, so -1 counts as residual although getStatus reports 0.
        return (status & 1) == 1 || (status & 2) == 2 || (status & 4) == 4 || (status & 8) == 8;
    }

    /**
     * Gets the application package name.
     * @return the package name
     */
    String getPackageName() {
        // A missing package name reads as "", never null.
        return packageName != null ? packageName : "";
    }

    /**
     * Gets the apk's hash.
     * @return the hash
     */
    String getSha2() {
        return sha2 != null ? sha2 : "";
    }

    /**
     * Gets hashes of apk's signatures.
     * @return the hashes; there can be more than 1 entries.
     */
    String[] getSigners() {
        return signers != null ? signers : ResidualResponse.EMPTY_SIGNERS;
    }

    /**
     * The version code of apk.
     * @return the version code
     */
    int getVersion() {
        // No default needed; a missing "version" parses as 0.
        return version;
    }

    /**
     * Contains all residual paths of this apk.
     * @return the residual file paths
     */
    ResidualPath[] getPaths() {
        // Returns a new empty array on each call when paths is missing.
        return paths != null ? paths : new ResidualPath[0];
    }
}
