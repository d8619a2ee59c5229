/*
 * Runs a background loop that waits for download requests, decides whether a config download is
 * due, fetches it over HTTP and stores the response metadata in Settings. requestDownload releases
 * one semaphore permit per call, and the loop makes one pass per permit. Forced requests are
 * counted separately, so each one skips the next-update-time check once. A successful download
 * hands the body to the weakly held listener, and a failure is reported to it. Every pass ends by
 * telling either the registered ConfigCallback or a broadcast to this app whether a fallback
 * should be scheduled or cancelled.
 */
package com.avast.android.shepherd2.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.shepherd2.ConfigCallback;
import com.avast.android.shepherd2.LH;
import com.avast.android.shepherd2.Shepherd2;
import com.avast.mobile.ipm.ClientParameters;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import retrofit2.Response;

class ConfigDownloaderThread extends Thread {

    /**
     * Starts with no permits, so the loop blocks until requestDownload releases one.
     */
    private final Semaphore mSemaphore = new Semaphore(0);
    /**
     * Counts forced requests not yet consumed. The loop takes at most one per pass.
     */
    private final AtomicInteger forcedRequests = new AtomicInteger(0);
    private final Settings mSettings;
    /**
     * Held weakly so this thread does not keep the listener alive. Reads and writes synchronize on
     * this thread object.
     */
    private WeakReference<ConfigDownloader.OnNewConfigListener> mListenerRef = null;
    private static final Random random = new Random();
    private String mShepherdServer;

    private final Context mContext;
    private final OkHttpClient mHttpClient;


    ConfigDownloaderThread(Context context, OkHttpClient httpClient) {
        super();
        mContext = context.getApplicationContext();
        mSettings = Settings.getInstance(context);
        mHttpClient = httpClient;
    }

    /**
     * Looks the URL up again before every download. Throws IllegalStateException when neither the
     * shared extras nor any extra bundle holds one.
     */
    private void loadServerUrl() {
        String serverUrl =
                getStringExtra("intent.extra.internal.SHEPHERD2_SERVER","");
        if (TextUtils.isEmpty(serverUrl)) {
            throw new IllegalStateException(
                    "No Shepherd 2 URL defined.");
        }
        mShepherdServer = serverUrl;
    }

    /**
     * Only ever writes true, so a later download without a referrer leaves an earlier true in
     * place.
     */
    private void markFirstReferrer(boolean firstReferrer) {
        if (firstReferrer) {
            mSettings.setFirstReferrer(true);
        }
    }

    private String getOriginalIp(){
        return getStringExtra("intent.extra.common.ORIGINAL_IP", null);
    }

    /**
     * Returns only the random offset, not the adjusted TTL. The spread is made non-negative and
     * capped at ttl. For example, ttl 3600 with spread 60 gives nextInt(121) minus 60, an offset
     * from -60 to 60, while spread 0 returns 0.
     */
    static long randomizeTtl(long ttl, long spread) {
        spread = Math.min(Math.abs(spread), ttl);
        long variance = spread;
        if (spread > 0) {
            // Generate a random number spanning the requested spread, centered around 0
            variance = random.nextInt((int) (2 * spread + 1)) - spread;
        }
        return variance;
    }

