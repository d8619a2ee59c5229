/*
 * Plugs the app manager into the feature framework. For element id 8 it adds the help fragment at
 * priority 200, and for any other id it adds nothing and returns false. On creation it calls
 * pruneUninstalledUsage on a new NetworkUsageCache.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;

import com.lanretro.featurelib.Feature;
import com.lanretro.featurelib.FragmentInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppManagerFeature extends Feature {
    private static int HELP_FRAGMENT_PRIORITY = 200;

    public AppManagerFeature(Context context) {
        super(context.getApplicationContext());
    }

    @Override
    public boolean getFragmentInfo(int featureElementId,
                                   List<FragmentInfo> fragmentInfos) {

        // hasFragmentInfo screens the id first; the switch below repeats the same single case.
        if (!hasFragmentInfo(featureElementId)) {
            return false;
        }

        boolean added = false;

        switch (featureElementId) {
            case 8:
                // The result is whatever add returns, and earlier entries in fragmentInfos are
                // left in place.
                added = fragmentInfos.add(new FragmentInfo(AppManagerHelpFragment.class,
                        HELP_FRAGMENT_PRIORITY));
                break;
        }

        return added;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cache is built from getContext, which is the application context passed to super in
        // the constructor.
        NetworkUsageCache usageCache = new NetworkUsageCache(getContext());
        usageCache.pruneUninstalledUsage();
    }

    @Override
    public boolean hasFragmentInfo(int featureElementId) {
        return featureElementId == 8;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker p) {
            this();
        }
    }
}
