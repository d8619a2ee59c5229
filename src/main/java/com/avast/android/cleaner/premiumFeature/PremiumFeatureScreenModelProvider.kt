/*
 * Builds the model behind each premium-feature interstitial, which says what the screen shows,
 * where its action leads and whether the user must buy. createScreenModel dispatches on the screen
 * type to one of four private factories, and each factory returns a new anonymous object. Most
 * getters read live state on every access, from the premium service, pro-for-free eligibility, the
 * permission manager or the quick-clean category locks, so a held model follows state changes. In
 * every model, isDismissible is computed from service state, isTrialEligible negates it, and
 * isPurchaseRequired negates isTrialEligible, except in the personal-home model, where purchase is
 * fixed to false.
 */
package com.avast.android.cleaner.premiumFeature

import android.app.Activity
import android.content.Context
import androidx.core.text.HtmlCompat
import com.avast.android.cleaner.featureFaq.FeatureFaqItem
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqUtils
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.model.QuickCleanAnalysisFlow
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.quickclean.category.BrowserDataQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.TwoStepPurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.android.cleaner.util.SleepModeUtil
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * A single instance exists per app scope, and it keeps no mutable state of its own, so models can
 * be requested any number of times.
 */
@Inject
@SingleIn(AppScope::class)
class PremiumFeatureScreenModelProvider(
    private val context: Context,
    private val premiumService: PremiumService,
    private val proForFreeUtil: ProForFreeUtil,
    private val permissionManager: PermissionManager,
    private val categoryManager: QuickCleanCategoryManager,
    private val sleepModeUtil: SleepModeUtil,
) {
    /**
     * The when is exhaustive over the enum, so a new PremiumFeatureScreenType fails to compile
     * until a branch is added here. Nothing is cached: every call builds a fresh model.
     */
    fun createScreenModel(screenType: PremiumFeatureScreenType): PremiumFeatureScreenModel = when (screenType) {
        PremiumFeatureScreenType.BROWSER_CLEANER -> createBrowserCleanerModel()
        PremiumFeatureScreenType.SLEEP_MODE -> createSleepModeModel()
        PremiumFeatureScreenType.DEEP_CLEAN -> createDeepCleanModel()
        PremiumFeatureScreenType.PERSONAL_HOME -> createPersonalHomeModel()
    }

    /**
     * The lock state comes from the trial and pro-for-free status rather than from a quick-clean
     * category.
     */
    private fun createSleepModeModel(): PremiumFeatureScreenModel {
        return object : PremiumFeatureScreenModel {
            override val permissionFlow = PermissionFlowEnum.LONG_TERM_BOOST
            /**
             * Declared as a getter, so createBoostRoute runs on every read rather than once at
             * creation.
             */
            override val route get() = sleepModeUtil.createBoostRoute()
            override val titleRes = R.string.premium_feature_custom_dashboard_title
            override val features = PremiumFeatureFaqUtils.getExtendedFaqItems()
            /**
             * Parsed as legacy-mode HTML on each read, so the string resource can carry markup.
             */
            override val description: CharSequence
                get() = HtmlCompat.fromHtml(
                    context.getString(R.string.premium_feature_sleep_mode_desc),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )

            override val isPurchaseRequired: Boolean
                get() = !isTrialEligible

            /**
             * True while the LONG_TERM_BOOST permission flow still has permissions pending.
             */
            override val isAvailable: Boolean
                get() = permissionManager.hasPendingPermissions(permissionFlow)

            override fun toAclPurchaseOrigin(entryOrigin: PurchaseOrigin): AclPurchaseOrigin {
                return TwoStepPurchaseOrigin(
                    originOfEntry = entryOrigin,
                    originOfPurchaseScreen = PurchaseOrigin.CUSTOM_DASHBOARD_INTERSTITIAL,
                )
            }

            /**
             * Despite its name, this holds a string resource id, the action label. The purchase
             * label is chosen whenever isPurchaseRequired is true.
             */
            override val iconRes: Int
                get() = if (isPurchaseRequired) R.string.premium_feature_sleep_mode_action_purchase else R.string.premium_feature_action_default

            override fun getSuccessRedirection(activity: Activity): PurchaseSuccessRedirection {
                return PurchaseSuccessRedirection.Dashboard
            }

            override val isTrialEligible: Boolean
                get() = !isDismissible

            /**
             * Trace with an active trial: dismissible is true, trial eligibility is false, and
             * purchase is required, so the purchase label shows. With neither a trial nor
             * pro-for-free, dismissible is false and purchase is not required.
             */
            override val isDismissible: Boolean
                get() = premiumService.isTrialActive() || proForFreeUtil.isEligible()
        }
    }

    /**
     * Lock state follows whether SystemCachesQuickCleanCategory is locked in the category manager.
     */
    private fun createDeepCleanModel(): PremiumFeatureScreenModel {
        return object : PremiumFeatureScreenModel {
            override val permissionFlow = PermissionFlowEnum.DEEP_CLEAN
            /**
             * Rebuilt on each read as an analysis route wrapping a quick clean limited to system
             * caches.
             */
            override val route get() = AnalysisRoute(QuickCleanAnalysisFlow(QuickCleanRoute(SystemCachesQuickCleanCategory)))
            override val titleRes: Int
                get() = R.string.premium_feature_deep_clean_title
            override val features = PremiumFeatureFaqUtils.getAlternateFaqItems()

            /**
             * The locked or unlocked text is picked at read time from isPurchaseRequired and then
             * parsed as HTML.
             */
            override val description: CharSequence
                get() = HtmlCompat.fromHtml(
                    context.getString(
                        if (isPurchaseRequired) {
                            R.string.premium_feature_deep_clean_desc_locked
                        } else {
                            R.string.premium_feature_deep_clean_desc_unlocked
                        },
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )

            override val isPurchaseRequired: Boolean
                get() = !isTrialEligible

            override val isAvailable: Boolean
                get() = permissionManager.hasPendingPermissions(permissionFlow)

            override fun toAclPurchaseOrigin(entryOrigin: PurchaseOrigin): AclPurchaseOrigin {
                return TwoStepPurchaseOrigin(
                    originOfEntry = entryOrigin,
                    originOfPurchaseScreen = PurchaseOrigin.DEEP_CLEAN_INTERSTITIAL,
                )
            }

            override val iconRes: Int
                get() = if (isPurchaseRequired) R.string.premium_feature_action_purchase else R.string.premium_feature_action_default

            override fun getSuccessRedirection(activity: Activity): PurchaseSuccessRedirection {
                return PurchaseSuccessRedirection.Dashboard
            }

            override val isTrialEligible: Boolean
                get() = !isDismissible

            /**
             * Trace: with the category unlocked, dismissible is true, trial eligibility is false
             * and purchase is required, which selects the locked description and the purchase
             * label.
             */
            override val isDismissible: Boolean
                get() = !categoryManager.isLocked(SystemCachesQuickCleanCategory)
        }
    }

    /**
     * Follows the deep-clean pattern, keyed on BrowserDataQuickCleanCategory and its own
     * permission flow and purchase origin.
     */
    private fun createBrowserCleanerModel(): PremiumFeatureScreenModel {
        return object : PremiumFeatureScreenModel {
            override val permissionFlow = PermissionFlowEnum.BROWSER_CLEAN
            override val route get() = AnalysisRoute(QuickCleanAnalysisFlow(QuickCleanRoute(BrowserDataQuickCleanCategory)))
            override val titleRes: Int
                get() = R.string.premium_feature_browser_cleaner_title
            override val features = PremiumFeatureFaqUtils.getDefaultFaqItems()
            /**
             * Unlike the other descriptions, this one is read once when the object is created and
             * is not parsed as HTML.
             */
            override val description: CharSequence = context.getString(R.string.premium_feature_browser_cleaner_desc)

            override val isPurchaseRequired: Boolean
                get() = !isTrialEligible

            override val isAvailable: Boolean
                get() = permissionManager.hasPendingPermissions(permissionFlow)

            override fun toAclPurchaseOrigin(entryOrigin: PurchaseOrigin): AclPurchaseOrigin {
                return TwoStepPurchaseOrigin(
                    originOfEntry = entryOrigin,
                    originOfPurchaseScreen = PurchaseOrigin.BROWSER_CLEANER_INTERSTITIAL,
                )
            }

            override val iconRes: Int
                get() = if (isPurchaseRequired) R.string.premium_feature_action_purchase else R.string.premium_feature_action_default

            override fun getSuccessRedirection(activity: Activity): PurchaseSuccessRedirection {
                return PurchaseSuccessRedirection.Dashboard
            }

            override val isTrialEligible: Boolean
                get() = !isDismissible

            /**
             * Trace: with the category locked, dismissible is false, so purchase is not required
             * and the default label shows.
             */
            override val isDismissible: Boolean
                get() = !categoryManager.isLocked(BrowserDataQuickCleanCategory)
        }
    }

    /**
     * A fixed model with no route and no permission flow, and the only one that redirects
     * somewhere other than the dashboard after purchase.
     */
    private fun createPersonalHomeModel(): PremiumFeatureScreenModel {
        return object : PremiumFeatureScreenModel {
            /**
             * Constants, so this screen never requires purchase and never reports itself
             * available, whatever the trial state.
             */
            override val isPurchaseRequired = false
            override val isAvailable = false
            /**
             * Still derived from isDismissible, so it is true only while no trial is active.
             */
            override val isTrialEligible: Boolean
                get() = !isDismissible
            override val route: Route? = null
            override val titleRes = R.string.premium_feature_custom_dashboard_title
            override val description: CharSequence = context.getString(R.string.premium_feature_personal_home_desc)
            override val iconRes = R.string.premium_feature_action_default
            /**
             * These three FAQ entries are built inline instead of using the shared
             * PremiumFeatureFaqUtils lists.
             */
            override val features = listOf(
                FeatureFaqItem(
                    question = R.string.premium_feature_personal_home_faq_1_title,
                    answer = R.string.premium_feature_personal_home_faq_1_desc,
                ),
                FeatureFaqItem(
                    question = R.string.premium_feature_personal_home_faq_2_title,
                    answer = R.string.premium_feature_personal_home_faq_2_desc,
                ),
                FeatureFaqItem(
                    question = R.string.premium_feature_personal_home_faq_3_title,
                    answer = R.string.premium_feature_personal_home_faq_3_desc,
                ),
            )

            override fun toAclPurchaseOrigin(entryOrigin: PurchaseOrigin): AclPurchaseOrigin {
                return TwoStepPurchaseOrigin(
                    originOfEntry = entryOrigin,
                    originOfPurchaseScreen = PurchaseOrigin.CUSTOM_DASHBOARD_INTERSTITIAL,
                )
            }

            /**
             * After a purchase, sends the user to the personal templates screen through an intent
             * built from the given activity.
             */
            override fun getSuccessRedirection(activity: Activity): PurchaseSuccessRedirection {
                return PurchaseSuccessRedirection.Screen(
                    MainActivityNavigator.createPersonalTemplatesIntent(activity),
                )
            }

            /**
             * Only the trial state counts here; pro-for-free eligibility is not consulted, unlike
             * in the sleep-mode model.
             */
            override val isDismissible: Boolean
                get() = premiumService.isTrialActive()
            override val permissionFlow: PermissionFlow? = null
        }
    }
}
