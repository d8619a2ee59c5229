package com.lanretro.cleansweep.residual;

import android.content.Context;

import okhttp3.ag;

final class OkHttpHelper {

    /**
     * Empty body; ResidualFileClient.initialize only calls this.
     */
    static void init(final Context context) {
    }

    static ag identity(final ag request) {
        // The request is returned unchanged.
        return request;
    }
}
