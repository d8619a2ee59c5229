/*
 * Sends residual-file queries and telemetry to the server described by a ServerConfiguration and
 * reports results through ResultCallback. The constructor fixes a device id, read from shared
 * preferences or generated and stored on first use. Each request builds a fresh Retrofit instance
 * whose interceptor adds the authorization and content-type headers, enqueues the call and keeps
 * it in activeCalls until its callback runs, so cancelAll can cancel whatever is still in flight.
 * loadServerConfiguration reads defaults from a raw JSON resource and lets a stored preference
 * override the server.
 */
package com.lanretro.cleansweep.residual;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Mobile Insight Query Client
 */
class ResidualFilesClient {

    /**
     * The same preference file holds the device id and the optional "Server" override read in
     * loadServerConfiguration.
     */
    private final static String DEVICE_ID_SP = "MobileInsightQueryService_SharedPreference";
    private final static String DEVICE_ID_SP_ID = "DeviceId";


    private final Context context;
    private final Executor executor;
    private final String deviceId;

    /**
     * Synchronized because calls are added by the request methods and removed from Retrofit
     * callbacks, which may run on another thread.
     */
    final Collection<Call<?>> activeCalls = Collections.synchronizedCollection(new ArrayList<Call<?>>());
    final ServerConfiguration serverConfig;

    ResidualFilesClient(Context context, Executor executor, ServerConfiguration config) {
        this.context = context;
        this.executor = executor;
        this.serverConfig = config;
        // Fixed for the client's lifetime and sent as the query parameter on every request.
        this.deviceId = getDeviceId(context);
    }

    private static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(DEVICE_ID_SP, Context.MODE_PRIVATE);
        String deviceId = sp.getString(DEVICE_ID_SP_ID, null);
        // An empty stored value is regenerated and stored just like a missing one.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateDeviceId(context);
            sp.edit().putString(DEVICE_ID_SP_ID, deviceId).apply();
        }
        return deviceId;
    }

    private static String generateDeviceId(Context context) {
        String plainText = readPhoneId(context);
        // SHA-1 yields 20 bytes, which hex-encode to 40 characters.
        String diHashedStr = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.sha1(plainText)));
        Preconditions.checkArgument(diHashedStr.length() == 40, "hash is not expected length");
        String randomStr = UUID.randomUUID().toString();

        if (!TextUtils.isEmpty(diHashedStr) && !TextUtils.isEmpty(randomStr)) {
            // The 40 hex characters plus the 32 left after removing the four dashes from the
            // 36-character UUID give a 72-character id.
            String deviceId = diHashedStr + randomStr.replace("-", "");
            Preconditions.checkArgument(deviceId.length() == 72, "device id is not expected length");
            return deviceId;
        } else {
            return "";
        }
    }

    private static String readPhoneId(Context context) {
        String phoneId;
        try {
            // Without READ_PHONE_STATE the identifier is not read and a random UUID is hashed
            // instead, so the id then carries no device identifier.
            boolean hasPermission = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                phoneId = telephonyManager.getDeviceId();
            } else {
                phoneId = "";
            }
        } catch (Exception e) {
            Log.e("MobileInsightQuery", e.getMessage());
            phoneId = "";
        }

        return TextUtils.isEmpty(phoneId) ? UUID.randomUUID().toString() : phoneId;
    }

    static ServerConfiguration loadServerConfiguration(Context context) {
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(ResourceIds.server_configuration);
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            // Gson maps the JSON keys onto the SerializedName fields of ServerConfiguration.
            ServerConfiguration config = new com.google.gson.Gson().fromJson(reader, ServerConfiguration.class);
            // The setting "Server" in the client's preferences points it at another host (e.g. a local server).
            config.server = context.getSharedPreferences(DEVICE_ID_SP, Context.MODE_PRIVATE).getString("Server", config.server);
            return config;
        } catch (IOException e) {
            // A missing or unreadable resource is rethrown unchecked to the caller.
            throw new RuntimeException("cannot find default server configuration.", e);
        } finally {
            // Runs even when openRawResource throws and is is still null; closeQuietly ignores
            // null and any close error.
            org.apache.commons.io.IOUtils.closeQuietly(is);
        }
    }

    void queryResidualFiles(Collection<String> knownPackages, ResultCallback<ResidualResponse> callback) {
        ApkRequest request = new ApkInfoCollector().collect(new ArrayList<>(knownPackages),
                context.getPackageManager());

        Retrofit retrofit = createRetrofit();
        ResidualFilesApi api = retrofit.create(ResidualFilesApi.class);
        final Call<ResidualResponse> activeCall = api
                .queryResidualFiles(serverConfig.getResidualFilesUrl(), deviceId, request);

        activeCalls.add(activeCall);
        activeCall.enqueue(new Callback<ResidualResponse>() {
            @Override
            public void onResponse(Call<ResidualResponse> call, Response<ResidualResponse> response) {
                activeCalls.remove(activeCall);
                // Retrofit calls onResponse for any HTTP status, and body() is null for non-2xx
                // responses, so the callback then receives null rather than onFailure.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResidualResponse> call, Throwable t) {
                activeCalls.remove(activeCall);
                // Reached on network errors and on cancellation through cancelAll.
                callback.onFailure();
            }
        });
    }

    void sendTelemetry(Collection<ResidualFiles> residualFiles, ResultCallback<Void> callback) {
        Retrofit retrofit = createRetrofit();
        ResidualFilesApi api = retrofit.create(ResidualFilesApi.class);
        final Call<Void> activeCall = api.sendTelemetry(serverConfig.getResidualFilesTelemetryUrl(), deviceId, new ResidualRequest(residualFiles));

        activeCalls.add(activeCall);
        activeCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                activeCalls.remove(activeCall);
                // Only a 2xx status counts as success here, unlike queryResidualFiles.
                if (response.isSuccessful()) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                activeCalls.remove(activeCall);
                callback.onFailure();
            }
        });
    }

    void cancelAll() {
        // Iterating a synchronizedCollection requires holding its lock; calls stay in the
        // collection until their own callbacks remove them.
        synchronized (activeCalls) {
            for (Call<?> call : activeCalls) {
                call.cancel();
            }
        }
    }

    private Retrofit createRetrofit() {
        // The interceptor attaches the authorization key and JSON content type to every request
        // this client sends.
        OkHttpClient client = OkHttpHelper.identity(new OkHttpClient()
                .newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                        return chain.proceed(chain.request()
                                .newBuilder()
                                .header("authorization", serverConfig.getAuthorizationKey())
                                .header("content-type", "application/json")
                                .build());
                    }
                })).build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(serverConfig.getServer())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);

        // Without an executor Retrofit uses its default callback executor, which on Android is the
        // main thread.
        if (executor != null) {
            builder.callbackExecutor(executor);
        }

        return builder.build();
    }
}
