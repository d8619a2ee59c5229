/*
 * Builds the ordered list of feature pages for the welcome-to-pro screen. Each private factory
 * returns a WelcomeToProPage with a title, a description, an icon and an optional button. The icon
 * usually comes from a theme attribute resolved through context. The button callback gets an
 * activity and a controller and either starts an activity, calls aclBilling.prepare, or navigates
 * through navigator. Some factories return null depending on Flavor flags, accessibility support
 * or premium and trial state, and the pages getter drops those nulls.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import android.content.Context
import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleaner.autoclean.AutoCleanActivity
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.dashboard.personalhome.template.PersonalTemplatesRoute
import com.avast.android.cleaner.fragment.settings.ThemesSettingsRoute
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenUtil
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.cleaner.billing.api.AclBilling
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import com.avast.android.cleaner.R as AppR
import com.avast.android.cleaner.ui.R as UiR

/**
 * One instance per AppScope, but nothing is cached: every read of pages calls the factories again
 * and reads premium and trial state afresh.
 */
@SingleIn(AppScope::class)
@Inject
class WelcomeToProPageProvider(
    private val context: Context,
    private val premiumService: PremiumService,
    private val premiumFeatureScreenUtil: PremiumFeatureScreenUtil,
    private val aclBilling: AclBilling,
    private val navigator: Navigator,
) {

    /**
     * The pages in the order their factories stand here; the factories that answer null for this
     * flavor or state are left out.
     */
    fun createPages(): List<WelcomeToProPage> = listOfNotNull(
        createAutomaticCleaningPage(),
        createDeepCleanPage(),
        createBrowserCleanerPage(),
        createSleepModePage(),
        createThemesPage(),
        createPersonalHomePage(),
        createMultiDevicePage(),
        createOptimizerPage(),
    )

    /**
     * The button label is picked from isTrialActive when the page is built. The callback ignores
     * the controller and starts AutoCleanActivity directly from the activity.
     */
    private fun createAutomaticCleaningPage() = WelcomeToProPage(
        titleResId = R.string.welcome_pro_auto_clean_title,
        descResId = R.string.welcome_pro_auto_clean_desc,
        iconResId = AttrUtil.resolveAttrResourceId(context, AppR.attr.welcomeProAutoCleanIcon),
        button = WelcomeToProPage.Button(if (premiumService.isTrialActive()) R.string.welcome_pro_auto_clean_trial_button else R.string.welcome_pro_feature_button) { activity, _ ->
            AutoCleanActivity.start(activity)
        },
    )

    /**
     * Always included. The button opens the premium feature screen for DEEP_CLEAN with origin
     * EXPLORE_FEATURES rather than the feature itself.
     */
    private fun createDeepCleanPage() = WelcomeToProPage(
        titleResId = R.string.welcome_pro_deep_clean_title,
        descResId = R.string.welcome_pro_deep_clean_desc,
        iconResId = AttrUtil.resolveAttrResourceId(context, AppR.attr.welcomeProDeepCleanIcon),
        button = WelcomeToProPage.Button(R.string.welcome_pro_feature_button) { _, controller ->
            navigator.navigate(
                route = premiumFeatureScreenUtil.createRoute(
                    PremiumFeatureScreenType.DEEP_CLEAN,
                    PurchaseOrigin.EXPLORE_FEATURES
                ),
                navController = controller
            )
        },
    )

    /**
     * The page exists only when isCleanerEnabled returns true.
     */
    private fun createBrowserCleanerPage() = if (AccessibilityFeaturesSupportUtils.isCleanerEnabled()) {
        WelcomeToProPage(
            titleResId = R.string.welcome_pro_browser_cleaner_title,
            descResId = R.string.welcome_pro_browser_cleaner_desc,
            iconResId = AttrUtil.resolveAttrResourceId(context, AppR.attr.welcomeProBrowserCleanerIcon),
            button = WelcomeToProPage.Button(R.string.welcome_pro_feature_button) { _, controller ->
                navigator.navigate(
                    route = premiumFeatureScreenUtil.createRoute(
                        PremiumFeatureScreenType.BROWSER_CLEANER,
                        PurchaseOrigin.EXPLORE_FEATURES
                    ),
                    navController = controller
                )
            },
        )
    } else {
        // A null page is removed by listOfNotNull in pages, so the list simply shrinks.
        null
    }

    private fun createSleepModePage() = WelcomeToProPage(
        titleResId = R.string.welcome_pro_sleep_mode_title,
        descResId = R.string.welcome_pro_sleep_mode_desc,
        iconResId = AttrUtil.resolveAttrResourceId(context, AppR.attr.welcomeProSleepModeIcon),
        button = WelcomeToProPage.Button(R.string.welcome_pro_feature_button) { _, controller ->
            navigator.navigate(
                route = premiumFeatureScreenUtil.createRoute(
                    PremiumFeatureScreenType.SLEEP_MODE,
                    PurchaseOrigin.EXPLORE_FEATURES
                ),
                navController = controller,
            )
        },
    )

    /**
     * Unlike the other conditional pages, this one is hidden in the internal flavor and otherwise
     * shown only while a trial is active. Non-internal with a trial gives a page, and non-internal
     * without a trial gives null.
     */
    private fun createThemesPage() = if (Flavor.isInternal || !premiumService.isTrialActive()) {
        null
    } else {
        WelcomeToProPage(
            titleResId = R.string.welcome_pro_themes_title,
            descResId = R.string.welcome_pro_themes_desc,
            iconResId = AttrUtil.resolveAttrResourceId(context, AppR.attr.welcomeProThemesIcon),
            button = WelcomeToProPage.Button(R.string.welcome_pro_themes_button) { _, controller ->
                navigator.navigate(controller, ThemesSettingsRoute)
            },
        )
    }

    /**
     * isTrialActive is checked twice, once for the label when the page is built and again inside
     * the callback when the button is tapped. The destination therefore follows the trial state at
     * tap time.
     */
    private fun createPersonalHomePage() = WelcomeToProPage(
        titleResId = R.string.welcome_pro_personal_home_title,
        descResId = R.string.welcome_pro_personal_home_desc,
        iconResId = AttrUtil.resolveAttrResourceId(context, AppR.attr.welcomeProPersonalHomeIcon),
        button = WelcomeToProPage.Button(
            if (premiumService.isTrialActive()) R.string.welcome_pro_personal_home_trial_button else R.string.welcome_pro_feature_button
        ) { _, controller ->
            navigator.navigate(
                route = if (premiumService.isTrialActive()) {
                    // With a trial active, this goes straight to the template picker in
                    // NewCardFromTemplate mode.
                    PersonalTemplatesRoute(PersonalCardDesignMode.NewCardFromTemplate())
                } else {
                    // Without a trial, this opens the premium feature screen for PERSONAL_HOME.
                    premiumFeatureScreenUtil.createRoute(
                        PremiumFeatureScreenType.PERSONAL_HOME,
                        PurchaseOrigin.EXPLORE_FEATURES
                    )
                },
                navController = controller
            )
        },
    )

    /**
     * Shown only when Flavor.isInternal is set and isPremium returns true. The icon is a fixed
     * drawable rather than a theme attribute, and the button hands the activity to
     * aclBilling.prepare.
     */
    private fun createMultiDevicePage(): WelcomeToProPage? {
        if (!Flavor.isInternal || !premiumService.isPremium()) return null

        return WelcomeToProPage(
            titleResId = R.string.welcome_pro_multi_device_title,
            descResId = R.string.welcome_pro_multi_device_desc,
            iconResId = UiR.drawable.img_welcome_pro_multi_device,
            button = WelcomeToProPage.Button(R.string.welcome_pro_multi_device_button) { activity, _ ->
                aclBilling.prepare(activity)
            },
        )
    }

    private fun createOptimizerPage(): WelcomeToProPage? {
        // The optimizer page is left out entirely in the test flavor.
        if (Flavor.isTest) return null
        return WelcomeToProPage(
            titleResId = R.string.welcome_pro_optimizer_title,
            descResId = if (premiumService.isTrialActive()) R.string.welcome_pro_optimizer_trial_desc else R.string.welcome_pro_optimizer_desc,
            iconResId = AttrUtil.resolveAttrResourceId(context, AppR.attr.welcomeProOptimizerIcon),
            button = if (premiumService.isTrialActive()) {
                // Both the description and the button follow the trial state, and only a trial
                // user gets a button that starts ImageOptimizerStepperActivity.
                WelcomeToProPage.Button(R.string.welcome_pro_optimizer_button) { activity, _ ->
                    ImageOptimizerStepperActivity.start(activity)
                }
            } else {
                // Without a trial the page has no button at all, which is why Button is nullable
                // here.
                null
            },
        )
    }

    /**
     * The argument order is the display order. For example, a non-internal, non-test build with a
     * trial active and the cleaner disabled yields Deep Clean, Auto Clean, Sleep Mode, Personal
     * Home, Optimizer and Themes.
     */
    val pages: List<WelcomeToProPage>
        get() = listOfNotNull(
            createMultiDevicePage(),
            createDeepCleanPage(),
            createAutomaticCleaningPage(),
            createBrowserCleanerPage(),
            createSleepModePage(),
            createPersonalHomePage(),
            createOptimizerPage(),
            createThemesPage(),
        )
}
