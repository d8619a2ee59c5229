/*
 * Declares a fragment-level child dependency graph that fills the injectable members of the app's
 * screens, dialogs and bottom sheets. The Metro framework implements every abstract inject method
 * here, and a parent graph creates instances of this graph through the nested Factory. Callers
 * hand any object to the single untyped inject entry point. That entry point checks the object's
 * runtime class against a fixed list and forwards it to the matching typed method. Every
 * injectable class needs both a typed method and a branch in that list: a class with only the
 * method is rejected at runtime by the catch-all.
 */
package com.avast.android.cleaner.di

import com.avast.android.cleaner.about.AboutFragment
import com.avast.android.cleaner.accessibility.troubleshoot.AccessibilityTroubleshootFragment
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdCountdownFragment
import com.avast.android.cleaner.adviser.AdviserFragment
import com.avast.android.cleaner.autoclean.AutoCleanFragment
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsFragment
import com.avast.android.cleaner.changelog.ui.WhatsNewFragment
import com.avast.android.cleaner.dashboard.DashboardFragment
import com.avast.android.cleaner.dashboard.personalhome.EditDashboardFragment
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignFragment
import com.avast.android.cleaner.dashboard.personalhome.filterConfig.PersonalFilterConfigFragment
import com.avast.android.cleaner.dashboard.personalhome.template.PersonalTemplatesFragment
import com.avast.android.cleaner.debug.DebugFeedFragment
import com.avast.android.cleaner.debug.DebugPurchaseActivity
import com.avast.android.cleaner.debug.legacySecondaryStorage.LegacySecondaryStorageDemoFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsAdsFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsAdvicesFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsCrashlyticsFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsDataConfigFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsFeedsTipsFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsHardcodedTestsFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsInDevelopmentFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsMockFeatureFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsPermissionFlowsFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsPermissionsFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsPremiumFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsPurchaseScreenFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsReviewFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsScannerFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsShowFeedFragment
import com.avast.android.cleaner.debug.settings.DebugSettingsSmartCleanFragment
import com.avast.android.cleaner.debug.settings.notifications.DebugSettingsFireNotificationFragment
import com.avast.android.cleaner.debug.settings.notifications.DebugSettingsNotificationOptionsFragment
import com.avast.android.cleaner.debug.settings.notifications.DebugSettingsNotificationSchedulesFragment
import com.avast.android.cleaner.debug.settings.resultScreen.DebugSettingsResultScreenRunnerFragment
import com.avast.android.cleaner.firstrun.OnboardingCompletionFragment
import com.avast.android.cleaner.firstrun.ProhibitedCountryFragment
import com.avast.android.cleaner.firstrun.wizard.WizardCleaningResultFragment
import com.avast.android.cleaner.firstrun.wizard.WizardDashboardFragment
import com.avast.android.cleaner.firstrun.wizard.WizardProgressFragment
import com.avast.android.cleaner.firstrun.wizard.WizardStepsFragment
import com.avast.android.cleaner.fragment.AppDashboardFragment
import com.avast.android.cleaner.fragment.AppItemDetailFragment
import com.avast.android.cleaner.fragment.AppItemsBrowserFragment
import com.avast.android.cleaner.fragment.CloudTransferFragment
import com.avast.android.cleaner.fragment.DebugInfoFragment
import com.avast.android.cleaner.fragment.FilesFromPathFragment
import com.avast.android.cleaner.fragment.ForceStopProgressFragment
import com.avast.android.cleaner.fragment.MediaDashboardFragment
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.fragment.feedback.PersonalPrivacyFragment
import com.avast.android.cleaner.fragment.settings.CloudSettingsFragment
import com.avast.android.cleaner.fragment.settings.DashboardSettingsFragment
import com.avast.android.cleaner.fragment.settings.ThemesSettingsFragment
import com.avast.android.cleaner.gdpr.AdConsentFragment
import com.avast.android.cleaner.imageOptimize.ImageOptimizerSettingsFragment
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperFragment
import com.avast.android.cleaner.imageOptimize.ImagesOptimizingProgressFragment
import com.avast.android.cleaner.itemDetail.screen.ItemDetailFragment
import com.avast.android.cleaner.listAndGrid.fragments.AppsListFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterTrampolineFragment
import com.avast.android.cleaner.listAndGrid.fragments.ImagesOptimizeSelectionFragment
import com.avast.android.cleaner.listAndGrid.fragments.MediaAndFilesListFragment
import com.avast.android.cleaner.listAndGrid.fragments.PhotoDetailListFragment
import com.avast.android.cleaner.main.StartFragment
import com.avast.android.cleaner.notifications.realTime.RealTimeNotificationSettingsFragment
import com.avast.android.cleaner.notifications.settings.ScheduledNotificationSettingsFragment
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsFragment
import com.avast.android.cleaner.nps.NPSSurveyFragment
import com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoicesFragment
import com.avast.android.cleaner.p4f.sleepmode.ProForFreeSleepModeChoicesFragment
import com.avast.android.cleaner.premiumFeature.PremiumFeaturePurchaseScreenTrampolineFragment
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenFragment
import com.avast.android.cleaner.progress.analysis.AnalysisFragment
import com.avast.android.cleaner.progress.analysis.AnalysisProgressFragment
import com.avast.android.cleaner.progress.cleaning.CleaningProgressFragment
import com.avast.android.cleaner.promo.LicenseActivationFragment
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenFragment
import com.avast.android.cleaner.result.summaryScreen.ResultSummaryFragment
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesFragment
import com.avast.android.cleaner.resultScreen.bottomsheet.NotificationsDisabledBottomSheet
import com.avast.android.cleaner.securityTool.SecurityIssuesFragment
import com.avast.android.cleaner.subscription.PaywallFragment
import com.avast.android.cleaner.subscription.welcomeToPro.WelcomeToProFragment
import com.avast.android.cleaner.systeminfo.SystemInfoFragment
import com.avast.cleaner.billing.impl.addDevice.AddDeviceFragment
import com.avast.cleaner.billing.impl.debug.BillingDebugFragment
import com.avast.cleaner.billing.impl.mySubscription.SubscriptionFragment
import com.avast.cleaner.billing.impl.postPurchase.NortonPurchaseSuccessfulFragment

