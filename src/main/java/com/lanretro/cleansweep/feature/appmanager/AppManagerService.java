/*
 * Background job that gathers per-app details (label, install and update times, last use, network
 * and Wi-Fi usage, storage sizes) and publishes them through local broadcasts. Two static starters
 * enqueue work under one job id, and onHandleWork dispatches on the intent action. A full fetch
 * collects items through asynchronous size callbacks and sends them in batches of ten, tracking
 * progress in fetchedCount and totalCount. A single-app fetch broadcasts its item when the sizes
 * arrive and again after an app store lookup supplies a last-updated date. Collaborators come from
 * ServiceFactory, created in onCreate.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.android.appstoreanalyzer.AppInfo;
import com.lanretro.android.appstoreanalyzer.AppStoreManager;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.symlog.Log2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class AppManagerService extends JobIntentService
{

    /**
     * Created in onCreate and used by every load to build its collaborators.
     */
    private ServiceFactory factory;

    /**
     * Bound to the main looper; fetchReputation uses it to run the store search off the worker
     * thread.
     */
    private Handler mainHandler;

    /**
     * Items already broadcast in the current full fetch; reset to 0 at the start of fetchAllApps.
     */
    private int fetchedCount = 0;

    /**
     * Items expected in the current full fetch; starts at the package count and drops by one for
     * each package that cannot be found.
     */
    private int totalCount = 0;

    /**
     * Both starters enqueue under job id 101, so their work goes to the same job and is handled
     * one item at a time.
     */
    public static void startFetchAllApps(Context context)
    {
        Intent i = new Intent(context, AppManagerService.class);
        i.setAction("appmananger.action.fetch_all_apps");
        enqueueWork(context, AppManagerService.class, 101, i);
    }

    public static void startFetchSingleApp(Context context, String packageName)
    {
        Intent i = new Intent(context, AppManagerService.class);
        i.setAction("appmananger.action.fetch_single_app");
        i.putExtra("appmanager.app_data", packageName);
        enqueueWork(context, AppManagerService.class, 101, i);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        factory = new ServiceFactory(this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * An intent with any other action is ignored.
     */
    @Override
    protected void onHandleWork(Intent intent)
    {
        String action = intent.getAction();
        if ("appmananger.action.fetch_all_apps".equals(action))
        {
            fetchAllApps();
        }
        else if ("appmananger.action.fetch_single_app".equals(action))
        {
            String packageName = intent.getStringExtra("appmanager.app_data");
            loadSingleApp(packageName);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log2.d("AppManagerService", "onDestroy called");
    }

    /**
     * Nothing is broadcast if the label lookup throws NameNotFoundException. Otherwise the item is
     * broadcast when its sizes arrive, and a second time only if the store summary parses as a
     * date.
     */
    protected void loadSingleApp(final String packageName)
    {
        final AppItem appItem = new AppItem();
        Compatibility compatibility = factory.createCompatibility();
        AppSizeFetcher appSizeFetcher = factory.createAppSizeFetcher();
        try
        {
            CharSequence appName = getAppLabel(packageName);
            // A null or empty label falls back to the package name; otherwise the label is
            // trimmed.
            appItem.setPackageName(packageName)
                    .setAppName(TextUtils.isEmpty(appName) ? packageName : appName.toString().trim())
                    .setInstallTime(getFirstInstallTime(packageName))
                    .setUpdateTime(getLatestUpdateTime(packageName));
            fillCompatibilityInfo(compatibility, appItem);
            fillUsageTimes(appItem);
            loadStorageSizes(appSizeFetcher, appItem, new ItemCallback() {
                @Override
                public void onItemLoaded(AppItem appItem)
                {
                    broadcastAppData(appItem);
                }
            });

            fetchReputation(packageName, new AppStoreManager.SearchCallback() {
                @Override
                public void onResult(AppInfo appInfo)
                {
                    String gpString = appInfo.getSummary();
                    if (TextUtils.isEmpty(gpString)) return;
                    try
                    {
                        // Parses the summary with the default-locale date format; text that does
                        // not match ends the callback without a second broadcast.
                        DateFormat formatter = SimpleDateFormat.getDateInstance();
                        Date date = formatter.parse(gpString);
                        appItem.setGpLastUpdated(date.getTime());
                    }
                    catch (ParseException e)
                    {
                        Log2.d("AppManagerService", "parse date failed.", e);
                        return;
                    }
                    broadcastAppData(appItem);
                }
            });
        }
        catch (PackageManager.NameNotFoundException ignored)
        {
            Log2.w("AppManagerService", "Package name not found.");
        }
    }

    /**
     * The package name is placed in the description field of the search request, and the search
     * runs on the main thread through mainHandler.
     */
    protected void fetchReputation(final String packageName,
                                   final AppStoreManager.SearchCallback callback)
    {
        final AppInfo appInfo = new AppInfo("Google Marketplace");
        appInfo.setAppDescription(packageName);
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                AppStoreManager.getInstance().search(appInfo,
                        8,
                        callback);
            }
        });
    }

    /**
     * Worked example: 23 packages with one not found gives totalCount 22. At 10 items a batch goes
     * out with moreToFollow true (22 ≠ 10), at 20 another, and the last 2 satisfy 22 == 20 + 2, so
     * they go out with moreToFollow false. An empty collection broadcasts null with false so the
     * UI stops its progress, and the loop then does nothing.
     */
    void fetchAllApps()
    {
        Compatibility compatibility = factory.createCompatibility();
        Collection<String> packageNames = factory.getPackageNames();
        if (packageNames.isEmpty())
        {
            broadcastAppList(null, false);
        }
        fetchedCount = 0;
        totalCount = packageNames.size();
        // Shared by all size callbacks and cleared after each batch, so it never holds more than
        // one batch.
        final List<AppItem> items = new ArrayList<AppItem>(totalCount);
        AppSizeFetcher appSizeFetcher = factory.createAppSizeFetcher();
        for (String packageName : packageNames)
        {
            try
            {
                CharSequence appName = getAppLabel(packageName);
                final AppItem appItem = new AppItem()
                        .setAppName(TextUtils.isEmpty(appName) ? packageName : appName.toString().trim())
                        .setPackageName(packageName)
                        .setInstallTime(getFirstInstallTime(packageName))
                        .setUpdateTime(getLatestUpdateTime(packageName));
                fillCompatibilityInfo(compatibility, appItem);
                fillUsageTimes(appItem);

                loadStorageSizes(appSizeFetcher, appItem, new ItemCallback() {
                    @Override
                    public void onItemLoaded(AppItem appItem)
                    {
                        items.add(appItem);
                        sendBatchIfReady(items);
                    }
                });
            }
            catch (PackageManager.NameNotFoundException ignored)
            {
                Log2.w("AppManagerService", "Package name not found.");
                // A missing package is removed from the expected total and a flush is tried, since
                // it may have been the last item outstanding.
                totalCount--;
                sendBatchIfReady(items);
            }
        }
    }

    protected void fillUsageTimes(AppItem appItem) throws PackageManager.NameNotFoundException
    {
        // A new cache is built for every item.
        NetworkUsageCache cache = factory.createNetworkUsageCache();
        appItem.setNetworkUsage(cache.getDataUsage(appItem.getPackageName()));
        appItem.setWifiUsage(cache.getWifiUsage(appItem.getPackageName()));
    }

    protected void fillCompatibilityInfo(Compatibility compatibility, AppItem appItem)
    {
        UsageStatsTracker tracker = factory.createUsageStatsTracker();
        appItem.setLastUsed(tracker.getLastTimeUsed(compatibility, appItem.getPackageName()));
    }

    protected CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException
    {
        PackageManager packageManager = getPackageManager();
        ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        return packageManager.getApplicationLabel(appInfo);
    }

    /**
     * Returns -1 when the package is not installed.
     */
    long getFirstInstallTime(String packageName)
    {
        try
        {
            PackageManager packageManager = getPackageManager();
            return packageManager.getPackageInfo(packageName, 0).firstInstallTime;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return -1;
        }
    }

    /**
     * Returns the later of the update and first-install times, or -1 when the package is not
     * found.
     */
    protected long getLatestUpdateTime(String packageName)
    {
        try
        {
            PackageManager packageManager = getPackageManager();
            long updateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime;
            long installTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
            return updateTime >= installTime ? updateTime : installTime;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return -1;
        }
    }

    /**
     * The callback runs whether or not the size query succeeded; on failure the sizes stay unset
     * but the item is still counted toward batches.
     */
    void loadStorageSizes(AppSizeFetcher fetcher,
                          final AppItem appItem,
                          final ItemCallback callback)
    {
        fetcher.fetchPackageSize(appItem.getPackageName(), new AppSizeFetcher.PackageSizeCallback()
        {
            @Override
            public void onSizeResult(PackageStats stats, boolean succeeded)
            {
                if (succeeded)
                {
                    appItem.setAppSize(stats.codeSize);
                    appItem.setDataSize(stats.dataSize);
                    appItem.setCacheSize(stats.cacheSize);
                    appItem.setExternalAppSize(stats.externalCodeSize);
                    appItem.setExternalDataSize(stats.externalDataSize);
                    appItem.setExternalCacheSize(stats.externalCacheSize);
                    appItem.setExternalMediaSize(stats.externalMediaSize);
                    appItem.setObbSize(stats.externalObbSize);
                }
                callback.onItemLoaded(appItem);
            }
        });
    }

    /**
     * The size check is an equality, so a batch is flushed as soon as it reaches 10, before
     * another item can be added.
     */
    protected void sendBatchIfReady(List<AppItem> items)
    {
        // Send in batches of 10, or the remainder once every app has been loaded
        if (items.size() == 10
                || totalCount == fetchedCount + items.size())
        {
            fetchedCount += items.size();
            broadcastAppList(items, totalCount != fetchedCount);
            items.clear();
        }
    }

    /**
     * The items are copied into a new list because the caller clears its list right after this
     * call while the intent is still in use. A null list adds no list extra, only the moreToFollow
     * flag.
     */
    protected void broadcastAppList(List<AppItem> items, boolean moreToFollow)
    {
        Intent intent = new Intent("appmanager.applistdata.broadcast");
        if (items != null)
        {
            intent.putParcelableArrayListExtra("appmanager.list.appdata", new ArrayList<AppItem>(items));
        }
        intent.putExtra("appmanager.appdata.moretofollow", moreToFollow);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    protected void broadcastAppData(AppItem appItem)
    {
        // A null item sends nothing.
        if (appItem == null) return;
        Intent intent = new Intent("appmanager.appdata.broadcast");
        intent.putExtra("appmanager.appdata", appItem);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Called once per item when its storage sizes are done, whether or not they succeeded.
     */
    private interface ItemCallback
    {
        void onItemLoaded(AppItem appItem);
    }

    /**
     * Hands out the service's collaborators, each built from the stored context through its own
     * overridable method.
     */
    protected static class ServiceFactory
    {
        private Context context;

        public ServiceFactory(Context context)
        {
            this.context = context;
        }

        protected UsageStatsTracker createUsageStatsTracker()
        {
            return new UsageStatsTracker(context);
        }

        protected NetworkUsageCache createNetworkUsageCache()
        {
            return new NetworkUsageCache(context);
        }

        protected AppSizeFetcher createAppSizeFetcher()
        {
            return new AppSizeFetcher(context.getPackageManager());
        }

        protected Collection<String> getPackageNames()
        {
            // Package names come from AppInstallChecker; fetchAllApps builds one item per name.
            return new AppInstallChecker(context).getInstalledPackages();
        }

        protected Compatibility createCompatibility()
        {
            return new Compatibility(context);
        }
    }
}
