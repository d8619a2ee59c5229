package com.avast.android.shepherd2;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.shepherd2.internal.ConfigDownloader;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Entry point of the remote config library: holds the app's request parameters (its own bundle and
 * one per SDK), starts the config downloader and asks it for updates.
 */
public final class Shepherd2 {

    /** Apps the backend knows; the id is sent as the application id. */
    public enum App {
        ANDROID_MOBILE_SDK(1),
        MOBILE_SECURITY(2),
        MOBILE_SECURITY5(3),
        CLEANER(4),
        AIRCEL_CLEANER(5),
        DEMO_CLEANER(6),
        ACL_TIMWE(7),
        AVG_CLEANER(8),
        AVG_SONY_CLEANER(9),
        CCLEANER(10),
        AVG_ANTIVIRUS(11),
        AVG_SONY_ANTIVIRUS(12),
        NORTON_CLEAN_ANDROID(13);

        private final long id;

        App(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    /** SDKs that can send their own parameters with the request. */
    public enum Sdk {
        AV_SDK, AT_SDK, HNS_SDK, AWF_SDK, FEED_SDK, URLI_SDK, SL_SDK
    }

    /** Told when an update attempt finished; null makes the downloader send a broadcast instead. */
    public static volatile ConfigCallback configCallback;

    private static final Object lock = new Object();
    private static final Map<Sdk, Bundle> sdkParams = new EnumMap<>(Sdk.class);
    private static Bundle params = new Bundle();
    private static App app;
    private static Context appContext;
    private static OkHttpClient httpClient;
    private static volatile boolean initialized;

    private Shepherd2() {
    }

    /**
     * Keeps the parameters, loads the persisted config, starts the downloader and asks for an
     * update (downloaded only when the stored config is due).
     */
    public static void initialize(OkHttpClient client, App application, Context context, Bundle parameters) {
        synchronized (lock) {
            httpClient = client;
            app = application;
            appContext = context.getApplicationContext();
            params = new Bundle(parameters);
        }
        Shepherd2Config.getInstance(appContext, client);
        initialized = true;
        update();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Where the downloader reports finished update attempts (to schedule the next one). */
    public static void setDownloadScheduler(ConfigCallback callback) {
        configCallback = callback;
    }

    private static void requestDownload(boolean force) {
        if (!initialized) {
            LH.def.warn("Shepherd2 is not initialized, update request ignored");
            return;
        }
        ConfigDownloader.getInstance(appContext, httpClient).requestDownload(force);
    }

    /** Downloads a new config if the stored one is due. */
    public static void update() {
        requestDownload(false);
    }

    /** Downloads a new config now. */
    public static void forceUpdate() {
        requestDownload(true);
    }

    /** Downloads a new config if the stored one is due (e.g. once the network is back). */
    public static void fetchConfig() {
        update();
    }

    /** Adds the event's values to the parameters and asks for an update with them. */
    public static void sendEvent(Bundle event) {
        updateParams(event, null);
        update();
    }

    /** Merges values into the parameters of the SDK, or into the app's own when sdk is null. */
    public static void updateParams(Bundle values, Sdk sdk) {
        synchronized (lock) {
            if (sdk == null) {
                params.putAll(values);
            } else {
                Bundle bundle = sdkParams.get(sdk);
                if (bundle == null) {
                    sdkParams.put(sdk, new Bundle(values));
                } else {
                    bundle.putAll(values);
                }
            }
        }
    }

    public static void setInstallReferrer(String referrer) {
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.common.REFERRER", referrer);
        updateParams(bundle, null);
    }

    public static Shepherd2Config getConfig() {
        return Shepherd2Config.getInstance(appContext, httpClient);
    }

    public static App getApp() {
        return app;
    }

    public static App getProduct() {
        return app;
    }

    /** The app's own parameters. */
    public static Bundle getParamsBundle() {
        synchronized (lock) {
            return params;
        }
    }

    public static Bundle getSettings() {
        return getParamsBundle();
    }

    public static Bundle getSharedExtras() {
        return getParamsBundle();
    }

    public static Bundle getGlobalBundle() {
        return getParamsBundle();
    }

    /** The parameters each SDK added. */
    public static Map<Sdk, Bundle> getSdkParamsBundles() {
        synchronized (lock) {
            return new EnumMap<>(sdkParams);
        }
    }

    /** The SDK parameters by SDK name. */
    public static Map<String, Bundle> getBundleMap() {
        Map<String, Bundle> map = new HashMap<>();
        for (Map.Entry<Sdk, Bundle> entry : getSdkParamsBundles().entrySet()) {
            map.put(entry.getKey().name(), entry.getValue());
        }
        return map;
    }

    public static Map<String, Bundle> getExtraBundles() {
        return getBundleMap();
    }
}
