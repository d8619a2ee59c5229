/*
 * Keeps one main-thread singleton that answers app-store lookups and tracks the store app shown on
 * screen. search queues a SearchTask on a single worker thread, which runs the requested steps
 * (package name, reputation, details, availability) with per-step caches and hands the result back
 * to the caller's callback on the main looper through handler. Accessibility events start an
 * AccessibilityQueryTask whose result goes to updateCurrent, which tells listeners when the
 * detected app changes or moves. The store config comes from readConfigs, which runs at
 * construction, when a known store package is installed or updated, and on configuration changes.
 */
package com.lanretro.android.appstoreanalyzer;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.accessibilityhelper.AccessibilityAppInfoTracker;
import com.lanretro.accessibilityhelper.AccessibilityAsyncTask;
import com.lanretro.accessibilityhelper.AccessibilityNodeHelper;
import com.lanretro.starmobile.protobuf.PartnerService;
import com.lanretro.symlog.Log2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppStoreManager
{
    private static final String LOG_TAG = "asm_AppStoreManager";

    /**
     * Set only by initialize and read through getInstance; there is one manager per process.
     */
    private static AppStoreManager instance;

    /**
     * Package names of the configured stores, refilled by readConfigs; the package receiver
     * ignores updates to packages not in this set.
     */
    private final Set<String> storePackageNames = new HashSet<>();
    /**
     * Guarded by its own monitor because the search worker and the accessibility task read it off
     * the main thread; a store config is used only if its name is in here.
     */
    private final Set<String> allowedPackages = new HashSet<>();
    /**
     * Keys are "storePackage;appName;appVersion"; holds up to 1000 package-name lookups, including
     * empty results.
     */
    private final LruCache<String, String> packageNameCache =
        new LruCache<>(1000);
    /**
     * Keys are "storePackage;description"; 100 entries, each valid for 30 * 60000 = 1,800,000 ms,
     * i.e. 30 minutes.
     */
    private final TimedCache<String, PartnerService.Response> reputationCache =
        new TimedCache<>(100, 30 * 60000);
    private final BlockingQueue<Runnable> taskQueue =
        new LinkedBlockingQueue<>();
    /**
     * One core and one maximum thread over an unbounded queue, so searches run one at a time in
     * the order they are submitted.
     */
    private final ThreadPoolExecutor executor =
        new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, taskQueue);
    /**
     * Keyed by the found package name; only read and written on the executor thread, so it has no
     * lock.
     */
    private final LruCache<String, Boolean> availabilityCache =
        new LruCache<>(10);
    private final LruCache<String, AppInfo> appInfoCache =
        new LruCache<>(10);
    private final Context context;
    /**
     * Needed by the reputation step; while it is null that step ends with PARTNER_KEY_NOT_SET.
     */
    private String partnerKey;
    /**
     * Replaced whenever readConfigs runs; each task copies the value current when it is built.
     */
    private AppSearchConfig appSearchConfig;
    /**
     * Last accessibility result compared against in updateCurrent; release resets it so the next
     * detection counts as new.
     */
    private ResultHolder current = new ResultHolder();
    private AccessibilityService accessibilityService = null;
    private AccessibilityAppInfoTracker accessibilityHelper = null;
    private List<ResultListener> listeners = new ArrayList<>();

    /**
     * Runs on the main looper so every SearchCallback gets its result on the main thread, whatever
     * thread ran the task.
     */
    private final Handler handler =
        new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                // The message object is the finished task itself, sent by BaseTask.run after
                // execute returns.
                BaseTask task = (BaseTask) msg.obj;
                task.callback.onResult(task.result);
            }
        };

    private final BroadcastReceiver packageReceiver =
        new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                Log2.d(LOG_TAG, "PackageReceiver: action=" +
                       intent.getAction());

                Uri uri = intent.getData();
                if (uri == null)
                {
                    Log2.w(LOG_TAG, "uri is null");
                    return;
                }

                // For a URI like "package:com.example" the scheme-specific part is "com.example".
                String packageName = uri.getSchemeSpecificPart();
                if (TextUtils.isEmpty(packageName))
                {
                    Log2.w(LOG_TAG, "packageName is empty");
                    return;
                }
                Log2.d(LOG_TAG, "PackageReceiver: packageName=" + packageName);

                //check if updated app store
                if (!storePackageNames.contains(packageName))
                {
                    return;
                }

                boolean needReloadConfigs = false;
                // An app update sends ACTION_PACKAGE_ADDED with EXTRA_REPLACING set and then
                // ACTION_PACKAGE_REPLACED, so skipping the replacing ADDED reloads the config once
                // per update.
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()))
                {
                    needReloadConfigs =
                        !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                }
                else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction()))
                {
                    needReloadConfigs = true;
                }

                if (needReloadConfigs)
                {
                    Log2.d(LOG_TAG, "PackageReceiver: reloadConfig");
                    readConfigs();
                }
            }
        };

    /**
     * Keeps the application context so the singleton does not hold an activity; configs are read
     * before the receiver is registered so storePackageNames is already filled for the first
     * broadcast.
     */
    private AppStoreManager(Context context)
    {
        this.context = context.getApplicationContext();
        readConfigs();
        registerPackageReceiver();
    }

    /**
     * Throws IllegalAccessError before initialize has run or when called off the main thread.
     */
    public static AppStoreManager getInstance()
    {
        if (instance == null)
        {
            throw new IllegalAccessError("not initialized");
        }
        if (!AppStoreUtils.isMainThread(instance.context))
        {
            throw new IllegalAccessError("not in main thread");
        }
        return instance;
    }

    /**
     * Rejects a null context and calls off the main thread; later calls after the first keep the
     * existing instance and ignore their context.
     */
    public static void initialize(Context context)
    {
        if (context == null)
        {
            throw new IllegalArgumentException();
        }
        if (!AppStoreUtils.isMainThread(context))
        {
            throw new IllegalAccessError("not in main thread");
        }

        //if initialized, skip.
        if (instance != null)
        {
            return;
        }

        instance = new AppStoreManager(context);
    }

    /**
     * The task is built here on the caller's thread, so it uses the config loaded at this moment
     * even if a reload happens before it runs.
     */
    public void search(AppInfo request, int flags, SearchCallback callback)
    {
        if (request == null || callback == null)
        {
            throw new IllegalArgumentException();
        }
        executor.execute(new SearchTask(request, flags, callback));
    }

    void onServiceConnected(AccessibilityService service)
    {
        accessibilityService = service;
        accessibilityHelper = new AccessibilityAppInfoTracker();
    }

    /**
     * Drops the service and helper and clears current; events that arrive afterwards still reach
     * onAccessibilityEvent.
     */
    void release()
    {
        accessibilityService = null;
        current.reset();
        accessibilityHelper = null;
    }

    /**
     * Does nothing without a loaded config or with no listeners, and only window state or content
     * changes start a query; each such event starts its own task.
     */
    @TargetApi(14)
    void onAccessibilityEvent(AccessibilityEvent event)
    {
        if (appSearchConfig == null)
        {
            return;
        }

        if (listeners.isEmpty())
        {
            return;
        }

        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED &&
            event.getEventType() != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        {
            return;
        }

        // The task keeps the config, service and helper current at this moment, so a later release
        // or reload does not change a task already running.
        AccessibilityQueryTask task =
            new AccessibilityQueryTask(appSearchConfig, accessibilityService,
                accessibilityHelper, event);
        task.execute();
    }

    void onConfigurationChanged(Configuration newConfig)
    {
        Log2.d(LOG_TAG, "newConfig=" + newConfig.toString());
        readConfigs();
    }

    /**
     * Set AllowedPackages
     *
     * @param allowedPackages allowed packages list
     */
    public void setAllowedPackages(Set<String> allowedPackages)
    {
        // The given set is copied into the manager's own set, so later changes to the caller's set
        // have no effect.
        if (allowedPackages == null)
        {
            throw new IllegalArgumentException();
        }

        synchronized (this.allowedPackages)
        {
            this.allowedPackages.clear();
            this.allowedPackages.addAll(allowedPackages);
        }
    }

    /**
     * These cache helpers each lock the cache they use, because the caches are not synchronized
     * themselves.
     */
    private PartnerService.Response getCachedReputation(final String packageName)
    {
        synchronized (reputationCache)
        {
            return reputationCache.get(packageName);
        }
    }

    private void cacheReputation(final String packageName,
                                 final PartnerService.Response response)
    {
        synchronized (reputationCache)
        {
            reputationCache.put(packageName, response);
        }
    }

    private String getCachedPackageName(final String key)
    {
        synchronized (packageNameCache)
        {
            return packageNameCache.get(key);
        }
    }

    private void cachePackageName(final String key, final String packageName)
    {
        synchronized (packageNameCache)
        {
            packageNameCache.put(key, packageName);
        }
    }

    private AppInfo getCachedAppInfo(final String key)
    {
        synchronized (appInfoCache)
        {
            return appInfoCache.get(key);
        }
    }

    private void cacheAppInfo(final String key, final AppInfo appInfo)
    {
        synchronized (appInfoCache)
        {
            appInfoCache.put(key, appInfo);
        }
    }

    private boolean isAllowedPackage(String packageName)
    {
        synchronized (allowedPackages)
        {
            return allowedPackages.contains(packageName);
        }
    }

    /**
     * Runs on the main thread from the accessibility task. A change of package, app name or
     * version, or a null on either side, replaces current and fires onInfoLoaded, possibly with
     * null. Same app with new bounds updates current in place and fires onInfoChanged. Both null
     * does nothing.
     */
    private void updateCurrent(ResultHolder newResult)
    {
        if (newResult.info == null && current.info == null)
        {
            return;
        }

        // Example: current is app "Foo" 1.0 and the new result is "Foo" 1.1, so the version
        // differs and listeners get onInfoLoaded.
        if (newResult.info == null || current.info == null ||
            !TextUtils.equals(newResult.info.getPackageName(), current.info.getPackageName()) ||
            !TextUtils.equals(newResult.info.getAppName(), current.info.getAppName()) ||
            !TextUtils.equals(newResult.info.getAppVersion(), current.info.getAppVersion()))
        {
            current = newResult;
            for (ResultListener listener : listeners)
            {
                listener.onInfoLoaded(current.info);
            }
            return;
        }

        //check location change if same package
        if (!newResult.info.getBounds().equals(current.info.getBounds()))
        {
            // Only the bounds are copied, so current keeps its own AppInfo object and the other
            // fields it already holds.
            current.info.setBounds(newResult.info.getBounds());
            for (ResultListener listener : listeners)
            {
                listener.onInfoChanged(current.info);
            }
        }
    }

    /**
     * When readConfig returns null, appSearchConfig is null and storePackageNames stays empty, so
     * searches end with NO_RESULT and accessibility events are ignored until the next reload.
     */
    private void readConfigs()
    {
        Log2.d(LOG_TAG, "readConfigs");
        Log2.d(LOG_TAG, "Locale=" + Locale.getDefault().toString() + " " +
               Locale.getDefault().getDisplayName());

        storePackageNames.clear();
        appSearchConfig = AppSearchConfig.readConfig(context);
        if (appSearchConfig != null)
        {
            appSearchConfig.getPackageNames(storePackageNames);
        }
        Log2.d(LOG_TAG, "mAppStorePackageNames=" + storePackageNames);
    }

    private void registerPackageReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // The "package" data scheme is required; without it the filter does not match package
        // broadcasts, which carry package: URIs.
        filter.addDataScheme("package");
        context.registerReceiver(packageReceiver, filter);
    }

    public interface SearchCallback
    {
        void onResult(AppInfo info);
    }

    /**
     * Both callbacks are no-ops, so a subclass overrides only the one it needs.
     */
    public abstract static class ResultListener
    {
        public void onInfoLoaded(AppInfo info)
        {
            //do nothing
        }

        public void onInfoChanged(AppInfo info)
        {
            //do nothing
        }
    }

    /**
     * Subclasses fill result in execute; run then posts the task to handler, which calls callback
     * on the main thread.
     */
    private abstract class BaseTask implements Runnable
    {
        SearchCallback callback;
        AppInfo result = new AppInfo();
        /**
         * Copied when the task is built, so all of a task's steps use one config even if
         * readConfigs replaces appSearchConfig meanwhile.
         */
        AppSearchConfig searchConfig = appSearchConfig;

        protected abstract void execute();

        public BaseTask(SearchCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void run()
        {
            execute();
            handler.sendMessage(handler.obtainMessage(0, this));
        }

        /**
         * Matches the request's package name, which is the store app's package, against each
         * config name; returns null when there is no config or no match.
         */
        protected AppStoreSearchConfig findStoreConfig(String packageName)
        {
            if (searchConfig != null)
            {
                for (AppStoreSearchConfig config :
                    searchConfig.appStoreSearchConfigs)
                {
                    if (packageName.equals(config.name))
                    {
                        return config;
                    }
                }
            }
            return null;
        }

        /**
         * Uses the cached response when it is under 30 minutes old, otherwise calls queryMrs and
         * caches its response. A parse or I/O failure sets NETWORK_ERROR and caches nothing, so
         * the next search tries again.
         */
        protected void queryReputation()
        {
            // The description field holds the found package name after the package-name step, so
            // the key is "storePackage;foundPackage".
            String key = result.getPackageName() + ";" + result.getAppDescription();
            PartnerService.Response response = getCachedReputation(key);
            result.setFlagged(response != null);
            if (response == null)
            {
                try
                {
                    response =
                        AppStoreUtils.queryMrs(context, partnerKey,
                            result.getPackageName(), result.getAppDescription());
                    cacheReputation(key, response);
                }
                catch (InvalidProtocolBufferException e)
                {
                    Log2.e(LOG_TAG, "InvalidProtocolBufferException getReputation: " + e.getMessage());
                    result.setResult(AppInfo.Result.NETWORK_ERROR);
                    return;
                }
                catch (IOException e)
                {
                    Log2.e(LOG_TAG, "IOException getReputation: " + e.getMessage());
                    result.setResult(AppInfo.Result.NETWORK_ERROR);
                    return;
                }
            }

            result.setResponse(response);
            result.setResult(AppInfo.Result.SUCCESS);
        }
    }

    /**
     * One search request; flags picks the steps, and the request gives the store package, app
     * name, version, locale and description.
     */
    private class SearchTask extends BaseTask
    {
        private final int flags;
        private final AppInfo request;

        public SearchTask(AppInfo request, int flags,
                          SearchCallback callback)
        {
            super(callback);
            this.request = request;
            this.flags = flags;
        }

        @Override
        protected void execute()
        {
            // The checks run in this order, so a missing config, an unknown store and an excluded
            // store give NO_RESULT, STORE_UNKNOWN and STORE_EXCLUDED in that order of priority.
            if (searchConfig == null)
            {
                Log2.e(LOG_TAG, "StoreQueryRunnable: appSearchConfig is empty.");
                result.setResult(AppInfo.Result.NO_RESULT);
                return;
            }

            AppStoreSearchConfig config = findStoreConfig(request.getPackageName());
            if (config == null)
            {
                result.setResult(AppInfo.Result.STORE_UNKNOWN);
                return;
            }

            if (!isAllowedPackage(request.getPackageName()))
            {
                result.setResult(AppInfo.Result.STORE_EXCLUDED);
                return;
            }

            // result starts as SUCCESS so the first requested step runs; each step sets the result
            // again.
            result.setPackageName(request.getPackageName());
            result.setLocale(request.getLocale());
            result.setAppDescription(request.getAppDescription());
            result.setResult(AppInfo.Result.SUCCESS);

            // flag bits: 2 = package name, 4 = reputation, 8 = app details, 16 = app availability
            if ((flags & 2) != 0)
            {
                runStep(config, 2);
            }
            if ((flags & 4) != 0 &&
                result.getResult() == AppInfo.Result.SUCCESS)
            {
                runStep(config, 4);
            }
            if ((flags & 8) != 0 &&
                result.getResult() == AppInfo.Result.SUCCESS)
            {
                runStep(config, 8);
            }
            if ((flags & 16) != 0 &&
                result.getResult() == AppInfo.Result.SUCCESS)
            {
                runStep(config, 16);
            }
        }

        /**
         * Each case sets result's status; break leaves it set for execute to check before the next
         * step.
         */
        private void runStep(AppStoreSearchConfig config, int step)
        {
            switch (step)
            {
                // get package name
                case 2:
                    result.setAppName(request.getAppName());
                    result.setAppVersion(request.getAppVersion());

                    // The name search needs at least one name-search config; without one the store
                    // reports STORE_NOT_SUPPORTED.
                    if (config.nameSearchConfigs == null ||
                        config.nameSearchConfigs.isEmpty())
                    {
                        //Require name search config
                        Log2.e(LOG_TAG, "GET_PACKAGE_NAME: nameSearchConfig is empty.");
                        result.setResult(AppInfo.Result.STORE_NOT_SUPPORTED);
                        break;
                    }

                    if (TextUtils.isEmpty(request.getAppVersion()))
                    {
                        //App version is required for the name search
                        Log2.e(LOG_TAG, "GET_PACKAGE_NAME: check app name");
                        result.setResult(AppInfo.Result.PACKAGE_NAME_NOT_FOUND);
                        break;
                    }

                    String packageName;
                    try
                    {
                        packageName = searchPackageName(config);
                    }
                    catch (IOException e)
                    {
                        Log2.w(LOG_TAG, "GET_PACKAGE_NAME: " + e.getMessage());
                        result.setResult(AppInfo.Result.NETWORK_ERROR);
                        break;
                    }

                    // An offline device, a null from the search or a cached empty name all end
                    // here as PACKAGE_NAME_NOT_FOUND.
                    if (TextUtils.isEmpty(packageName))
                    {
                        Log2.e(LOG_TAG, "GET_PACKAGE_NAME: packageName is empty");
                        result.setResult(AppInfo.Result.PACKAGE_NAME_NOT_FOUND);
                        break;
                    }

                    //Save packageName
                    result.setAppDescription(packageName);
                    result.setResult(AppInfo.Result.SUCCESS);
                    break;

                // get reputation
                case 4:
                    if (partnerKey == null)
                    {
                        Log2.e(LOG_TAG, "GET_REPUTATION: partnerKey is not set.");
                        result.setResult(AppInfo.Result.PARTNER_KEY_NOT_SET);
                        break;
                    }

                    // Without a package name from the request's description or from step 2 there
                    // is nothing to query, so the step stops before any network call.
                    if (TextUtils.isEmpty(result.getAppDescription()))
                    {
                        Log2.e(LOG_TAG, "GET_REPUTATION: package name is not found.");
                        result.setResult(AppInfo.Result.PACKAGE_NAME_NOT_FOUND);
                        break;
                    }

                    queryReputation();
                    break;

                // get app details
                case 8:

                    // Details are looked up only for stores whose config has an app-info search.
                    if (config.appInfoSearchConfig == null)
                    {
                        Log2.e(LOG_TAG, "GET_APP_DETAILS: appInfoSearchConfig is empty.");
                        result.setResult(AppInfo.Result.STORE_NOT_SUPPORTED);
                        break;
                    }

                    if (TextUtils.isEmpty(result.getAppDescription()))
                    {
                        Log2.e(LOG_TAG, "GET_APP_DETAILS: package name is not found.");
                        result.setResult(AppInfo.Result.PACKAGE_NAME_NOT_FOUND);
                        break;
                    }

                    queryAppDetails(config);
                    break;

                // check app availability
                case 16:
                    String packageName1 = result.getAppDescription();
                    if (TextUtils.isEmpty(packageName1))
                    {
                        Log2.w(LOG_TAG, "package name is empty");
                        result.setResult(AppInfo.Result.PACKAGE_NAME_NOT_FOUND);
                        break;
                    }

                    // A cached answer, true or false, avoids the network; only a thrown
                    // IOException leaves nothing cached.
                    Boolean availability = availabilityCache.get(packageName1);
                    if (availability == null)
                    {
                        try
                        {
                            // The request locale wins; the store config's locale is used only when
                            // the request has none.
                            Locale locale = (request.getLocale() == null) ?
                                config.locale : request.getLocale();
                            availability =
                                config.appAvailabilitySearchConfig
                                    .checkAppAvailability(packageName1, locale);
                            availabilityCache.put(packageName1, availability);
                        }
                        catch (IOException e)
                        {
                            Log2.w(LOG_TAG, "IOException check app availability: " + e.getMessage());
                            result.setResult(AppInfo.Result.NETWORK_ERROR);
                            break;
                        }
                    }

                    // An unavailable app is reported as NO_RESULT rather than an error.
                    result.setResult(availability ? AppInfo.Result.SUCCESS :
                        AppInfo.Result.NO_RESULT);
                    break;

                // execute only calls this with 2, 4, 8 or 16, so this case is not reached from
                // there.
                default:
                    result.setResult(AppInfo.Result.NO_RESULT);
                    break;
            }
        }

        /**
         * Returns a cached name when present, null when offline, or the result of
         * NameSearchConfig.getPackageName with the request's locale or the store's default.
         */
        private String searchPackageName(AppStoreSearchConfig config) throws IOException
        {
            String key = request.getPackageName() +
                ";" + request.getAppName() +
                ";" + request.getAppVersion();
            String packageName = getCachedPackageName(key);
            if (packageName != null)
            {
                // A cached empty string is returned as is and marks result as flagged; runStep
                // then reports PACKAGE_NAME_NOT_FOUND.
                if (packageName.length() == 0)
                {
                    result.setFlagged(true);
                }
                return packageName;
            }

            // Offline is reported as a null name, so runStep gives PACKAGE_NAME_NOT_FOUND rather
            // than NETWORK_ERROR, and nothing is cached.
            if (!AppStoreUtils.isNetworkConnected(context))
            {
                Log2.w(LOG_TAG, "Network is unavailable");
                return null;
            }

            if (request.getLocale() == null)
            {
                packageName = NameSearchConfig.getPackageName(
                    config.nameSearchConfigs,
                    config.locale,
                    request.getAppVersion(),
                    request.getAppName());
            }
            else
            {
                packageName = NameSearchConfig.getPackageName(
                    config.nameSearchConfigs,
                    request.getLocale(),
                    request.getAppVersion(),
                    request.getAppName());
            }

            // A null name is not cached, so the same request searches again next time; an empty
            // string is cached.
            if (packageName != null)
            {
                //cached it.
                cachePackageName(key, packageName);
            }

            return packageName;
        }

        /**
         * Uses result's locale or else the store's, looks in appInfoCache, and on a miss fetches
         * from the store config while online; a cached or fetched success is combined with result
         * through mergeAppDetails.
         */
        private void queryAppDetails(AppStoreSearchConfig config)
        {
            Locale locale = result.getLocale();
            if (locale == null)
            {
                locale = config.locale;
            }

            // Example key: "storePackage;com.example;en_US", so the same app looked up in another
            // locale is cached separately.
            String key = result.getPackageName() +
                ";" + result.getAppDescription() + ";" + locale.toString();
            AppInfo details = getCachedAppInfo(key);
            if (details == null)
            {
                if (!AppStoreUtils.isNetworkConnected(context))
                {
                    Log2.w(LOG_TAG, "Network is unavailable");
                    result.setResult(AppInfo.Result.NETWORK_ERROR);
                    return;
                }

                details = config.appInfoSearchConfig.get(locale,
                    result.getAppDescription());
                // Only successful lookups are cached; a failure status is copied into result and
                // the next search asks again.
                if (details.getResult() == AppInfo.Result.SUCCESS)
                {
                    AppInfoSearchConfig.mergeAppDetails(details, result);
                    result.setResult(AppInfo.Result.SUCCESS);
                    cacheAppInfo(key, details);
                }
                else
                {
                    result.setResult(details.getResult());
                }
            }
            else
            {
                AppInfoSearchConfig.mergeAppDetails(details, result);
                result.setResult(AppInfo.Result.SUCCESS);
            }
        }
    }

    /**
     * Reads the current screen in the background through the node helper and hands the found app
     * to updateCurrent on completion; the event it holds is recycled on both completion and
     * cancel.
     */
    private final class AccessibilityQueryTask extends AccessibilityAsyncTask
    {
        private final AppSearchConfig searchConfig;
        private final AccessibilityService service;
        private final AccessibilityAppInfoTracker helper;
        private final AccessibilityEvent event;

        private AccessibilityQueryTask(AppSearchConfig searchConfig,
                                       AccessibilityService service,
                                       AccessibilityAppInfoTracker helper,
                                       AccessibilityEvent event)
        {
            this.searchConfig = searchConfig;
            this.service = service;
            this.helper = helper;
            // The system recycles the event passed to onAccessibilityEvent, so the task keeps its
            // own copy and recycles it itself.
            this.event = AccessibilityEvent.obtain(event);
        }

        protected ResultHolder runQuery(Void... voids)
        {
            return untrack();
        }

        /**
         * A null result means no allowed store or no node helper, and leaves current unchanged.
         */
        protected void deliverResult(ResultHolder result)
        {
            super.onPostExecute(result);
            if (result != null)
            {
                updateCurrent(result);
            }
            event.recycle();
        }

        protected void deliverCancel(ResultHolder result)
        {
            super.onCancelled(result);
            event.recycle();
        }

        /**
         * Uses the first store config whose name is allowed and returns its getApp result, even
         * when that is null; it returns null if cancelled first, if no config is allowed, or if no
         * node helper can be created.
         */
        private ResultHolder untrack()
        {
            for (AppStoreSearchConfig config : searchConfig.appStoreSearchConfigs)
            {
                if (isCancelled())
                {
                    break;
                }
                if (!isAllowedPackage(config.name))
                {
                    continue;
                }
                // Without a node helper the event cannot be read, so the search stops rather than
                // trying the next config.
                AccessibilityNodeHelper nodehelper = AccessibilityNodeHelper.create(service, event);
                if (nodehelper == null)
                {
                    return null;
                }
                ComponentName component = helper.resolveComponent(event, service);
                AppInfo info = config.getApp(nodehelper, component);
                // The helper is recycled right after getApp, so info must not depend on it
                // afterwards.
                nodehelper.recycle();
                ResultHolder result = new ResultHolder();
                result.component = component;
                result.info = info;
                return result;
            }
            return null;
        }

        /**
         * These overrides take the untyped callbacks of the base task and cast to ResultHolder for
         * runQuery, deliverResult and deliverCancel.
         */
        @Override
        protected Object runInBackground(Object[] params)
        {
            return runQuery();
        }

        @Override
        protected void onCancelled(Object result)
        {
            deliverCancel((ResultHolder) result);
        }

        @Override
        protected void onPostExecute(Object result)
        {
            deliverResult((ResultHolder) result);
        }
    }

    /**
     * Pairs the detected AppInfo with its component; a fresh or reset holder has emptyComponent
     * and null info, which updateCurrent treats as no app.
     */
    private class ResultHolder
    {
        public ComponentName component = AppStoreUtils.emptyComponent;
        public AppInfo info;

        public ResultHolder()
        {
            reset();
        }

        public void reset()
        {
            component = AppStoreUtils.emptyComponent;
            info = null;
        }
    }
}
