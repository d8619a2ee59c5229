/*
 * Routes campaign intents to billing actions and shows no UI of its own. After injection it reads
 * the intent's action and extras. A lifecycleScope coroutine then checks EULA acceptance,
 * dispatches on the action string to one handle method, and finishes. The handlers branch on
 * FlavorCommon.isDefaultBranding() and license validity to choose between
 * aclBillingConfig.validate(), opening a purchase screen, or forwarding to aclBilling.
 */
package com.avast.cleaner.billing.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.cleaner.flavors.FlavorCommon
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.utils.android.IntentUtils
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclBillingConfig
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.CustomPurchaseOrigin
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectors.injectActivity

@Injected
class CampaignRouterActivity : AppCompatActivity() {

    @Inject
    lateinit var aclBilling: AclBilling

    @Inject
    lateinit var aclBillingConfig: AclBillingConfig

    @Inject
    lateinit var onboardingSettings: OnboardingSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit fields are filled here, so no injected member may be used before this call.
        injectActivity()
        val action = intent.action
        val extras = intent.extras
        DebugLog.d("CampaignRouterActivity.onCreate() - action: $action")
        DebugUtil.logBundle("CampaignRouterActivity.onCreate()", extras)

        lifecycleScope.launch {
            // When the EULA is not accepted, only aclBillingConfig.load() runs: the action is
            // ignored and the activity still finishes.
            val isEulaAccepted = onboardingSettings.eulaAccepted.value
            if (!isEulaAccepted) {
                DebugLog.d("CampaignRouterActivity.onCreate() - EULA is not accepted, opening EULA screen.")
                aclBillingConfig.load()
            } else if (action != null && extras != null) {
                // Unknown actions throw, so finish() is skipped for them.
                when (action) {
                    "com.avast.android.campaigns.ACTION_PURCHASE_SCREEN" -> handlePurchaseScreen(extras)
                    "com.avast.android.campaigns.ACTION_MAIN_SCREEN" -> handleMainScreen(extras)
                    "com.avast.android.campaigns.action.SHOW_OVERLAY" -> handleOverlayScreen(extras)
                    "com.avast.android.campaigns.ALREADY_PURCHASED" -> handleAlreadyPurchasedScreen()
                    else -> throw IllegalArgumentException("$action is not a handled action.")
                }
            }
            // Reached after every handled branch. Purchase screens are started in separate
            // lifecycleScope coroutines, so this does not wait for them.
            finish()
        }
    }

    private fun handleAlreadyPurchasedScreen() {
        // check throws IllegalStateException in the default branding, where this action is
        // unsupported.
        check(!FlavorCommon.isDefaultBranding()) { "\"Already purchased\" screen is not supported in this flavor." }
        aclBilling.callback?.onPurchaseCompleted()
    }

    /**
     * With default branding, a valid license only validates; without one, the default purchase
     * screen opens with origin notification-main-screen. Other brandings always just validate.
     */
    private fun handleMainScreen(extras: Bundle) {
        if (FlavorCommon.isDefaultBranding()) {
            if (aclBilling.licenseState.value.isValid) {
                aclBillingConfig.validate()
            } else {
                lifecycleScope.launch {
                    aclBilling.openPurchaseScreen(
                        context = this@CampaignRouterActivity,
                        type = AclPurchaseScreenType.DEFAULT,
                        origin = CustomPurchaseOrigin("notification-main-screen"),
                        extras = extras,
                    )
                }
            }
        } else {
            aclBillingConfig.validate()
        }
    }

    private fun handleOverlayScreen(extras: Bundle) {
        // Same guard as the already-purchased case: default branding fails here before anything is
        // validated or forwarded.
        check(!FlavorCommon.isDefaultBranding()) { "Overlay is not supported in this flavor." }
        aclBillingConfig.validate()
        aclBilling.handleDeepLink(this, extras)
    }

    /**
     * With default branding, a valid license validates and returns with no purchase screen. Every
     * other case reaches the launch below, and non-default brandings validate first.
     */
    private fun handlePurchaseScreen(extras: Bundle) {
        if (FlavorCommon.isDefaultBranding()) {
            if (aclBilling.licenseState.value.isValid) {
                aclBillingConfig.validate()
                DebugLog.d("CampaignRouterActivity.handlePurchaseScreen() - License is valid, not opening purchase screen because upsells are not supported for Norton flavor yet.")
                return
            }
        } else {
            aclBillingConfig.validate()
        }
        // The origin is taken from the parcelable under the screen_parameters key. If that
        // parcelable or its origin is absent, "unknown_campaign" is used.
        lifecycleScope.launch {
            aclBilling.openPurchaseScreen(
                context = this@CampaignRouterActivity,
                type = AclPurchaseScreenType.DEFAULT,
                origin = CustomPurchaseOrigin(
                    IntentUtils.getParcelableFromBundle(
                        extras,
                        "com.avast.android.campaigns.screen_parameters",
                        CampaignScreenParameters::class.java
                    )?.origin ?: "unknown_campaign"
                ),
                extras = extras,
            )
        }
    }
}
