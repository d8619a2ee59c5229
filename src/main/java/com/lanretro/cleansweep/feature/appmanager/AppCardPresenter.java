/*
 * Drives the detail card for one installed app: it turns the AppItem held by the card into an
 * ordered list of CardSection models, hands them to AppCardFragment, and then patches single
 * sections as new data arrives. onStart builds the first list. onCompatibilityReady may ask once
 * for phone-state permission, then registers a local broadcast receiver and starts
 * AppManagerService for this package; that broadcast copies usage fields into appData and rebuilds
 * every section. Each rebuild also launches a background task that runs top once, parses its table
 * and, back on the main thread, fills the CPU and memory rows. While paused, a saved-space result
 * is held until onResume; onStop cancels the task and drops the receiver.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.BasePresenter;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.util.SizeFormatter;
import com.lanretro.symlog.Log2;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the fragment's presenter, as the UsageRecorder that receives uninstall and move results,
 * and as the CompatibilityListener that decides when the per-app fetch starts.
 */
public class AppCardPresenter extends BasePresenter implements UsageRecorder, CompatibilityListener {

    private static final String TAG = "AppCardPresenter";

    private final AppCardFragment fragment;
    /**
     * The same AppItem instance for the card's whole life; broadcasts overwrite its usage fields
     * in place rather than replacing it.
     */
    private final AppItem appData;
    private final Context context;
    /**
     * Non-null only between registerReceiver and unregisterReceiver, so it doubles as the
     * "registered" flag.
     */
    private BroadcastReceiver receiver;

    /**
     * Recreated by every buildSections call; onResume and reset change this latest instance and
     * push it back to the fragment.
     */
    private ToggleableSection statusSection;

    /**
     * At most one top run is tracked; a rebuild cancels the previous one, and applyProcessStats
     * clears the field when a run completes.
     */
    private TopCommandTask topTask;

    /**
     * Set by onPause and cleared by onResume; while true, setMobileUsage stores its value in
     * pendingUsage instead of showing a snackbar, and only the latest value is kept.
     */
    private boolean paused;
    private boolean hasPendingUsage;
    private long pendingUsage;

    AppCardPresenter(Context context, AppCardFragment fragment, AppItem appData) {
        this.fragment = fragment;
        this.appData = appData;
        this.context = context;
    }

    /**
     * Null extras are ignored. Only wifi usage, network usage, last-used time and store update
     * time are copied; the other fields keep their values. A full rebuild follows, which also
     * restarts the top task.
     */
    private void applyAppData(AppItem appItem) {
        if (appItem == null) {
            return;
        }
        appData.setWifiUsage(appItem.getWifiUsage());
        appData.setNetworkUsage(appItem.getNetworkUsage());
        appData.setLastUsed(appItem.getLastUsed());
        appData.setGpLastUpdated(appItem.getGpLastUpdated());
        updateSections(new Compatibility(context));
    }

    @Override
    public void onCompatibilityReady(Compatibility compatibility) {
        // The permission prompt appears only when usage access is already on, phone access is
        // still needed, and the stored flag says no automatic request was made yet. The flag is
        // cleared before the request, so a denial is never asked again automatically.
        if (compatibility.isUsageAccessEnabled() && compatibility.shouldRequestPhoneAccess() && isFirstTimeAutoRequest()) {
            markFirstTimeRequestDone();
            fragment.requestPhoneStatePermission();
        }
        // The fetch starts whether or not the permission prompt was shown.
        startService(compatibility);
    }