import dev.zacsweers.metro.GraphExtension

import androidx.fragment.app.Fragment
import dev.zacsweers.metro.Provides
import net.torvador.easyAnvil.core.fragment.FragmentComponent
import net.torvador.easyAnvil.core.fragment.FragmentComponentFactory

/**
 * As a graph extension, this interface is a child of a parent dependency graph, so its bindings
 * can draw on what the parent provides. Extending FragmentComponent lets code that knows only that
 * supertype hold the graph and call inject on it, without seeing any of the concrete fragment
 * types imported above.
 */
@GraphExtension
interface AclComponent_FragmentComponent_GeneratedComponent :
    FragmentComponent {
    /**
     * The framework uses this factory to build an instance of the extension from the parent graph.
     * It declares nothing itself. Its creation method, and any arguments that method takes, are
     * inherited from FragmentComponentFactory, so what the fragment graph receives at creation
     * time is decided by that supertype rather than here.
     */
    @GraphExtension.Factory
    interface Factory : FragmentComponentFactory {
        override fun createComponent(@Provides fragment: Fragment): AclComponent_FragmentComponent_GeneratedComponent
    }

    /**
     * Each abstract method with one fragment parameter and no return value is a members-injection
     * function. The framework implements it to assign the given fragment's injectable fields and
     * setters from this graph. The method does not create the fragment: the caller passes an
     * instance that already exists, and injection changes only that instance's members.
     */
    fun injectPremiumFeaturePurchaseScreenTrampolineFragment(fragment: PremiumFeaturePurchaseScreenTrampolineFragment)

    fun injectPremiumFeatureScreenFragment(fragment: PremiumFeatureScreenFragment)

    fun injectSystemInfoFragment(fragment: SystemInfoFragment)

    fun injectWhatsNewFragment(fragment: WhatsNewFragment)

    fun injectMediaDashboardFragment(fragment: MediaDashboardFragment)

    fun injectDebugInfoFragment(fragment: DebugInfoFragment)

    fun injectAppDashboardFragment(fragment: AppDashboardFragment)

    fun injectCloudTransferFragment(fragment: CloudTransferFragment)

    fun injectSettingsAnalysisPreferencesFragment(fragment: SettingsAnalysisPreferencesFragment)

    /**
     * The typed methods are declared in exactly the same order as the branches in inject. A new
     * screen is easiest to check when it is added at the same position in both lists.
     */
    fun injectCloudSettingsFragment(fragment: CloudSettingsFragment)

    fun injectThemesSettingsFragment(fragment: ThemesSettingsFragment)

    fun injectDashboardSettingsFragment(fragment: DashboardSettingsFragment)

    fun injectForceStopProgressFragment(fragment: ForceStopProgressFragment)

    fun injectAppItemsBrowserFragment(fragment: AppItemsBrowserFragment)

    fun injectPersonalPrivacyFragment(fragment: PersonalPrivacyFragment)

    fun injectAppItemDetailFragment(fragment: AppItemDetailFragment)

    fun injectFilesFromPathFragment(fragment: FilesFromPathFragment)

    fun injectProhibitedCountryFragment(fragment: ProhibitedCountryFragment)

    fun injectOnboardingCompletionFragment(fragment: OnboardingCompletionFragment)

    /**
     * The four wizard screens are separate types, each with its own method and branch. None of
     * them is injected through another's method, so each one must be listed on its own.
     */
    fun injectWizardStepsFragment(fragment: WizardStepsFragment)

    fun injectWizardDashboardFragment(fragment: WizardDashboardFragment)

    fun injectWizardProgressFragment(fragment: WizardProgressFragment)

    fun injectWizardCleaningResultFragment(fragment: WizardCleaningResultFragment)

    /**
     * The debug settings screens form one contiguous block. Each still needs its own typed method,
     * because a branch in inject can only call a method whose parameter type matches the type it
     * has just checked.
     */
    fun injectDebugSettingsSmartCleanFragment(fragment: DebugSettingsSmartCleanFragment)

    fun injectDebugSettingsFragment(fragment: DebugSettingsFragment)

    fun injectDebugSettingsDataConfigFragment(fragment: DebugSettingsDataConfigFragment)

    fun injectDebugSettingsMockFeatureFragment(fragment: DebugSettingsMockFeatureFragment)

    fun injectDebugSettingsHardcodedTestsFragment(fragment: DebugSettingsHardcodedTestsFragment)

    fun injectDebugSettingsScannerFragment(fragment: DebugSettingsScannerFragment)

    fun injectDebugSettingsPermissionsFragment(fragment: DebugSettingsPermissionsFragment)

    fun injectDebugSettingsAdvicesFragment(fragment: DebugSettingsAdvicesFragment)

    fun injectDebugSettingsCrashlyticsFragment(fragment: DebugSettingsCrashlyticsFragment)

    fun injectDebugSettingsReviewFragment(fragment: DebugSettingsReviewFragment)

    fun injectDebugSettingsNotificationOptionsFragment(fragment: DebugSettingsNotificationOptionsFragment)

    fun injectDebugSettingsFireNotificationFragment(fragment: DebugSettingsFireNotificationFragment)

    fun injectDebugSettingsNotificationSchedulesFragment(fragment: DebugSettingsNotificationSchedulesFragment)

    fun injectDebugSettingsPremiumFragment(fragment: DebugSettingsPremiumFragment)

    fun injectDebugSettingsInDevelopmentFragment(fragment: DebugSettingsInDevelopmentFragment)

    fun injectDebugSettingsAdsFragment(fragment: DebugSettingsAdsFragment)

    fun injectDebugSettingsShowFeedFragment(fragment: DebugSettingsShowFeedFragment)

    fun injectDebugSettingsPurchaseScreenFragment(fragment: DebugSettingsPurchaseScreenFragment)

    fun injectDebugSettingsFeedsTipsFragment(fragment: DebugSettingsFeedsTipsFragment)

    fun injectDebugSettingsPermissionFlowsFragment(fragment: DebugSettingsPermissionFlowsFragment)

    fun injectLegacySecondaryStorageDemoFragment(fragment: LegacySecondaryStorageDemoFragment)

    fun injectDebugFeedFragment(fragment: DebugFeedFragment)

    /**
     * The parameter is the fragment nested inside DebugPurchaseActivity, not the activity. The
     * activity itself has no branch, so passing it to inject ends in the catch-all error.
     */
    fun injectDebugPurchaseFragment(fragment: DebugPurchaseActivity.DebugPurchaseFragment)

    fun injectPersonalCardDesignFragment(fragment: PersonalCardDesignFragment)

    fun injectPersonalFilterConfigFragment(fragment: PersonalFilterConfigFragment)

    fun injectPersonalTemplatesFragment(fragment: PersonalTemplatesFragment)

    fun injectEditDashboardFragment(fragment: EditDashboardFragment)

    fun injectDashboardFragment(fragment: DashboardFragment)

    /**
     * The image optimizer progress, stepper and settings screens are three unrelated entries as
     * far as this graph is concerned. Each one is matched only by its own exact type check in
     * inject.
     */
    fun injectImagesOptimizingProgressFragment(fragment: ImagesOptimizingProgressFragment)

    fun injectImageOptimizerStepperFragment(fragment: ImageOptimizerStepperFragment)

    fun injectImageOptimizerSettingsFragment(fragment: ImageOptimizerSettingsFragment)

    fun injectPhotoDetailListFragment(fragment: PhotoDetailListFragment)

    fun injectCollectionFilterFragment(fragment: CollectionFilterFragment)

    fun injectCollectionFilterTrampolineFragment(fragment: CollectionFilterTrampolineFragment)

    fun injectImagesOptimizeSelectionFragment(fragment: ImagesOptimizeSelectionFragment)

    fun injectAppsListFragment(fragment: AppsListFragment)

    fun injectAccessibilityTroubleshootFragment(fragment: AccessibilityTroubleshootFragment)

    fun injectProForFreeQcChoicesFragment(fragment: ProForFreeQcChoicesFragment)

    fun injectProForFreeSleepModeChoicesFragment(fragment: ProForFreeSleepModeChoicesFragment)

    /**
     * The bottom sheet is handled exactly like the fragments, with its own typed method and
     * branch. Dispatch in inject looks only at the runtime class, not at any shared base type.
     */
    fun injectNotificationsDisabledBottomSheet(fragment: NotificationsDisabledBottomSheet)

    fun injectAdvancedIssuesFragment(fragment: AdvancedIssuesFragment)

    /**
     * This graph injects two different nested classes that are both named TabFragment. This one is
     * inside AutoCleanSettingsFragment, and the other is inside ScheduledNotificationTabsFragment.
     * Each method name carries its outer class, and each branch in inject spells out the qualified
     * type, so the two never collide.
     */
    fun injectAutoCleanSettingsTabFragment(fragment: AutoCleanSettingsFragment.TabFragment)

    fun injectAutoCleanSettingsFragment(fragment: AutoCleanSettingsFragment)

    /**
     * Among the three AutoClean entries, the branches run tab, then settings, then the main
     * screen. Whether any of these inherits from another cannot be seen here, so keeping that
     * order keeps today's first-match result.
     */
    fun injectAutoCleanFragment(fragment: AutoCleanFragment)

    fun injectWelcomeToProFragment(fragment: WelcomeToProFragment)

    fun injectPaywallFragment(fragment: PaywallFragment)

    fun injectAboutFragment(fragment: AboutFragment)

    fun injectNPSSurveyFragment(fragment: NPSSurveyFragment)

    fun injectStartFragment(fragment: StartFragment)

    fun injectInterstitialAdCountdownFragment(fragment: InterstitialAdCountdownFragment)

    fun injectScheduledNotificationSettingsFragment(fragment: ScheduledNotificationSettingsFragment)

    /**
     * The method name drops the s of the outer class ScheduledNotificationTabsFragment. Names are
     * only labels here, and only the parameter type decides what is injected. Renaming the method
     * therefore also means updating the call in its branch.
     */
    fun injectScheduledNotificationTabFragment(fragment: ScheduledNotificationTabsFragment.TabFragment)

    fun injectRealTimeNotificationSettingsFragment(fragment: RealTimeNotificationSettingsFragment)

    fun injectAdviserFragment(fragment: AdviserFragment)

    fun injectLicenseActivationFragment(fragment: LicenseActivationFragment)

    fun injectAdConsentFragment(fragment: AdConsentFragment)

    fun injectSecurityIssuesFragment(fragment: SecurityIssuesFragment)

    /**
     * This screen and the three after it come from the billing.impl packages, outside the app's
     * own package tree. They are still injected by this same graph, through the same kind of typed
     * method and branch.
     */
    fun injectSubscriptionFragment(fragment: SubscriptionFragment)

    fun injectNortonPurchaseSuccessfulFragment(fragment: NortonPurchaseSuccessfulFragment)

    fun injectBillingDebugFragment(fragment: BillingDebugFragment)

    fun injectAddDeviceFragment(fragment: AddDeviceFragment)

    fun injectResultSummaryFragment(fragment: ResultSummaryFragment)

    fun injectResultScreenFragment(fragment: ResultScreenFragment)

    fun injectCleaningProgressFragment(fragment: CleaningProgressFragment)

    fun injectAnalysisProgressFragment(fragment: AnalysisProgressFragment)

    fun injectAnalysisFragment(fragment: AnalysisFragment)

    fun injectQuickCleanSettingsFragment(fragment: QuickCleanSettingsFragment)

    fun injectQuickCleanFragment(fragment: QuickCleanFragment)

    /**
     * This is a different class from AppItemDetailFragment, which comes from another package. The
     * two have separate methods and branches, and neither is ever injected through the other's
     * method.
     */
    fun injectItemDetailFragment(fragment: ItemDetailFragment)

    fun injectDebugSettingsResultScreenRunnerFragment(fragment: DebugSettingsResultScreenRunnerFragment)

    /**
     * This is the last typed method, matching the last branch before the catch-all. Any object
     * that reaches the catch-all makes error throw an IllegalStateException naming its qualified
     * class. That includes an unlisted fragment, an activity or some other object. For example, a
     * class a.b.Foo produces "Injection into a.b.Foo failed." For a local or anonymous class,
     * qualifiedName is null, so the message says null instead.
     */
    fun injectMediaAndFilesListFragment(fragment: MediaAndFilesListFragment)

    /**
     * Implements FragmentComponent's untyped entry point. The parameter is non-null Any, so Kotlin
     * callers cannot pass null. Any other object is routed by its runtime class. For example, a
     * DashboardFragment is tested against each branch in turn until is DashboardFragment matches.
     * The argument is then smart-cast to that type and handed to injectDashboardFragment, with no
     * explicit cast needed.
     */
    override fun inject(instance: Any) {
        // A when on types runs only the first branch whose check succeeds. An object matching
        // several listed types is therefore injected only through the earliest of them, and a
        // subclass placed below a listed superclass would never reach its own method. Each call
        // tests up to 94 types in sequence, so late entries such as MediaAndFilesListFragment pass
        // every check above them first.
        when (instance) {
            is PremiumFeaturePurchaseScreenTrampolineFragment -> injectPremiumFeaturePurchaseScreenTrampolineFragment(
                instance
            )
            is PremiumFeatureScreenFragment -> injectPremiumFeatureScreenFragment(instance)
            is SystemInfoFragment -> injectSystemInfoFragment(instance)
            is WhatsNewFragment -> injectWhatsNewFragment(instance)
            is MediaDashboardFragment -> injectMediaDashboardFragment(instance)
            is DebugInfoFragment -> injectDebugInfoFragment(instance)
            is AppDashboardFragment -> injectAppDashboardFragment(instance)
            is CloudTransferFragment -> injectCloudTransferFragment(instance)
            is SettingsAnalysisPreferencesFragment -> injectSettingsAnalysisPreferencesFragment(
                instance
            )
            is CloudSettingsFragment -> injectCloudSettingsFragment(instance)
            is ThemesSettingsFragment -> injectThemesSettingsFragment(instance)
            is DashboardSettingsFragment -> injectDashboardSettingsFragment(instance)
            is ForceStopProgressFragment -> injectForceStopProgressFragment(instance)
            is AppItemsBrowserFragment -> injectAppItemsBrowserFragment(instance)
            is PersonalPrivacyFragment -> injectPersonalPrivacyFragment(instance)
            is AppItemDetailFragment -> injectAppItemDetailFragment(instance)
            is FilesFromPathFragment -> injectFilesFromPathFragment(instance)
            is ProhibitedCountryFragment -> injectProhibitedCountryFragment(instance)
            is OnboardingCompletionFragment -> injectOnboardingCompletionFragment(instance)
            is WizardStepsFragment -> injectWizardStepsFragment(instance)
            is WizardDashboardFragment -> injectWizardDashboardFragment(instance)
            is WizardProgressFragment -> injectWizardProgressFragment(instance)
            is WizardCleaningResultFragment -> injectWizardCleaningResultFragment(instance)
            is DebugSettingsSmartCleanFragment -> injectDebugSettingsSmartCleanFragment(instance)
            is DebugSettingsFragment -> injectDebugSettingsFragment(instance)
            is DebugSettingsDataConfigFragment -> injectDebugSettingsDataConfigFragment(instance)
            is DebugSettingsMockFeatureFragment -> injectDebugSettingsMockFeatureFragment(instance)
            is DebugSettingsHardcodedTestsFragment -> injectDebugSettingsHardcodedTestsFragment(
                instance
            )
            is DebugSettingsScannerFragment -> injectDebugSettingsScannerFragment(instance)
            is DebugSettingsPermissionsFragment -> injectDebugSettingsPermissionsFragment(instance)
            is DebugSettingsAdvicesFragment -> injectDebugSettingsAdvicesFragment(instance)
            is DebugSettingsCrashlyticsFragment -> injectDebugSettingsCrashlyticsFragment(instance)
            is DebugSettingsReviewFragment -> injectDebugSettingsReviewFragment(instance)
            is DebugSettingsNotificationOptionsFragment -> injectDebugSettingsNotificationOptionsFragment(
                instance
            )
            is DebugSettingsFireNotificationFragment -> injectDebugSettingsFireNotificationFragment(
                instance
            )
            is DebugSettingsNotificationSchedulesFragment -> injectDebugSettingsNotificationSchedulesFragment(
                instance
            )
            is DebugSettingsPremiumFragment -> injectDebugSettingsPremiumFragment(instance)
            is DebugSettingsInDevelopmentFragment -> injectDebugSettingsInDevelopmentFragment(
                instance
            )
            is DebugSettingsAdsFragment -> injectDebugSettingsAdsFragment(instance)
            is DebugSettingsShowFeedFragment -> injectDebugSettingsShowFeedFragment(instance)
            is DebugSettingsPurchaseScreenFragment -> injectDebugSettingsPurchaseScreenFragment(
                instance
            )
            is DebugSettingsFeedsTipsFragment -> injectDebugSettingsFeedsTipsFragment(instance)
            is DebugSettingsPermissionFlowsFragment -> injectDebugSettingsPermissionFlowsFragment(
                instance
            )
            is LegacySecondaryStorageDemoFragment -> injectLegacySecondaryStorageDemoFragment(
                instance
            )
            is DebugFeedFragment -> injectDebugFeedFragment(instance)
            is DebugPurchaseActivity.DebugPurchaseFragment -> injectDebugPurchaseFragment(instance)
            is PersonalCardDesignFragment -> injectPersonalCardDesignFragment(instance)
            is PersonalFilterConfigFragment -> injectPersonalFilterConfigFragment(instance)
            is PersonalTemplatesFragment -> injectPersonalTemplatesFragment(instance)
            is EditDashboardFragment -> injectEditDashboardFragment(instance)
            is DashboardFragment -> injectDashboardFragment(instance)
            is ImagesOptimizingProgressFragment -> injectImagesOptimizingProgressFragment(instance)
            is ImageOptimizerStepperFragment -> injectImageOptimizerStepperFragment(instance)
            is ImageOptimizerSettingsFragment -> injectImageOptimizerSettingsFragment(instance)
            is PhotoDetailListFragment -> injectPhotoDetailListFragment(instance)
            is CollectionFilterFragment -> injectCollectionFilterFragment(instance)
            is CollectionFilterTrampolineFragment -> injectCollectionFilterTrampolineFragment(
                instance
            )
            is ImagesOptimizeSelectionFragment -> injectImagesOptimizeSelectionFragment(instance)
            is AppsListFragment -> injectAppsListFragment(instance)
            is AccessibilityTroubleshootFragment -> injectAccessibilityTroubleshootFragment(instance)
            is ProForFreeQcChoicesFragment -> injectProForFreeQcChoicesFragment(instance)
            is ProForFreeSleepModeChoicesFragment -> injectProForFreeSleepModeChoicesFragment(
                instance
            )
            is NotificationsDisabledBottomSheet -> injectNotificationsDisabledBottomSheet(instance)
            is AdvancedIssuesFragment -> injectAdvancedIssuesFragment(instance)
            is AutoCleanSettingsFragment.TabFragment -> injectAutoCleanSettingsTabFragment(instance)
            is AutoCleanSettingsFragment -> injectAutoCleanSettingsFragment(instance)
            is AutoCleanFragment -> injectAutoCleanFragment(instance)
            is WelcomeToProFragment -> injectWelcomeToProFragment(instance)
            is PaywallFragment -> injectPaywallFragment(instance)
            is AboutFragment -> injectAboutFragment(instance)
            is NPSSurveyFragment -> injectNPSSurveyFragment(instance)
            is StartFragment -> injectStartFragment(instance)
            is InterstitialAdCountdownFragment -> injectInterstitialAdCountdownFragment(instance)
            is ScheduledNotificationSettingsFragment -> injectScheduledNotificationSettingsFragment(
                instance
            )
            is ScheduledNotificationTabsFragment.TabFragment -> injectScheduledNotificationTabFragment(instance)
            is RealTimeNotificationSettingsFragment -> injectRealTimeNotificationSettingsFragment(
                instance
            )
            is AdviserFragment -> injectAdviserFragment(instance)
            is LicenseActivationFragment -> injectLicenseActivationFragment(instance)
            is AdConsentFragment -> injectAdConsentFragment(instance)
            is SecurityIssuesFragment -> injectSecurityIssuesFragment(instance)
            is SubscriptionFragment -> injectSubscriptionFragment(instance)
            is NortonPurchaseSuccessfulFragment -> injectNortonPurchaseSuccessfulFragment(instance)
            is BillingDebugFragment -> injectBillingDebugFragment(instance)
            is AddDeviceFragment -> injectAddDeviceFragment(instance)
            is ResultSummaryFragment -> injectResultSummaryFragment(instance)
            is ResultScreenFragment -> injectResultScreenFragment(instance)
            is CleaningProgressFragment -> injectCleaningProgressFragment(instance)
            is AnalysisProgressFragment -> injectAnalysisProgressFragment(instance)
            is AnalysisFragment -> injectAnalysisFragment(instance)
            is QuickCleanSettingsFragment -> injectQuickCleanSettingsFragment(instance)
            is QuickCleanFragment -> injectQuickCleanFragment(instance)
            is ItemDetailFragment -> injectItemDetailFragment(instance)
            is DebugSettingsResultScreenRunnerFragment -> injectDebugSettingsResultScreenRunnerFragment(
                instance
            )
            is MediaAndFilesListFragment -> injectMediaAndFilesListFragment(instance)
            else -> error("Injection into ${instance::class.qualifiedName} failed.")
        }
    }
}
