/*
 * Stands in for the billing-backed premium service without any store calls. License state lives in
 * an in-memory StateFlow seeded from the persisted mock pro flag. Purchase, upsell and campaign
 * requests open DebugPurchaseActivity, with their arguments turned into string extras. init must
 * run before the flow reflects the stored flag; until its coroutine completes, the flow holds the
 * empty license. The debug purchase and cancel methods first write the persisted flag, then push a
 * new license through updateLicense so the base class sees both the old and the new value.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.debug.DebugPurchaseActivity
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.service.EulaAndAdConsentNotificationService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclCampaign
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclLicenseSource
import com.avast.cleaner.billing.api.AclProductType
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.MySubscriptionScreenOrigin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.utils.DebugUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class MockPremiumService(
    override val context: Context,
    override val settings: AppSettingsService,
    override val gdprService: GdprService,
    override val eulaAndAdConsentNotificationService: EulaAndAdConsentNotificationService,
    private val mockSettings: MockPremiumServiceSettings,
    private val aclBilling: AclBilling,
    private val onboardingSettings: OnboardingSettings,
) : BasePremiumService() {
    /**
     * Holds AclLicenseInfo.empty until init's coroutine assigns a free or pro license; that
     * assignment is written directly and does not go through onLicenseUpdated.
     */
    private val mockLicenseInfoFlow = MutableStateFlow(AclLicenseInfo.getEmpty())

    private fun createFreeLicense() = AclLicenseInfo(false, AclProductType.NONE)

    /**
     * A debug-chosen product type is used unless it is NONE, which maps to PRO. For example, after
     * purchaseProPlusDebug sets CCA_MULTI the license carries CCA_MULTI; with no debug type set it
     * carries PRO.
     */
    private fun createProLicense(): AclLicenseInfo {
        val productType =
            if (DebugPrefUtil.productType == AclProductType.NONE) AclProductType.PRO else {
                DebugPrefUtil.productType
            }
        return AclLicenseInfo(true, productType)
    }

    private fun updateLicense(license: AclLicenseInfo) {
        // The previous value is read before overwriting so that onLicenseUpdated receives the old
        // and new licenses; reversing these steps would pass the new license as both arguments.
        val existingLicense = mockLicenseInfoFlow.value
        mockLicenseInfoFlow.value = license
        onLicenseUpdated(existingLicense, license)
    }

    override val activeSkus: Set<String>
        get() = setOf()

    override val purchasedProducts: Set<String>
        get() = setOf()

    /**
     * The mock has no product details, so this flow only ever holds an empty list.
     */
    override val licenseStateFlow: StateFlow<List<AclCampaign>> = MutableStateFlow(listOf())

    override val licenseInfoFlow: StateFlow<AclLicenseInfo>
        get() = mockLicenseInfoFlow

    /**
     * Reads the persisted pro flag rather than the license flow, so it already reflects the stored
     * state before init's coroutine has run.
     */
    override fun isTrialActive(): Boolean = mockSettings.isPro

    /**
     * Set by init as soon as the seeding coroutine is launched, not when it finishes, so later
     * init calls never launch it again.
     */
    private var initialized = false

    /**
     * Deep links are not processed while mocking; the user is told so and sent to the start
     * screen.
     */
    override fun handleDeepLink(uri: Uri) {
        Toast.makeText(
            context,
            "Cannot handle deep link when mocking premium",
            Toast.LENGTH_SHORT
        )
            .show()
        StartActivity.start(context)
    }

    override suspend fun navigateToPurchaseScreen(
        navController: NavController,
        toOnboarding: NavOptions,
    ) {
        // Pops the current destination and marks the EULA accepted before opening the debug
        // screen, so the onboarding flow treats its consent step as done.
        navController.popBackStack()
        onboardingSettings.eulaAccepted.set(true)
        DebugPurchaseActivity.start(
            context,
            PurchaseSuccessRedirection.None,
            hashMapOf("purchaseScreenType" to "Onboarding"),
        )
    }

    override fun openManageSubscriptions(context: Context) {
        // Only non-release flavors navigate; MainActivity opens the billing purchase route and
        // adds it to the back stack.
        if (Flavor.isRelease) {
            Toast.makeText(
                context,
                "Cannot open this screen when mocking premium",
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            MainActivity.navigateToRoute(
                context,
                aclBilling.purchaseRoute,
                BackstackBehavior.AddToBackstack(),
            )
        }
    }

    override fun openMySubscriptionScreen(
        context: Context,
        origin: MySubscriptionScreenOrigin,
    ) {
        if (Flavor.isRelease) {
            Toast.makeText(
                context,
                "Cannot open this screen when mocking premium",
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            MainActivity.navigateToRoute(
                context,
                aclBilling.getMySubscriptionRoute(origin),
                BackstackBehavior.AddToBackstack(),
            )
        }
    }

    override fun tryRestoreLicense(
        licenseSource: AclLicenseSource,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        // no-op
    }

    override fun init() {
        if (!initialized) {
            // The license is computed inside AppCoroutineScope, so getLicenseInfoFlow can still
            // return the empty value right after init returns; collectors see the change once the
            // coroutine runs.
            AppCoroutineScope.launch {
                mockLicenseInfoFlow.value = if (mockSettings.isPro) createProLicense() else {
                    createFreeLicense()
                }
            }
            initialized = true
        }
    }

    override fun refreshLicense() {
        // no-op
    }

    override suspend fun openPurchaseScreen(
        context: Context,
        type: AclPurchaseScreenType,
        forceNative: Boolean,
        origin: AclPurchaseOrigin,
        redirection: PurchaseSuccessRedirection,
        extras: Bundle?,
    ) {
        // Every argument is passed as a string for display. A missing success intent or missing
        // extras becomes the literal "null", and the success intent is reduced to its target class
        // name.
        DebugPurchaseActivity.start(
            context,
            redirection,
            hashMapOf(
                "purchaseScreenType" to type.name,
                "forceNative" to forceNative.toString(),
                "purchaseOrigin" to origin.trackingName,
                "purchaseSuccessIntent" to (redirection.createIntent(
                    context
                )?.component?.className ?: "null"),
                "extras" to (extras?.toString() ?: "null"),
            ),
        )
    }

    override suspend fun openUpsellScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
    ) {
        // Passes no forceNative, so openPurchaseScreen's default applies; the feature-specific
        // methods below set the screen type and forward all of their arguments.
        openPurchaseScreen(
            context,
            AclPurchaseScreenType.UPSELL,
            origin = origin,
            redirection = redirection,
        )
    }

    override suspend fun openBrowserCleanerPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        forceNative: Boolean,
    ) {
        openPurchaseScreen(
            context,
            AclPurchaseScreenType.FEATURE_BROWSER_CLEANER,
            forceNative,
            origin,
            redirection,
        )
    }

    override suspend fun openSleepModePurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        forceNative: Boolean,
    ) {
        openPurchaseScreen(
            context,
            AclPurchaseScreenType.FEATURE_SLEEP_MODE,
            forceNative,
            origin,
            redirection,
        )
    }

    override suspend fun openDeepCleanPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        forceNative: Boolean,
    ) {
        openPurchaseScreen(
            context,
            AclPurchaseScreenType.FEATURE_DEEP_CLEAN,
            forceNative,
            origin,
            redirection,
        )
    }

    @Suppress("UNUSED")
    fun purchaseProDebug() {
        // Persisting the flag first means a later init or isTrialActive agrees with the license
        // emitted here.
        mockSettings.isPro = true
        Toast.makeText(context, "PRO version purchased (debug)", Toast.LENGTH_SHORT).show()
        updateLicense(createProLicense())
    }

    @Suppress("UNUSED")
    fun purchaseProPlusDebug() {
        // Setting the debug product type first makes createProLicense produce a CCA_MULTI license
        // instead of PRO.
        DebugPrefUtil.setProductType(AclProductType.CCA_MULTI)
        mockSettings.isPro = true
        Toast.makeText(context, "PRO PLUS version purchased (debug)", Toast.LENGTH_SHORT).show()
        updateLicense(createProLicense())
    }

    @Suppress("UNUSED")
    fun cancelProDebug() {
        // Only the pro flag is cleared; DebugPrefUtil.productType keeps its value, so
        // purchaseProDebug after a pro-plus purchase and cancel yields CCA_MULTI again.
        mockSettings.isPro = false
        Toast.makeText(context, "PRO version canceled (debug)", Toast.LENGTH_SHORT).show()
        updateLicense(createFreeLicense())
    }

    override fun openCampaignScreen(
        context: Context,
        campaignScreenParameters: CampaignScreenParameters,
        forceNative: Boolean,
    ) {
        // Campaign requests have no success redirection; the parameters reach the debug screen
        // only as their toString text.
        DebugPurchaseActivity.start(
            context,
            PurchaseSuccessRedirection.None,
            hashMapOf(
                "forceNative" to forceNative.toString(),
                "campaignScreenParameters" to campaignScreenParameters.toString(),
            ),
        )
    }

    override fun showPurchaseDialog(activity: Activity) {
        // No-op - no in app billing here
    }

    override suspend fun purchaseFromActivity(
        activity: Activity,
        origin: AclPurchaseOrigin,
    ) {
        // Debug builds open the default purchase screen for the given origin; other builds show a
        // toast and open nothing.
        if (DebugUtil.isDebugLazy()) {
            openPurchaseScreen(activity, origin = origin)
        } else {
            Toast.makeText(
                context,
                "Cannot open this screen when mocking premium",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun onInitialize() {
        //nothing to do
    }

    override fun onRelease() {
        //nothing to do
    }

    override fun onLicenseRefresh() {
        // No-op
    }
}
