/*
 * Keeps application labels in the private "PackageList" SharedPreferences file, keyed by package
 * name, and fills that file from PackageManager. refreshCache starts an AsyncTask that goes
 * through the installed applications and writes a label for each one that has neither system flag
 * set. The broadcast receiver calls refreshCache on boot-completed and stores a single label on
 * package-added. An instance holds only a Context and all entries live in the preferences file, so
 * separate instances read and write the same data. Writes use apply, so they land asynchronously
 * and a read straight after a put may not see it yet.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;

import com.lanretro.symlog.Log2;

import java.util.List;

/**
 * Caches application labels keyed by package name.
 */
public class AppInfoCache {
    private Context context;

    public AppInfoCache(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        // Each call reopens the same named private file, so every instance in the app shares one
        // store.
        return context.getSharedPreferences("PackageList", Context.MODE_PRIVATE);
    }

    /**
     * Reloads the labels of all installed non-system applications into the cache.
     */
    public void refreshCache() {
        // Returns at once and entries appear later on the AsyncTask executor; the cast passes a
        // null varargs array, which doInBackground never reads.
        new AppListLoadTask(context).execute((Object[]) null);
    }

    /**
     * Puts the application label into cache.
     */
    public void putLabel(String pkg, String app) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(pkg, app);
        editor.apply();
    }

    /**
     * Removes the application from cache.
     */
    public void removeLabel(String pkg) {
        // The contains check skips opening an editor when the package has no entry.
        if (getPreferences().contains(pkg)) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.remove(pkg);
            editor.apply();
        }
    }

    /**
     * Retrieves the application label from cache with package name.
     */
    public String getLabel(String app) {
        // Returns null when the package has never been stored or was removed.
        return getPreferences().getString(app, null);
    }

    /**
     * Declares Cursor as its result but always returns null and has no onPostExecute, so its only
     * effect is the label writes.
     */
    public static class AppListLoadTask extends AsyncTask<Object, Void, Cursor> {
        private Context context;

        public AppListLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected Cursor doInBackground(Object... params) {
            PackageManager packageManager = context.getPackageManager();

            List<ApplicationInfo> packs = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo pack : packs) {
                // skip system apps and updated system apps
                if ((pack.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                    // Each qualifying app gets its own editor and apply. Entries for apps that are
                    // no longer installed are not removed here.
                    new AppInfoCache(context).putLabel(pack.packageName, packageManager.getApplicationLabel(pack).toString());
                }
            }

            return null;
        }
    }

    /**
     * Keeps the cache updated when the device is booted or a new app is installed.
     */
    public static class AppInfoCacheUpdateReceiver extends BroadcastReceiver {

        @Override
         public void onReceive(Context context, Intent intent) {
            AppInfoCache cache = new AppInfoCache(context);
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // A boot triggers a full reload; the package-added branch below handles single
            // installs.
            if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                cache.refreshCache();
            }

            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                try {
                    // The data URI has the form "package:com.example.app", so the scheme-specific
                    // part is the bare package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
                    cache.putLabel(packageName, packageManager.getApplicationLabel(ai).toString());
                } catch (PackageManager.NameNotFoundException e) {
                    Log2.d("AppInfoCache", e.getMessage(), e);
                }
            }
        }
    }
}
