/*
 * Builds the telemetry body serialized under "apks". Each ResidualFiles entry with package details
 * becomes an ApkPayload that copies the name, hash, signers, version and paths.
 */
package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The residual file telemetry.
 */
final class ResidualRequest {
    @SerializedName("apks")
    private final ApkPayload[] apks;

    /**
     * A simple constructor.
     *
     * @param rawData
     *            the raw data
     */
    ResidualRequest(final Collection<ResidualFiles> rawData) {
        // Null entries and entries without package details are skipped, so the resulting array can
        // be shorter than the input, or empty.
        final Collection<ApkPayload> temp = new ArrayList<>();
        for (final ResidualFiles data : rawData) {
            if (data == null) {
                continue;
            }

            final ResidualApk details = data.getAppPackageInfo();
            if (details != null) {
                temp.add(new ApkPayload(
                        details.getPackageName(),
                        details.getSha2(),
                        details.getSigners(),
                        details.getVersion(),
                        toPaths(details.getPaths())));
            }
        }

        apks = temp.toArray(new ApkPayload[temp.size()]);
    }

    /**
     * Relies on getPaths never returning null; ResidualApk ensures this by returning an empty
     * array. Path order is kept.
     */
    private PathPayload[] toPaths(final ResidualPath[] in) {
        final Collection<PathPayload> out = new ArrayList<>(in.length);
        for (final ResidualPath pi : in) {
            out.add(new PathPayload(pi.getPath(), pi.getType(), pi.getAction()));
        }

        return out.toArray(new PathPayload[out.size()]);
    }
}
