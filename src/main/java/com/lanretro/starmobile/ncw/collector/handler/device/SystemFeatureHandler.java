/*
 * Lists the hardware features the package manager reports as available and stores their short
 * names as a StringCollector under shared_data_system_feature_info.
 */
package com.lanretro.starmobile.ncw.collector.handler.device;

import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.StringCollector;

public final class SystemFeatureHandler extends CollectorHandler {
    public SystemFeatureHandler(Intent intent) {
        super(intent);
    }

    @Override
    protected final void collect(DataStore store) throws Exception {
        StringCollector items = new StringCollector();

        PackageManager pm = Collector.getContext().getPackageManager();
        FeatureInfo[] builtInFeatures = pm.getSystemAvailableFeatures();

        // Only a null feature array skips storing. An empty array, or one with no hardware
        // features, still stores an empty collector.
        if (builtInFeatures == null) {
            items = null;
        } else {
            String prefix = "android.hardware.";
            for (FeatureInfo featureInfo : builtInFeatures) {
                String featureName = featureInfo.name;
                // Entries with a null name, or with a name outside the android.hardware.
                // namespace, are skipped. The prefix is removed from the rest, so
                // "android.hardware.camera" becomes "camera".
                if (featureName == null || !featureName.startsWith(prefix)) {
                    continue;
                }
                items.add(featureName.substring(prefix.length()));
            }
        }

        if (items == null) {
            return;
        }

        // save gathered information to storage
        store.put("shared_data_system_feature_info", items);
    }
}
