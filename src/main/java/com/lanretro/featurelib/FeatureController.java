/*
 * Finds feature classes in the application's manifest meta-data, builds them by reflection and
 * keeps them in a map keyed by class name. initFeatures fills the map. createFeatures,
 * dispatchConfigurationChanged and getFeature act on whatever the map holds, so calling them
 * before initFeatures reaches no feature. Iteration follows HashMap order, so features get their
 * callbacks in no fixed order.
 */
package com.lanretro.featurelib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lanretro.symlog.Log2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FeatureController {

    private Context context;
    /**
     * Keyed by fully qualified class name. getFeatures returns this live map, so callers see later
     * changes and can change it too.
     */
    private Map<String, Feature> features = new HashMap<>();

    FeatureController(Context context) {
        this.context = context;
    }

    void initFeatures() {
        for (String fn : loadFeatureNames()) {
            try {
                // Each class needs a public constructor taking one Context and receives the
                // application context. Any of the reflection failures below is logged and skips
                // only that feature, so the remaining names still load.
                features.put(fn, (Feature) Class.forName(fn).getConstructor(Context.class)
                        .newInstance(context.getApplicationContext()));
            } catch (ClassNotFoundException e) {
                Log2.error("FeatureController", "initFeatures: " + fn + " " + e.toString());
            } catch (InvocationTargetException e) {
                Log2.error("FeatureController", "initFeatures: " + fn + " " + e.toString());
            } catch (NoSuchMethodException e) {
                Log2.error("FeatureController", "initFeatures: " + fn + " " + e.toString());
            } catch (InstantiationException e) {
                Log2.error("FeatureController", "initFeatures: " + fn + " " + e.toString());
            } catch (IllegalAccessException e) {
                Log2.error("FeatureController", "initFeatures: " + fn + " " + e.toString());
            }
        }
        Log2.verbose("FeatureController", "initFeatures: features=" + features.size());
    }

    void createFeatures() {
        for (Feature f : features.values()) {
            f.onCreate();
        }
    }

    void dispatchConfigurationChanged(Configuration configuration) {
        for (Feature feature : features.values()) {
            feature.onConfigurationChanged(configuration);
        }
    }

    Map<String, Feature> getFeatures() {
        return features;
    }

    <T extends Feature> T getFeature(Class<T> klass) {
        // Returns the first feature that is an instance of klass, subclasses included. If several
        // match, which one comes back depends on HashMap order. Null means none matched.
        for (Feature f : features.values()) {
            if (klass.isInstance(f)) {
                return klass.cast(f);
            }
        }

        return null;
    }

    /**
     * Collects every application meta-data key whose value is the string app.feature, and the key
     * itself is the class name. For example, key com.example.MyFeature with value app.feature
     * yields that name.
     */
    private List<String> loadFeatureNames() {

        List<String> ret = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        try {
            Bundle meta = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // With no meta-data at all, the list stays empty and initFeatures loads no feature.
            if (meta == null) {
                return ret;
            }
            for (String key : meta.keySet()) {
                Object val = meta.get(key);
                if (val != null && val instanceof String) {
                    if ("app.feature".equals(val)) {
                        ret.add(key);
                        Log2.verbose("FeatureController", "feature name=" + key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup returns the empty list, so no features load.
            Log2.error("FeatureController", "self not found!");
        }

        return ret;
    }
}
