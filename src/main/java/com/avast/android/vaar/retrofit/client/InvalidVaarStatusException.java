/*
 * Runtime exception that carries the request URL, the Retrofit response and a status number that
 * may be null. Its message joins that status with the response's reason phrase.
 */
package com.avast.android.vaar.retrofit.client;

import androidx.annotation.Nullable;

import retrofit.client.Response;

public class InvalidVaarStatusException extends RuntimeException {

    @Nullable
    private final Integer mVaarStatus;
    private final Response mResponse;
    private final String mUrl;

    public InvalidVaarStatusException(String url, Response response, @Nullable Integer vaarStatus) {
        // A null status prints as "null" in the message. A null response throws
        // NullPointerException here, before any field is set.
        super("Vaar status: " + vaarStatus + ", reason: " + response.getReason());
        mUrl = url;
        mResponse = response;
        mVaarStatus = vaarStatus;
    }

    public Response getResponse() {
        return mResponse;
    }

    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public Integer getVaarStatus() {
        return mVaarStatus;
    }
}
