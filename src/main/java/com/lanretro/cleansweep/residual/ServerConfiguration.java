package com.lanretro.cleansweep.residual;

import com.google.gson.a.c;

/**
 * Values come only from loadServerConfiguration and have no setters. server is the Retrofit base
 * URL and must end in a slash.
 */
final class ServerConfiguration {

    @c(a = "server")
    private String server;

    @c(a = "residualFilesUrl")
    private String residualFilesUrl;

    @c(a = "residualFilesTelemetryUrl")
    private String residualFilesTelemetryUrl;

    @c(a = "authorizationKey")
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