    protected void registerReceiver() {
        // Guards against a second registration, which would deliver each broadcast twice.
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Skips delivery once unregisterReceiver has cleared the field, for example a
                // broadcast already in flight when onStop runs.
                if (receiver != null) {
                    AppItem updatedData = intent.getParcelableExtra("appmanager.appdata");
                    applyAppData(updatedData);
                }
            }
        };
        // Only the local broadcast with this action is received, so results reach the card only
        // through LocalBroadcastManager inside the app.
        IntentFilter filter = new IntentFilter("appmanager.appdata.broadcast");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    protected void unregisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The receiver is registered before the service starts so that a fast reply for this package
     * is not missed.
     */
    protected void startService(Compatibility compatibility) {
        registerReceiver();
        String pkgName = appData.getPackageName();
        AppManagerService.startFetchSingleApp(context, pkgName);
    }

    /**
     * Uses the same preferences file and key as isFirstTimeAutoRequest. apply() writes
     * asynchronously, but the in-memory value changes at once, so a read right after already sees
     * false.
     */
    protected void markFirstTimeRequestDone() {
        SharedPreferences sharedPrefs = context.getSharedPreferences("PhoneStatePermissionAutoRequest", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("FirstTimeAutoRequest", false);
        editor.apply();
    }

    /**
     * Defaults to true, so a fresh install counts as the first time.
     */
    protected boolean isFirstTimeAutoRequest() {
        SharedPreferences sharedPrefs = context.getSharedPreferences("PhoneStatePermissionAutoRequest", Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean("FirstTimeAutoRequest", true);
    }

    protected void updateSections(Compatibility compatibility) {
        List<CardSection> sections = buildSections(compatibility);
        fragment.updateSections(sections);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null AppItem cannot be shown, so the hosting activity is finished instead of building
        // sections.
        if (appData != null) {
            List<CardSection> sections = buildSections(new Compatibility(context));
            fragment.updateSections(sections);
        } else {
            Log2.error(TAG, "Received AppInfo is NULL. Close App Card.");
            fragment.getActivity().finish();
        }
    }

    /**
     * The result is ordered: status, details, install date, last update, last usage, network
     * usage, memory, CPU. Install, update, usage and network rows are skipped when their data or
     * permission is absent, so positions are not fixed. As a side effect, every call restarts the
     * top task and replaces statusSection.
     */
    List<CardSection> buildSections(Compatibility compat) {
        final List<CardSection> sections = new ArrayList<>(7);

        // Status Section
        statusSection = new ToggleableSection(appData);
        AppMoveChecker appMoveChecker = new AppMoveChecker(context);
        // The status section's granted flag mirrors whether AppMoveChecker reports the package can
        // be moved to the SD card; onResume re-checks it.
        if (appMoveChecker.canMoveToSdCard(appData.getPackageName())) {
            statusSection.setGranted(true);
        } else {
            statusSection.setGranted(false);
        }
        sections.add(statusSection);
        // App Details Section
        sections.add(new AppDetailsSection(new AppInsightCard(context, appData)));
        // Install Section
        long installTimeSec = appData.getInstallTime();
        // -1 marks an unknown install time, so no install row is added.
        if (installTimeSec != -1L) {
            String date = UsageTimeUtils.formatDate(context, installTimeSec);
            sections.add(new InfoRowSection(R.string.app_manager_app_card_install_date, R.drawable.ic_install, date));
        }
        // Update Section
        long updateTimeSec = appData.getUpdateTime();
        long gpLastUpdated = appData.getGpLastUpdated();
        if (updateTimeSec != -1L) {
            String localLastUpdate = UsageTimeUtils.formatDate(context, updateTimeSec);
            // compare by whole days
            if (gpLastUpdated != -1L
                    && updateTimeSec / 86400000L < gpLastUpdated / 86400000L) {
                // Times are in milliseconds, and dividing by 86,400,000 gives a day index. For
                // example, a local update at 90,000,000 (day 1) and a store date of 180,000,000
                // (day 2) give 1 < 2, so this section with the update hint is used. The same day,
                // or an unknown store date (-1), falls to the plain row.
                sections.add(new UpdateAvailableSection(appData.getPackageName(), R.string.app_manager_app_card_last_update, R.drawable.ic_last_update, localLastUpdate,
                        context.getString(R.string.app_manager_app_card_gp_update_available)));
            } else {
                sections.add(new InfoRowSection(R.string.app_manager_app_card_last_update, R.drawable.ic_last_update, localLastUpdate));
            }

        }
        // Last-usage Section
        if (compat.needsUsageAccess()) {
            // needsUsageAccess is tested first, so a permission prompt replaces the row. When
            // neither condition holds, no last-usage section is added.
            sections.add(new AppInfoAllowPermissionSection(R.string.app_manager_app_card_last_usage, AppInfoAllowPermissionSection.AllowPermissionType.Last_Usage));
        } else if (compat.isUsageAccessEnabled()) {
            // get lastUsed information
            long lastUsedSec = appData.getLastUsed();
            // -1 and Long.MAX_VALUE are sentinels for "never used" and "not available"; every
            // other value is formatted as a date.
            if (lastUsedSec == -1L) {
                sections.add(new InfoRowSection(R.string.app_manager_app_card_last_usage, R.drawable.ic_last_usage,
                        context.getResources().getString(R.string.app_never_used)));
            } else if (lastUsedSec == Long.MAX_VALUE) {
                sections.add(new InfoRowSection(R.string.app_manager_app_card_last_usage, R.drawable.ic_last_usage,
                        context.getResources().getString(R.string.last_usage_not_available)));
            } else {
                String date = UsageTimeUtils.formatDate(context, lastUsedSec);
                sections.add(new InfoRowSection(R.string.app_manager_app_card_last_usage, R.drawable.ic_last_usage, date));
            }
        }
        // Network Usage Section
        if (compat.shouldRequestPhoneAccess()) {
            // The network row works the same way: a permission prompt when phone access should be
            // requested, otherwise a formatted total only when access is satisfied and the total
            // is not -1.
            sections.add(new AppInfoAllowPermissionSection(R.string.app_manager_app_card_network_usage, AppInfoAllowPermissionSection.AllowPermissionType.Network_Usage));
        } else if (compat.isPhoneAccessSatisfied()) {
            // calculate total usage
            long total = appData.getTotalDataUsage();
            if (total != -1L) {
                String totalString = SizeFormatter.formatSize(context, total);
                sections.add(new InfoRowSection(R.string.app_manager_app_card_network_usage, R.drawable.ic_network, totalString));
            }
        }

        // CPU & Memory Section
        sections.add(new InfoRowSection(R.string.app_manager_app_card_memory_usage, R.drawable.ic_memory, null));
        // The memory and CPU rows start with null text; applyProcessStats later sends replacements
        // with the same titles, which the fragment uses to update these rows.
        sections.add(new InfoRowSection(R.string.app_manager_app_card_cpu_usage, R.drawable.ic_cpu, null));

        // Cancelling the earlier run keeps an older snapshot from overwriting the rows built here.
        if (topTask != null) {
            topTask.cancel(true);
        }
        topTask = new TopCommandTask(this);
        topTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return sections;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Delivers the one result saved while paused, then clears the flag so it is not shown
        // twice.
        if (hasPendingUsage) {
            hasPendingUsage = false;
            fragment.showSavedSpaceSnackbar(pendingUsage);
        }
        // Re-check whether the app can still be moved.
        if (appData != null) {
            // The move state can change while the card is hidden (for example in system settings),
            // so it is checked again and the fragment is only told when the flag actually flips.
            AppMoveChecker appMoveChecker = new AppMoveChecker(context);
            boolean canMove = appMoveChecker.canMoveToSdCard(appData.getPackageName());
            if (!canMove && statusSection.isGranted()) {
                statusSection.setGranted(false);
                fragment.updateSection(statusSection);
            } else if (canMove && !statusSection.isGranted()) {
                statusSection.setGranted(true);
                fragment.updateSection(statusSection);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel(true) may interrupt the worker, and onPostExecute will not run, so no row update
        // reaches a stopped fragment.
        if (topTask != null) {
            topTask.cancel(true);
        }
        if (receiver != null) {
            unregisterReceiver();
        }
    }

    /**
     * Sums every process whose parsed package matches, so an app with several processes (say a
     * main one at 3% and a ":remote" one at 2%) shows 5 %. With no match, both rows show zero.
     */
    private void applyProcessStats(List<ProcessStats> statsList) {
        int cpuPcnt = 0;
        int memory = 0;
        for (ProcessStats stats : statsList) {
            if (appData.getPackageName().equals(stats.packageName)) {
                cpuPcnt += stats.cpuPercent;
                memory += stats.rssKb;
            }
        }
        fragment.updateSection(new InfoRowSection(R.string.app_manager_app_card_cpu_usage, R.drawable.ic_cpu, String.format(Locale.US, "%d %%", cpuPcnt)));
        // Despite its name, rssKb already holds bytes here, because the task multiplied the parsed
        // value by 1024.
        fragment.updateSection(new InfoRowSection(R.string.app_manager_app_card_memory_usage, R.drawable.ic_memory, String.format(Locale.US, "%s", SizeFormatter.formatSize(context, memory))));
        // Marks that no task is running, so the next rebuild has nothing to cancel.
        topTask = null;
    }

    //// UsageRecorder

    @Override
    public void reset() {
        // Only makes the status section visible again and redraws it; the granted flag is left as
        // it is.
        statusSection.setVisible(true);
        fragment.updateSection(statusSection);
    }

    @Override
    public void setMobileUsage(String packageName, long usage) {
        // ignore updates for other apps
        if (!TextUtils.equals(packageName, appData.getPackageName())) {
            return;
        }
        // A result that arrives while paused is kept for onResume, so the snackbar is not lost
        // while the card is hidden.
        if (paused) {
            hasPendingUsage = true;
            pendingUsage = usage;

        } else {
            fragment.showSavedSpaceSnackbar(usage);
        }
        // Analytics are logged only for a positive amount, whether or not the snackbar was
        // deferred.
        if (usage > 0) {
            new AppManagerAnalytics(context).logUninstallFromCard(packageName);
        }
    }

    @Override
    public void setWifiUsage(String packageName, long usage) {
        // Unlike setMobileUsage, this shows the snackbar at once, with no package filter and no
        // pause check.
        fragment.showMoveToSdSnackbar(usage);
        if (usage > 0) {
            new AppManagerAnalytics(context).logMoveFromCard(packageName);
        }
    }

    //// End UsageRecorder

    private static class ProcessStats {
        String packageName;
        int pid;
        int cpuPercent;
        /**
         * Holds bytes once the task has scaled it, not kilobytes.
         */
        int rssKb;
    }

    /**
     * Static, with only a weak reference to the presenter, so a pending top run does not keep a
     * finished card in memory; a collected presenter simply drops the result.
     */
    private static class TopCommandTask extends AsyncTask<Void, Void, List<ProcessStats>> {

        private WeakReference<AppCardPresenter> presenterRef;

        TopCommandTask(AppCardPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        protected List<ProcessStats> doInBackground(Void... params) {
            // Returned as-is on cancellation or when no header is found, so callers get an empty
            // or partial list, never null.
            final List<ProcessStats> output = new ArrayList<>();
            final ArrayList<String[]> lines = new ArrayList<>();

            Process process = null;
            BufferedReader reader = null;
            try {
                // Runs top for a single snapshot and reads its text output.
                process = Runtime.getRuntime().exec("top -n 1");
                reader = new BufferedReader(new InputStreamReader(process.getInputStream(), org.apache.commons.io.Charsets.UTF_8));

                String line = reader.readLine();
                boolean startTracking = false;
                while (line != null) {
                    // Cancellation is checked per line, so cancel(true) stops the read loop early.
                    if (isCancelled()) return output;
                    String[] items = line.trim().split("\\s+");
                    // rows are collected from the header line starting with "PID" on
                    if (!startTracking && items.length > 0 && TextUtils.equals(items[0], "PID")) {
                        startTracking = true;
                    }
                    // Everything before the "PID" header (summary lines) is discarded, and the
                    // header itself is kept as the first entry of lines.
                    if (startTracking) lines.add(items);
                    line = reader.readLine();
                }
                // Waits for top to exit after its output has been fully read.
                process.waitFor();

            } catch (InterruptedException e) {
                Log2.error(TAG, "InterruptedException during executing top. message: " + e.getMessage());
            } catch (IOException e) {
                Log2.error(TAG, "IOException during executing top. message: " + e.getMessage());
            } finally {
                // Closes the reader and destroys the process on every path, including after
                // errors.
                IOUtils.closeQuietly(reader);
                if (process != null) {
                    process.destroy();
                }
            }

            if (lines.size() < 1) return output;
            // Column positions come from the header, so the parsing works whatever order top
            // prints its columns in. Any column that is missing yields -1 and makes every row be
            // skipped below.
            List<String> header = Arrays.asList(lines.remove(0));
            int pidIndex = header.indexOf("PID");
            int nameIndex = header.indexOf("Name");
            int cpuPctIndex = header.indexOf("CPU%");
            int memoryIndex = header.indexOf("RSS");
            Pattern cpuPctPattern = Pattern.compile("(\\d+)%");
            Pattern kSizePattern = Pattern.compile("(\\d+)K");
            // Takes the dotted name up to an optional colon, so "org.sample.app:remote" yields
            // "org.sample.app". A name without a dot, such as a bare kernel thread, does not match
            // and its row is dropped.
            Pattern pkgNamePattern = Pattern.compile("((\\w+\\.)+\\w+):?.*");

            for (String[] dataRow : lines) {
                if (isCancelled()) return output;
                // Each index is checked per row, because rows with blank fields split into fewer
                // columns than the header.
                if (pidIndex < 0 || pidIndex >= dataRow.length) {
                    Log2.error(TAG, "invalid pid index");
                    continue;
                }
                if (nameIndex < 0 || nameIndex >= dataRow.length) {
                    Log2.error(TAG, "invalid name index");
                    continue;
                }
                if (cpuPctIndex < 0 || cpuPctIndex >= dataRow.length) {
                    Log2.error(TAG, "invalid cpu index");
                    continue;
                }
                if (memoryIndex < 0 || memoryIndex >= dataRow.length) {
                    Log2.error(TAG, "invalid rss index");
                    continue;
                }

                Matcher namePatternMatcher = pkgNamePattern.matcher(dataRow[nameIndex]);
                if (!namePatternMatcher.find()) continue;
                ProcessStats stats = new ProcessStats();
                stats.pid = Integer.parseInt(dataRow[pidIndex]);
                stats.packageName = namePatternMatcher.group(1);
                Matcher cpuMatcher = cpuPctPattern.matcher(dataRow[cpuPctIndex]);
                // A value such as "5%" gives 5; with no match the field stays 0.
                if (cpuMatcher.find()) stats.cpuPercent = Integer.parseInt(cpuMatcher.group(1));
                Matcher rssMatcher = kSizePattern.matcher(dataRow[memoryIndex]);
                if (rssMatcher.find()) stats.rssKb = Integer.parseInt(rssMatcher.group(1));
                // For example, "20480K" parses to 20480, and 20480 × 1024 gives 20,971,520 bytes.
                // A value without a trailing K stays 0.
                stats.rssKb *= 1024; // top output rss in KB, we need byte size
                output.add(stats);
            }
            return output;
        }


        @Override
        protected void onPostExecute(List<ProcessStats> output) {
            // Runs on the main thread; if the presenter has been collected, the result is
            // discarded.
            AppCardPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.applyProcessStats(output);
            }
        }

        @Override
        protected void onCancelled() {
            Log2.d(TAG, "Execute top command is cancelled");
        }
    }

    //// Models

    abstract static class CardSection {
        /**
         * A string resource id used as the section's title; 0 means no title.
         */
        abstract int getTitle();
        /**
         * Distinguishes layouts: 1 status, 2 info row, 3 details, 4 permission prompt.
         */
        abstract int getViewType();
    }

    static class ToggleableSection extends CardSection {
        String appLabel;
        String packageName;
        long timestamp;
        boolean visible;
        boolean granted;

        ToggleableSection(AppItem appData) {
            appLabel = appData.getAppName();
            packageName = appData.getPackageName();
            // timestamp is filled from the app size, not from a time value.
            timestamp = appData.getAppSize();
            visible = true;
            granted = true;
        }

        public ToggleableSection setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public ToggleableSection setGranted(boolean granted) {
            this.granted = granted;
            return this;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isGranted() {
            return granted;
        }

        @Override
        int getTitle() {
            return 0;
        }

        @Override
        int getViewType() {
            return 1;
        }
    }

    static class InfoRowSection extends CardSection {
        int titleRes;
        int iconRes;
        String text;

        /**
         * text may be null, which the CPU and memory placeholders rely on until the top result
         * arrives.
         */
        InfoRowSection(int titleRes, int iconRes, String text) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.text = text;
        }

        @Override
        int getTitle() {
            return titleRes;
        }

        @Override
        int getViewType() {
            return 2;
        }
    }

    /**
     * Keeps the info-row view type 2 and adds the package and store-update text to show with it.
     */
    static class UpdateAvailableSection extends InfoRowSection {
        String packageName;
        String updateText;

        UpdateAvailableSection(String packageName, int titleRes, int iconRes, String text, String googlePlayUpdateText) {
            super(titleRes, iconRes, text);
            this.packageName = packageName;
            this.updateText = googlePlayUpdateText;
        }
    }

    /**
     * Asks the user for the permission behind the titled row; permissionType tells the fragment
     * which one.
     */
    static class AppInfoAllowPermissionSection extends CardSection {
        int titleRes;
        AllowPermissionType permissionType;

        AppInfoAllowPermissionSection(int infoRowType, AllowPermissionType permType) {
            this.titleRes = infoRowType;
            this.permissionType = permType;
        }

        @Override
        int getTitle() {
            return titleRes;
        }

        @Override
        int getViewType() {
            return 4;
        }

        enum AllowPermissionType {
            Last_Usage,
            Network_Usage
        }
    }

    /**
     * The title comes from the wrapped AppInsightCard, so it can vary per card.
     */
    static class AppDetailsSection extends CardSection {
        private final AppInsightCard source;

        public AppDetailsSection(AppInsightCard source) {
            this.source = source;
        }

        @Override
        int getTitle() {
            return source.getTitleRes();
        }

        public AppInsightCard getSource() {
            return source;
        }

        @Override
        int getViewType() {
            return 3;
        }
    }
}
