/*
 * Holds the server base address, the two endpoint URLs and the authorization key, filled by Gson
 * from a raw JSON resource. Only server is package-visible and mutable, so loadServerConfiguration
 * can replace it from preferences.
 */
package com.lanretro.cleansweep.residual;

import com.google.gson.annotations.SerializedName;

final class ServerConfiguration {

    @SerializedName("server")
    String server;

    @SerializedName("residualFilesUrl")
    private String residualFilesUrl;

    @SerializedName("residualFilesTelemetryUrl")
    private String residualFilesTelemetryUrl;

    @SerializedName("authorizationKey")
    private String authorizationKey;

    String getServer() {
        return server;
    }

    String getResidualFilesUrl() {
        return residualFilesUrl;
    }

    String getResidualFilesTelemetryUrl() {
        return residualFilesTelemetryUrl;
    }

    String getAuthorizationKey() {
        return authorizationKey;
    }
}
