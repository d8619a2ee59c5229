/*
 * Holds an empty initialization hook and a pass-through that returns the given client builder
 * unchanged.
 */
package com.lanretro.cleansweep.residual;

import android.content.Context;

import okhttp3.OkHttpClient;

final class OkHttpHelper {

    static void init(final Context context) {
    }

    static OkHttpClient.Builder identity(final OkHttpClient.Builder request) {
        return request;
    }
}
