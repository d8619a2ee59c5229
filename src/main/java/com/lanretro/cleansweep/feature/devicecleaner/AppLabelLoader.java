/*
 * Runs on an AsyncTask background thread to collect the display label of each installed app that
 * is not a system app, storing it in AppInfoCache keyed by package name. doInBackground only
 * delegates to loadAppLabels, which returns null, so the task produces no result.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.List;

public class AppLabelLoader extends AsyncTask {

    private Context context;

    public AppLabelLoader(Context context) {
        this.context = context;
    }

    protected Cursor loadAppLabels(Object... params) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> applicationInfoList = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appInfo : applicationInfoList) {
            // Skips both system apps and updated system apps; an app gets a label only when
            // neither flag bit is set.
            if ((appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                AppInfoCache store = new AppInfoCache(context);
                String appLabel = pm.getApplicationLabel(appInfo).toString();
                store.putLabel(appInfo.packageName, appLabel);
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadAppLabels(params);
    }
}
