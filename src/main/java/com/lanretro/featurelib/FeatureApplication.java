/*
 * Application base that creates a FeatureController in onCreate and forwards feature setup, lookup
 * and configuration changes to it. The controller is null until super.onCreate has run, so
 * initFeatures and createFeatures must come after it, and initFeatures must come first because
 * createFeatures only acts on features already loaded.
 */
package com.lanretro.featurelib;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FeatureApplication extends Application {

    private FeatureController controller;

    @Override
    public void onCreate() {
        super.onCreate();
        controller = new FeatureController(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        controller.dispatchConfigurationChanged(newConfig);
    }

    protected final void initFeatures() {
        controller.initFeatures();
    }

    protected final void createFeatures() {
        controller.createFeatures();
    }

    public Map<String, Feature> getFeatures() {
        return controller.getFeatures();
    }

    public <T extends Feature> T getFeature(Class<T> klass) {
        return controller.getFeature(klass);
    }

    /**
     * Uses |= rather than || so every feature is asked, even after one returns true. The list is
     * sorted only if some feature reported entries, lowest priority first, so priorities 5 and 2
     * end up as 2, 5.
     */
    public boolean collectFragmentInfo(int fragmentType, List<FragmentInfo> result) {
        boolean any = false;
        for (Feature feature : getFeatures().values()) {
            any |= feature.getFragmentInfo(fragmentType, result);
        }
        if (any)
            Collections.sort(result);
        return any;
    }
}
