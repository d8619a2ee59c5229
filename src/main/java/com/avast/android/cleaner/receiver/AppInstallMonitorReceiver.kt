/*
 * Reacts to package broadcasts: new installs, updates and full removals. It first injects its
 * dependencies and then ignores everything until the app's libraries are initialized. A new
 * package is reported to the install monitor and added to the name/icon cache. A replaced package
 * refreshes the cache and, when it is this app, reports an update. A fully removed package may
 * queue a residual-files popup and is then dropped from the scanner's app results. The popup can
 * be muted for every instance through the companion flag.
 */
package com.avast.android.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.avast.android.cleaner.appcache.AppNameIconCache
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.residualpopup.ResidualPopupService
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleaner.util.AppInstallMonitorUtil
import com.avast.android.cleaner.util.AppLeftoversUtil
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.utils.android.UriUtils
import com.avast.cleaner.billing.common.AclCampaignReporter
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AppInstallMonitorReceiver : BroadcastReceiver() {

    @Inject
    lateinit var appInstallMonitorUtil: AppInstallMonitorUtil

    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var onboardingSettings: OnboardingSettings

    @Inject
    lateinit var appNameIconCache: AppNameIconCache

    @Inject
    lateinit var aclCampaignReporter: AclCampaignReporter

    private fun handleAppAdded(context: Context, packageName: String) {
        appInstallMonitorUtil.onPackageAdded(packageName)
        addAppToCache(packageName)
    }

    /**
     * Yields null when the intent carries no data URI, and onReceive then drops the broadcast
     * without acting.
     */
    private fun getPackageNameFromIntent(intent: Intent): String? =
        intent.data?.let { UriUtils.getPackageName(it) }

    private fun updateAppInCache(packageName: String) {
        // Launched on the app-wide coroutine scope, so onReceive returns without waiting and
        // nothing here observes when the cache update finishes.
        AppCoroutineScope.scope.launch {
            appNameIconCache.updateApp(packageName)
        }
    }

    /**
     * Same fire-and-forget pattern as updateAppInCache, but it adds a new entry instead of
     * refreshing one.
     */
    private fun addAppToCache(packageName: String) {
        AppCoroutineScope.scope.launch {
            appNameIconCache.addApp(packageName)
        }
    }

    private fun handleAppRemoved(context: Context, packageName: String) {
        appInstallMonitorUtil.onPackageRemoved(packageName)
        // All four checks must pass for the popup to be queued: EULA accepted, not suppressed, app
        // not in the foreground, and leftovers enabled. Any failing check skips only the popup;
        // the scanner cleanup below still runs.
        if (onboardingSettings.eulaAccepted.value && !residualPopupSuppressed && !AppStateService.isInForeground() && AppLeftoversUtil.isAppLeftoversEnabled) {
            ResidualPopupService.enqueue(context, 0, packageName)
        }

        // Before the first apps scan there is nothing to prune. A package missing from
        // AllApplications leaves the scanner untouched.
        if (scanner.appsScanned) {
            val appItem = scanner.getGroupIncludingDisabled(AllApplications::class.java).getAppByPackage(packageName)
            appItem?.let {
                // The removed app's item is marked selected right before removeDeletedItems is
                // called on the scanner.
                it.setSelected(true)
                scanner.removeDeletedItems()
            }
        }
    }

    private fun handleAppReplaced(context: Context, packageName: String) {
        // Only this app's own update is reported, and only after EULA acceptance; the cache
        // refresh below runs for every replaced package.
        if (packageName == ProjectApp.instance.packageName && onboardingSettings.eulaAccepted.value) {
            aclCampaignReporter.reportAppUpdate()
        }
        updateAppInCache(packageName)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Must run before any lateinit field is read, or the first access throws.
        AppComponent.injectIntoApp(this)

        if (!ProjectApp.instance.isLibrariesInitialized) return

        val packageName = getPackageNameFromIntent(intent) ?: return

        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                // An update also delivers ADDED with EXTRA_REPLACING set to true, and REPLACED
                // already handles it, so this check keeps updates from counting as fresh installs.
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                    handleAppAdded(context, packageName)
            }

            Intent.ACTION_PACKAGE_REPLACED -> {
                handleAppReplaced(context, packageName)
            }

            Intent.ACTION_PACKAGE_FULLY_REMOVED -> {
                handleAppRemoved(context, packageName)
            }
        }
    }

    companion object {
        /**
         * A static field, so the setting applies to all receiver instances in the process; it
         * starts false and resets when the process restarts.
         */
        // Its setter (setResidualPopupSuppressed) is the one the cleaning progress calls.
        var residualPopupSuppressed = false
    }
}
