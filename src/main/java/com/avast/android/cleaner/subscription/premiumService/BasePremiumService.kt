/*
 * Implements the shared license handling of the premium service, leaving settings, context,
 * notification and GDPR access, plus cache clearing and feature resets, to subclasses. Product
 * type, feature list and SKU are all read from the current value of licenseInfoFlow.
 * onLicenseStateChanged compares the old and new license and, in order, informs GDPR, clears and
 * refreshes cached state, may send the user to StartActivity, saves wallet and license IDs, posts
 * a PremiumChangedEvent and calls onLicenseUpdated. The app-open interstitial is gated by a
 * three-day window, which launchBillingFlow renews after opening the purchase screen.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.app.Activity
import android.content.Context
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.busEvents.PremiumChangedEvent
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleaner.service.EulaAndAdConsentNotificationService
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.cleaner.billing.api.AclBillingCallback
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclProductType
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.CustomPurchaseOrigin
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.TimeUnit

abstract class BasePremiumService : PremiumService, AclBillingCallback {
    protected abstract val settings: AppSettingsService
    protected abstract val context: Context
    protected abstract val eulaAndAdConsentNotificationService: EulaAndAdConsentNotificationService
    protected abstract val gdprService: GdprService

    /**
     * Three days, 259,200,000 ms, used as the gap for both time checks in fetchLicenseInfo.
     */
    private val interstitialIntervalMillis: Long = TimeUnit.DAYS.toMillis(3)

    override val productType: AclProductType
        get() = licenseInfoFlow.value.productType

    override val licenseList: List<String>
        get() = licenseInfoFlow.value.features

    /**
     * Premium status depends only on the product type of the current license value, not on its
     * isValid flag.
     */
    override fun isPremium(): Boolean {
        return productType == AclProductType.CCA_MULTI
    }

    protected open fun onLicenseRefresh() {}

    protected open fun onInitialize() {}

    protected open fun onRelease() {}

    /**
     * With first launch on day 0 and the last impression on day 1, this returns true only after
     * day 4.
     */
    override suspend fun shouldShowAppOpenInterstitial(): Boolean {
        // Both the first launch and the last impression must be older than the interval
        return (settings.getFirstLaunchTime() + interstitialIntervalMillis < System.currentTimeMillis()
                && settings.getAppOpenInterstitialLastShownDate() + interstitialIntervalMillis < System.currentTimeMillis())
            .also { canShow ->
                DebugLog.debug("PremiumService.shouldShowAppOpenInterstitial() - time evaluation result: $canShow")
            }
    }

    override val currentSku: String?
        get() = licenseInfoFlow.value.walletKey

    override suspend fun openSmartCleanPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
    ) {
        openPurchaseScreen(
            context = context,
            type = AclPurchaseScreenType.SMART_CLEAN,
            origin = origin,
            redirection = redirection
        )
    }

    override fun onLicenseUpdated(oldLicense: AclLicenseInfo, newLicense: AclLicenseInfo) {
        DebugLog.debug("PremiumService.onLicenseStateChanged() - new license: $newLicense, old license: $oldLicense")

        gdprService.onLicenseStateChanged(
            wasPremium = oldLicense.isValid, isPremium = newLicense.isValid
        )

        // An empty old license counts as a change, so the first license delivered always clears
        // and refreshes, even if validity did not flip.
        if (oldLicense == AclLicenseInfo.getEmpty() || oldLicense.isValid != newLicense.isValid) {
            onRelease()
            refreshLicense()
            onInitialize()
        }

        // Losing validity returns the user to StartActivity unless the app is always allowed or
        // the first dashboard has not yet been shown.
        if (oldLicense.isValid && !newLicense.isValid && !settings.alwaysAllowed() && settings.isFirstDashboardShown) {
            StartActivity.start(context)
        }

        // This check is independent of the one above, so both can start StartActivity on the same
        // license loss.
        if (Flavor.restartsAppOnLicenseLoss && oldLicense.isValid && !newLicense.isValid && AppStateService.isInForeground()) {
            DebugLog.debug("BasePremiumService.onLicenseStateChanged() - license is not valid, restarting the app")
            StartActivity.start(context)
        }

        if (newLicense.isValid) {
            val notificationService = eulaAndAdConsentNotificationService
            notificationService.cancelNotification()
            notificationService.cancelAlarmForAdConsentNotification()
            // Save information about current wallet and licenseId key locally.
            saveLicenseSettings()
        }

        // Posted after the license settings are saved, and before the subclass hook runs last.
        EventBusService.post(PremiumChangedEvent(newLicense.isValid))

        onLicenseRefresh()
    }

    private fun saveLicenseSettings() {
        settings.apply {
            currentSku?.let { wallKey ->
                setWalletKey(wallKey)
            }

            licenseInfoFlow.value.licenseId?.let { licenseId ->
                setLicenseId(licenseId)
            }
            // Zero means no activation time is stored yet, so the first valid license's time is
            // kept and later changes do not overwrite it.
            if (lastLicenseActivationTime == 0L) {
                lastLicenseActivationTime = System.currentTimeMillis()
            }
        }
    }

    override suspend fun launchBillingFlow(activity: Activity) {
        val purchaseOrigin = CustomPurchaseOrigin("app_open_interstitial")
        openPurchaseScreen(
            context = activity,
            type = AclPurchaseScreenType.APP_OPEN_INTERSTITIAL,
            origin = purchaseOrigin
        )
        // Written after the purchase screen call returns, restarting the three-day window that
        // fetchLicenseInfo checks.
        settings.setAppOpenInterstitialLastShownDate(System.currentTimeMillis())
    }

    /**
     * Switching to this implementation starts from its current license again.
     */
    override fun resetLicense() {
        refreshLicense()
    }

    override fun onPurchaseCompleted() {}

    override fun reportStatusToAnalytics() {}

    override fun trackPremiumState() {}

    override fun processRedirectAfterPurchase() {}
}