    /**
     * Returns false only when the request fails. A missing mandatory parameter returns true, so no
     * fallback gets scheduled. wouldBackoff receives the forced flag from run.
     */
    private boolean downloadConfig(boolean wouldBackoff) {
        LH.def.debug("Downloading new config...");

        loadServerUrl();

        Shepherd2ParamsHelper helper = new Shepherd2ParamsHelper(mContext, mSettings.getTags(), true);
        ClientParameters clientParams = helper.toClientParameters();
        if (clientParams == null) {
            LH.def.warn("Mandatory field is missing. Config won't be downloaded.");
            return true;
        }
        // When no forwarded IP is set, testbed is true and null is passed instead of an IP.
        String forwardIp = getOriginalIp();
        boolean testbed = TextUtils.isEmpty(forwardIp);
        if (!testbed) {
            LH.def.verbose("Setting forwarder header");
        }

        LH.def.verbose(clientParams.toString());

        // remember when the last download attempt started
        mSettings.setLastUpdateAttemptTime(System.currentTimeMillis());

        // IO and runtime failures are caught and kept, then handled together with an unsuccessful
        // response below, so the listener gets the exception if there was one.
        Response<String> response = null;
        Exception exception = null;
        try {

            Shepherd2Client client = Shepherd2Client.getInstance(mHttpClient, mShepherdServer);
            response = client.fetchConfig(clientParams, testbed ? null : forwardIp);
        }
        catch (RuntimeException | IOException e) {
            exception = e;
        }

        // An empty body counts as a failure, the same as a non-success response or no response at
        // all.
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.body())) {
            String errMessage = "n/a";
            if (response != null) {
                errMessage = "code: " + response.code() + ", message:" + response.message();
            }

            LH.def.error("Failed to download config from Shepherd, server response: " + errMessage);

            // a failed non-forced request postpones the next update by the default TTL
            // if a config was already downloaded
            if(!wouldBackoff && mSettings.getConfigVersion()!=0)
                mSettings.setNextUpdateTime(System.currentTimeMillis() + 28800000L);

            // Synchronized with setListener. A listener that has been collected is skipped.
            synchronized(this) {
                ConfigDownloader.OnNewConfigListener listener = mListenerRef.get();

                if (listener != null) {
                    listener.onDownloadFailed(mContext, exception, errMessage);
                }
            }

            return false;
        }

        String bodyString = response.body();
        // now let's work with the response, compute response length
        long len = bodyString.length();
        // Missing TTL headers fall back to these defaults. computeNextUpdateTime later turns the
        // TTL and its offset into milliseconds.
        long ttl = Long.parseLong(response.raw().header("TTL", Long.toString(28800000L / 1000)));
        long ttlSpread = Long.parseLong(response.raw().header("TTL-Spread", Long.toString(0L)));

        String abTests = response.raw().header("AB-Tests", null);
        String configName = response.raw().header("Config-Name", "");
        // Missing version and id headers are stored as -1.
        int configVersion = Integer.parseInt(response.raw().header("Config-Version", "-1"));
        long configId = Long.parseLong(response.raw().header("Config-Id", "-1"));
        String segments = response.raw().header("Segments", "");

        // All metadata is stored before the listener is called.
        long nextUpdateTime = computeNextUpdateTime(ttl, ttlSpread);
        mSettings.setNextUpdateTime(nextUpdateTime);
        mSettings.setConfigName(configName);
        mSettings.setConfigVersion(configVersion);
        mSettings.setConfigId(configId);
        mSettings.setTestVariants(abTests);
        mSettings.setSegments(segments);

        markFirstReferrer(clientParams.getMobileReferer() != null);


        LH.def.debug("Response hasContent= " + (len > 0));
        synchronized(this) {
            ConfigDownloader.OnNewConfigListener listener = mListenerRef.get();

            if (listener != null) {
                listener.onNewConfig(mContext, bodyString);
            }
        }

        LH.def.debug("Config downloaded");
        return true;

    }

    /**
     * Treats ttl and the offset as seconds. For example, ttl 3600 with offset -60 gives now plus
     * 3,540,000 ms.
     */
    static long computeNextUpdateTime(long ttl, long ttlSpread) {
        return System.currentTimeMillis() + (ttl + randomizeTtl(ttl, ttlSpread)) * 1000;
    }

    /**
     * Checks the shared extras first. If that value is empty, it returns the first non-empty value
     * found in the extra bundles, in map iteration order. Otherwise it returns the shared result,
     * which may be the default.
     */
    private String getStringExtra(String key, String defaultValue){
        String res = Shepherd2.getSharedExtras().getString(key, defaultValue);
        if(TextUtils.isEmpty(res)) {
            Map<String, Bundle> bundles = Shepherd2.getExtraBundles();
            if (bundles != null) {
                for (Bundle b : bundles.values()) {
                    String value = b.getString(key, defaultValue);
                    if(!TextUtils.isEmpty(value)){
                        return value;
                    }
                }
            }
        }
        return res;
    }


    @Override
    public void run() {
        // Never returns. Every pass ends with a callback or broadcast, even when no download was
        // due.
        while (true) {
            try {
                mSemaphore.acquire();
            } catch (InterruptedException e) {
                // An interrupt with no server URL configured goes back to waiting. With a URL set,
                // the pass continues as if a permit had been taken.
                if(TextUtils.isEmpty(getStringExtra("intent.extra.internal.SHEPHERD2_SERVER",""))) {
                    continue;
                }
            }
            boolean forced = false;
            if (forcedRequests.get() > 0) {
                forcedRequests.decrementAndGet();
                forced = true;
            }
            boolean success = true;
            Bundle extras = new Bundle();
            // The stored default of -1 is always in the past, so the first pass downloads. With
            // the network disabled, success stays true, so the fallback is cancelled rather than
            // scheduled.
            if (mSettings.getNextUpdateTime() <= System.currentTimeMillis() || forced) {
                if (!mSettings.isNetworkConnectionsEnabled()) {
                    LH.def.debug(
                            "Skipping download new config, network connection is disabled");
                } else {
                    // success is false if the download failed
                    success = downloadConfig(forced);
                }

                if (!success) {
                    extras.putBoolean("com.avast.android.shepherd2.SCHEDULE_FALLBACK", true);
                } else {
                    extras.putBoolean("com.avast.android.shepherd2.CANCEL_FALLBACK", true);
                }
            }

            // When nothing was due, extras is empty and the receiver gets neither flag.
            ConfigCallback configCallback = Shepherd2.configCallback;
            if (configCallback != null) {
                LH.def.debug("Going to call config callback");
                configCallback.onUpdateFinished(extras);
            } else {
                LH.def.debug("Going to inform the broadcast receiver now");
                Intent upgradeAttemptFinished = new Intent("com.avast.android.shepherd2.UPDATE_ATTEMPT_FINISHED");
                // Restricts delivery to this app's own package.
                upgradeAttemptFinished.setPackage(mContext.getPackageName());
                upgradeAttemptFinished.putExtras(extras);
                upgradeAttemptFinished.setFlags(Intent.FLAG_FROM_BACKGROUND);
                mContext.sendBroadcast(upgradeAttemptFinished);
            }
        }
    }

    /**
     * Replaces any earlier listener, so only the most recent one is notified.
     */
    synchronized void setListener(ConfigDownloader.OnNewConfigListener listener) {
        mListenerRef = new WeakReference<>(listener);
    }

    /**
     * Increments the forced count before releasing the permit so the pass it wakes can see it.
     */
    void requestDownload(boolean force) {
        if (force) {
            forcedRequests.incrementAndGet();
        }
        mSemaphore.release();
    }
}
