/*
 * Runtime exception that holds the URL, the Retrofit response and a status, which is a primitive
 * int and so is always present. Its message is the status, a space, then the response's reason
 * phrase.
 */
package com.avast.android.vaar.retrofit.client;

import retrofit.client.Response;

public class VaarException extends RuntimeException {

    private final String url;
    private final Response response;
    private final int mVaarStatus;

    public VaarException(String url, Response response, int vaarStatus) {
        super(vaarStatus + " " + response.getReason());
        this.url = url;
        this.response = response;
        mVaarStatus = vaarStatus;
    }

    public Response getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }

    public int getVaarStatus() {
        return mVaarStatus;
    }
}
