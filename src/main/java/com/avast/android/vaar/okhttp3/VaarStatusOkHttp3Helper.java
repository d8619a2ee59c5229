/*
 * Reads the Vaar-Status header of an OkHttp response as a number; null when it is absent or not a
 * number.
 */
package com.avast.android.vaar.okhttp3;

import okhttp3.Response;

/**
 * Vaar status of OkHttp responses.
 */
public final class VaarStatusOkHttp3Helper {

    private VaarStatusOkHttp3Helper() {
    }

    public static Integer getVaarStatus(Response response) {
        String status = response.header("Vaar-Status");
        if (status == null) {
            return null;
        }
        try {
            return Integer.valueOf(status.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
