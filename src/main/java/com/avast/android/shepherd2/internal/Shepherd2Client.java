package com.avast.android.shepherd2.internal;

import android.util.Base64;

import com.avast.mobile.ipm.ClientParameters;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Wraps a Retrofit proxy of Shepherd2BackendApi that posts Base64-encoded client parameters and
 * returns the response as a string. One lazily created instance is shared by all callers.
 */
class Shepherd2Client {

    private static volatile Shepherd2Client instance = null;

    private final Shepherd2BackendApi api;

    private Shepherd2Client(OkHttpClient httpClient, String serverUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        api = retrofit.create(Shepherd2BackendApi.class);
    }

    /**
     * Double-checked locking on a volatile field. Only the first call's client and URL are used,
     * and later arguments are ignored.
     */
    static Shepherd2Client getInstance(OkHttpClient httpClient, String serverUrl) {
        if (instance == null) {
            synchronized (Shepherd2Client.class) {
                if (instance == null) {
                    instance = new Shepherd2Client(httpClient, serverUrl);
                }
            }
        }

        return instance;
    }

    /**
     * Runs the call synchronously on the caller's thread. Encoding uses NO_WRAP, so the form field
     * has no line breaks. Network failures surface as IOException.
     */
    Response<String> fetchConfig(ClientParameters clientParams, String forwarderHeader) throws IOException {
        byte[] requestData = clientParams.encode();
        String encodedRequest = Base64.encodeToString(requestData, Base64.NO_WRAP);
        return api.postConfig(forwarderHeader, encodedRequest).execute();
    }
}
