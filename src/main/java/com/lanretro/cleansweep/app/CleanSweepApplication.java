/*
 * Sets up process-wide services when the app starts: multidex on attach, then leak detection,
 * analytics and features on create. The app store analyzer starts at launch only if the EULA has
 * already been agreed. initAppStoreAnalyzer is public so the EULA page can start the analyzer
 * right after the user agrees.
 */
package com.lanretro.cleansweep.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.squareup.leakcanary.LeakCanary;
import com.lanretro.android.appstoreanalyzer.AppStoreManager;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.featurelib.FeatureApplication;
import com.lanretro.symlog.Log2;

import java.util.HashSet;
import java.util.Set;

/**
 * Application class for the whole app.
 */

public class CleanSweepApplication extends FeatureApplication {

    private static final String TAG = "CleanSweepApplication";

    /**
     * The cast holds only while this class is the app's application class; otherwise it throws
     * ClassCastException.
     */
    public static CleanSweepApplication from(Context context) {
        return (CleanSweepApplication) context.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Returning early keeps the separate heap-analysis process from running any of the setup
        // below.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your api in this process.
            return;
        }
        LeakCanary.install(this);

        Analytics.getInstance(this);

        // This call only logs a debug message and sets no policy.
        disableStrictMode();

        initFeatures();

        // isEulaAgreed can also clear a stale agreement and post a reminder notification, so this
        // check has side effects.
        if (new EulaHelper(this).isEulaAgreed()) {
            initAppStoreAnalyzer();
        }
    }

    public void initAppStoreAnalyzer() {
        createFeatures();

        AppStoreManager.initialize(getApplicationContext());

        Set<String> allowedPackages = new HashSet<>();
        allowedPackages.add("Google Marketplace");
        AppStoreManager.getInstance().setAllowedPackages(allowedPackages);
    }

    private void disableStrictMode() {
        Log2.debug(TAG, "strict mode is disabled");
    }
}
