/*
 * On creation, runs the cleaner launcher, starts a label cache refresh, creates the notification
 * channel, and starts recurring cleaner work. On API 26 and above that work is a scheduled job;
 * below 26 it is an intent service, which onDestroy stops again. The feature also adds a help
 * fragment, with priority 100, when the fragment slot is 8.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanretro.devicecleaner.cleanup.CleanerLauncher;
import com.lanretro.featurelib.Feature;
import com.lanretro.featurelib.FragmentInfo;

import java.util.List;

final public class DeviceCleanerFeature extends Feature {
    private static final int HELP_FRAGMENT_PRIORITY = 100;
    public static final Companion Companion = new Companion();
    public DeviceCleanerFeature(Context context) {
        super(context);
    }
    public static final class Companion {
        private Companion() {
        }
    }

    public void onCreate() {
        super.onCreate();
        Context context2 = getContext();
        Context applicationContext = context2.getApplicationContext();
        CleanerLauncher.clean(applicationContext);
        new AppInfoCache(applicationContext).refreshCache();
        new DeviceCleanerNotifier(applicationContext).createNotificationChannel();

        // The job path is taken from API 26 upward; older devices get the service, which is the
        // only thing onDestroy stops.
        if (Build.VERSION.SDK_INT >= 26) {
            DeviceCleanerJob.Companion.schedule(applicationContext);
        } else {
            Intent startIntent = new Intent(applicationContext, DeviceCleanerNotificationIntentService.class);
            getContext().startService(startIntent);
        }
    }

    public void onDestroy() {
        super.onDestroy();

        if (Build.VERSION.SDK_INT < 26) {
            getContext().stopService(new Intent(getContext(),
                    DeviceCleanerNotificationIntentService.class));
        }
    }

    public boolean getFragmentInfo(int fragmentEnum, List<FragmentInfo> fragmentInfos) {
        // Short-circuits so the help fragment is added only for slot 8, and returns the result of
        // List.add, which is true for lists that accept the element.
        return hasFragmentInfo(fragmentEnum) && fragmentEnum == 8
                && fragmentInfos.add(new FragmentInfo(DeviceCleanerHelpFragment.class, HELP_FRAGMENT_PRIORITY));
    }

    public boolean hasFragmentInfo(int fragmentEnum) {
        return fragmentEnum == 8;
    }
}
