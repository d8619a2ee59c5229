/*
 * Holds a fixed registry of program classes and exposes it through the DescendantsProvider
 * interface. The registry covers activities, fragments, view models, WorkManager-style workers,
 * services, broadcast receivers, custom views, nested tab fragments and the application class.
 * Constructing AclComponent_Descendants builds the whole set once, and getInjectableClasses hands
 * that same set back on every call. MetroFactory is a singleton Factory: create returns the object
 * itself, and each invoke goes through createComponent to allocate a fresh AclComponent_Descendants
 * with its own copy of the set. Instances share no mutable state, and no call order is required.
 */
package com.avast.android.cleaner.di

import com.avast.android.cleaner.about.AboutFragment
import com.avast.android.cleaner.about.AboutViewModel
import com.avast.android.cleaner.accessibility.InterstitialAccessibilityActivity
import com.avast.android.cleaner.accessibility.troubleshoot.AccessibilityTroubleshootFragment
import com.avast.android.cleaner.accessibility.troubleshoot.AccessibilityTroubleshootViewModel
import com.avast.android.cleaner.activity.PurchaseFromFeedActivity
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdCountdownFragment
import com.avast.android.cleaner.adviser.AdviserFragment
import com.avast.android.cleaner.adviser.AdviserViewModel
import com.avast.android.cleaner.autoclean.AutoCleanActivity
import com.avast.android.cleaner.autoclean.AutoCleanFragment
import com.avast.android.cleaner.autoclean.AutoCleanViewModel
import com.avast.android.cleaner.autoclean.AutoCleanWorker
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsActivity
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsFragment
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsMainViewModel
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsTabViewModel
import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainReceiver
import com.avast.android.cleaner.batteryanalysis.worker.BatteryDrainWorker
import com.avast.android.cleaner.changelog.ui.WhatsNewFragment
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.dashboard.DashboardFragment
import com.avast.android.cleaner.dashboard.DashboardViewModel
import com.avast.android.cleaner.dashboard.personalhome.EditDashboardFragment
import com.avast.android.cleaner.dashboard.personalhome.EditDashboardViewModel
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignFragment
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignViewModel
import com.avast.android.cleaner.dashboard.personalhome.filterConfig.PersonalFilterConfigFragment
import com.avast.android.cleaner.dashboard.personalhome.template.PersonalTemplatesFragment
import com.avast.android.cleaner.debug.DebugAccessibilityOperationsActivity
import com.avast.android.cleaner.debug.DebugAdviserActivity
import com.avast.android.cleaner.debug.DebugAnalysisFlowsActivity
import com.avast.android.cleaner.debug.DebugCollectionsRunnerActivity
import com.avast.android.cleaner.debug.DebugFeedActivity
import com.avast.android.cleaner.debug.DebugFeedFragment
import com.avast.android.cleaner.debug.DebugInfoActivity
import com.avast.android.cleaner.debug.DebugIronSourceVideoActivity
import com.avast.android.cleaner.debug.DebugPhotoAnalyzerActivity
import com.avast.android.cleaner.debug.DebugPurchaseActivity
import com.avast.android.cleaner.debug.legacySecondaryStorage.LegacySecondaryStorageDemoActivity
import com.avast.android.cleaner.debug.legacySecondaryStorage.LegacySecondaryStorageDemoFragment
import com.avast.android.cleaner.debug.legacySecondaryStorage.LegacySecondaryStorageDemoViewModel
import com.avast.android.cleaner.debug.settings.DebugSettingsActivity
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
import com.avast.android.cleaner.debug.settings.WakeupAppsWorker
import com.avast.android.cleaner.debug.settings.notifications.DebugSettingsFireNotificationFragment
import com.avast.android.cleaner.debug.settings.notifications.DebugSettingsNotificationOptionsFragment
import com.avast.android.cleaner.debug.settings.notifications.DebugSettingsNotificationSchedulesFragment
import com.avast.android.cleaner.debug.settings.resultScreen.DebugSettingsResultScreenRunnerFragment
import com.avast.android.cleaner.debug.trashbin.TrashBinDemoActivity
import com.avast.android.cleaner.feed.FeedViewModel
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
import com.avast.android.cleaner.fragment.viewmodel.AdConsentViewModel
import com.avast.android.cleaner.fragment.viewmodel.AppItemDetailViewModel
import com.avast.android.cleaner.fragment.viewmodel.AppItemsBrowserViewModel
import com.avast.android.cleaner.fragment.viewmodel.AppsTopSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.CloudTransferViewModel
import com.avast.android.cleaner.fragment.viewmodel.DashboardSettingsViewModel
import com.avast.android.cleaner.fragment.viewmodel.DrainerViewModel
import com.avast.android.cleaner.fragment.viewmodel.FilesFromPathViewModel
import com.avast.android.cleaner.fragment.viewmodel.GrowingViewModel
import com.avast.android.cleaner.fragment.viewmodel.LargeVideoSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.MediaDashboardFoldersViewModel
import com.avast.android.cleaner.fragment.viewmodel.MediaTopSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.NotifyingViewModel
import com.avast.android.cleaner.fragment.viewmodel.OptimizableSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.PhotoAnalysisSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.UsageViewModel
import com.avast.android.cleaner.gdpr.AdConsentFragment
import com.avast.android.cleaner.imageOptimize.ImageOptimizerSettingsActivity
import com.avast.android.cleaner.imageOptimize.ImageOptimizerSettingsFragment
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperFragment
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperViewModel
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeService
import com.avast.android.cleaner.imageOptimize.ImagesOptimizingProgressFragment
import com.avast.android.cleaner.itemDetail.screen.ItemDetailFragment
import com.avast.android.cleaner.itemDetail.screen.ItemDetailViewModel
import com.avast.android.cleaner.listAndGrid.fragments.AppsListFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterTrampolineFragment
import com.avast.android.cleaner.listAndGrid.fragments.ImagesOptimizeSelectionFragment
import com.avast.android.cleaner.listAndGrid.fragments.MediaAndFilesListFragment
import com.avast.android.cleaner.listAndGrid.fragments.PhotoDetailListActivity
import com.avast.android.cleaner.listAndGrid.fragments.PhotoDetailListFragment
import com.avast.android.cleaner.listAndGrid.view.FilterAppDrawerView
import com.avast.android.cleaner.listAndGrid.view.FilterMediaAndFilesDrawerView
import com.avast.android.cleaner.listAndGrid.viewmodels.AppsListViewModel
import com.avast.android.cleaner.listAndGrid.viewmodels.MediaAndFilesListViewModel
import com.avast.android.cleaner.listAndGrid.viewmodels.PhotoDetailViewModel
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.StartFragment
import com.avast.android.cleaner.menu.NavigationDrawerViewModel
import com.avast.android.cleaner.notifications.realTime.RealTimeNotificationSettingsFragment
import com.avast.android.cleaner.notifications.realTime.RealTimeNotificationSettingsViewModel
import com.avast.android.cleaner.notifications.routing.NotificationReceiver
import com.avast.android.cleaner.notifications.routing.NotificationRoutingActivity
import com.avast.android.cleaner.notifications.scheduler.NewInstallsNotificationWorker
import com.avast.android.cleaner.notifications.scheduler.PerformanceTipsNotificationWorker
import com.avast.android.cleaner.notifications.scheduler.WeeklyReportNotificationWorker
import com.avast.android.cleaner.notifications.service.NotificationListenerStatsService
import com.avast.android.cleaner.notifications.settings.ScheduledNotificationSettingsFragment
import com.avast.android.cleaner.notifications.settings.ScheduledNotificationSettingsViewModel
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsActivity
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsFragment
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsTabViewModel
import com.avast.android.cleaner.nps.NPSSurveyFragment
import com.avast.android.cleaner.onboarding.dynamicLink.DynamicLinksActivity
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.p4f.ProForFreeVideoAdActivity
import com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoicesFragment
import com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoicesViewModel
import com.avast.android.cleaner.p4f.sleepmode.ProForFreeSleepModeChoicesFragment
import com.avast.android.cleaner.p4f.sleepmode.ProForFreeSleepModeChoicesViewModel
import com.avast.android.cleaner.permissions.acl.internal.LegacySecondaryStoragePermissionActivity
import com.avast.android.cleaner.permissions.acl.ui.PermissionOneShotActivity
import com.avast.android.cleaner.permissions.acl.ui.PermissionStackActivity
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzerWorker
import com.avast.android.cleaner.premiumFeature.PremiumFeaturePurchaseScreenTrampolineFragment
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenFragment
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenViewModel
import com.avast.android.cleaner.progress.analysis.AnalysisFragment
import com.avast.android.cleaner.progress.analysis.AnalysisProgressFragment
import com.avast.android.cleaner.progress.analysis.AnalysisWorker
import com.avast.android.cleaner.progress.cleaning.CleaningProgressFragment
import com.avast.android.cleaner.promo.LicenseActivationFragment
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment
import com.avast.android.cleaner.quickClean.screen.QuickCleanViewModel
import com.avast.android.cleaner.quickClean.screen.view.AppDataCategoryItemView
import com.avast.android.cleaner.quickClean.screen.view.AppNoCheckboxCategoryItemViewOneRow
import com.avast.android.cleaner.quickClean.screen.view.CategoryItemViewRow
import com.avast.android.cleaner.quickClean.screen.view.QuickCleanCategoryItemViewRow
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsFragment
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsViewModel
import com.avast.android.cleaner.receiver.AppInstallMonitorReceiver
import com.avast.android.cleaner.receiver.CloudUploaderReceiver
import com.avast.android.cleaner.receiver.EulaAdConsentReminderReceiver
import com.avast.android.cleaner.receiver.LocaleChangedReceiver
import com.avast.android.cleaner.residualpopup.ResidualPopupService
import com.avast.android.cleaner.result.resultScreen.ResultScreenFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenViewModel
import com.avast.android.cleaner.result.summaryScreen.ResultSummaryFragment
import com.avast.android.cleaner.result.summaryScreen.ResultSummaryViewModel
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesFragment
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesViewModel
import com.avast.android.cleaner.resultScreen.bottomsheet.NotificationsDisabledBottomSheet
import com.avast.android.cleaner.securityTool.SecurityIssuesFragment
import com.avast.android.cleaner.securityTool.SecurityIssuesViewModel
import com.avast.android.cleaner.subscription.PaywallFragment
import com.avast.android.cleaner.subscription.welcomeToPro.WelcomeToProFragment
import com.avast.android.cleaner.subscription.welcomeToPro.WelcomeToProViewModel
import com.avast.android.cleaner.systeminfo.SystemInfoFragment
import com.avast.android.cleaner.systeminfo.SystemInfoViewModel
import com.avast.android.cleaner.view.AppDashboardDrainersView
import com.avast.android.cleaner.view.AppGrowingDetailView
import com.avast.android.cleaner.view.AppGrowingView
import com.avast.android.cleaner.view.AppItemContainerView
import com.avast.android.cleaner.view.AppNotificationView
import com.avast.android.cleaner.view.AppsNotifyingView
import com.avast.android.cleaner.view.CategoryItemThumbnailView
import com.avast.android.cleaner.view.ImageDetailZoomView
import com.avast.android.cleaner.view.ImagesContainerView
import com.avast.android.cleaner.view.ImagesStripView
import com.avast.android.cleaner.view.MediaDashboardLargeVideoView
import com.avast.android.cleaner.view.MediaDashboardOptimizableView
import com.avast.android.cleaner.view.MediaDashboardPhotoAnalysisView
import com.avast.android.cleaner.view.recyclerview.CategoryGridItemView
import com.avast.android.cleaner.view.recyclerview.SimilarPhotosGridItemView
import com.avast.android.cleaner.view.recyclerview.CloudCategoryItemView
import com.avast.android.cleaner.widget.ProjectAppWidgetProvider
import com.avast.android.cleaner.widget.RestartWidgetReceiver
import com.avast.android.cleaner.widget.WidgetService
import com.avast.android.cleanercore.CleanerService
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleanercore.scanner.ScannerExpireReceiver
import com.avast.android.cleanercore.scanner.service.ScannerService
import com.avast.android.cleanercore2.CleanerViewModel
import com.avast.android.cleanercore2.forcestop.AutomaticForceStopActivity
import com.avast.cleaner.billing.common.CampaignRouterActivity
import com.avast.cleaner.billing.impl.addDevice.AddDeviceFragment
import com.avast.cleaner.billing.impl.addDevice.AddDeviceViewModel
import com.avast.cleaner.billing.impl.debug.BillingDebugFragment
import com.avast.cleaner.billing.impl.mySubscription.SubscriptionFragment
import com.avast.cleaner.billing.impl.mySubscription.SubscriptionViewModel
import com.avast.cleaner.billing.impl.postPurchase.NortonPurchaseSuccessfulFragment
import com.avast.cleaner.billing.impl.postPurchase.NortonPurchaseSuccessfulViewModel

import dev.zacsweers.metro.internal.Factory

import kotlin.reflect.KClass

import net.torvador.easyAnvil.core.app.DescendantsProvider

/**
 * Has a public no-argument constructor, so it can be built directly or through MetroFactory. Its
 * only state is the read-only descendants set, which is assigned during construction. No call can
 * change an instance after that, so one instance can be read from several threads without extra
 * coordination. Every class listed below must be imported at the top. Removing or renaming any
 * referenced class therefore breaks compilation here until its entry and import are changed to
 * match.
 */
public class AclComponent_Descendants public constructor() : DescendantsProvider {
    /**
     * Built eagerly with setOf when the instance is constructed, so the cost of creating every
     * KClass reference is paid once per instance and never again. setOf keeps insertion order when
     * iterating and silently drops repeats: listing a class twice leaves the size unchanged.
     * Membership is by KClass equality. A nested class such as
     * AutoCleanSettingsFragment.TabFragment is a separate entry from AutoCleanSettingsFragment,
     * and listing the outer class does not cover the nested one. Likewise, a subclass of a listed
     * class is not matched by Set.contains unless it is listed itself. Debug activities and
     * fragments are included unconditionally; nothing in this class filters them by build type.
     */
    private val descendants: Set<KClass<*>> = setOf(FeedViewModel::class,
            ItemDetailFragment::class, ItemDetailViewModel::class,
            LegacySecondaryStoragePermissionActivity::class, PermissionOneShotActivity::class,
            PermissionStackActivity::class, AppDataCategoryItemView::class,
            AppNoCheckboxCategoryItemViewOneRow::class, CategoryItemViewRow::class,
            QuickCleanCategoryItemViewRow::class, QuickCleanFragment::class,
            QuickCleanSettingsFragment::class, QuickCleanSettingsViewModel::class,
            QuickCleanViewModel::class, AnalysisFragment::class, AnalysisProgressFragment::class,
            AnalysisWorker::class, CleaningProgressFragment::class, ResultScreenFragment::class,
            ResultScreenViewModel::class, ResultSummaryFragment::class,
            ResultSummaryViewModel::class, AddDeviceFragment::class, AddDeviceViewModel::class,
            BillingDebugFragment::class, NortonPurchaseSuccessfulFragment::class,
            NortonPurchaseSuccessfulViewModel::class, SubscriptionFragment::class,
            SubscriptionViewModel::class, CampaignRouterActivity::class, CleanerService::class,
            CleanerViewModel::class, PhotoAnalyzerWorker::class, NlfDeepLinkActivity::class,
            ScannerService::class, DynamicLinksActivity::class, CloudUploaderReceiver::class,
            AppInstallMonitorReceiver::class, EulaAdConsentReminderReceiver::class,
            LocaleChangedReceiver::class, CategoryItemThumbnailView::class,
            MediaDashboardOptimizableView::class, MediaDashboardLargeVideoView::class,
            ImageDetailZoomView::class, ImagesStripView::class, AppGrowingDetailView::class,
            AppsNotifyingView::class, AppItemContainerView::class, ImagesContainerView::class,
            MediaDashboardPhotoAnalysisView::class, AppNotificationView::class,
            AppGrowingView::class, CloudCategoryItemView::class, CategoryGridItemView::class,
            SimilarPhotosGridItemView::class,
            AppDashboardDrainersView::class, SecurityIssuesViewModel::class,
            SecurityIssuesFragment::class, ProjectApp::class, AdConsentFragment::class,
            LicenseActivationFragment::class, AdviserFragment::class, AdviserViewModel::class,
            NotificationReceiver::class, NotificationRoutingActivity::class,
            WeeklyReportNotificationWorker::class, NewInstallsNotificationWorker::class,
            PerformanceTipsNotificationWorker::class,
            RealTimeNotificationSettingsViewModel::class,
            RealTimeNotificationSettingsFragment::class, NotificationListenerStatsService::class,
            ScheduledNotificationSettingsViewModel::class,
            ScheduledNotificationTabsFragment.TabFragment::class,
            ScheduledNotificationTabsTabViewModel::class,
            ScheduledNotificationTabsActivity::class,
            ScheduledNotificationSettingsFragment::class, InterstitialAdCountdownFragment::class,
            MainActivity::class, StartFragment::class, NavigationDrawerViewModel::class,
            NPSSurveyFragment::class, AboutFragment::class, AboutViewModel::class,
            PaywallFragment::class, WelcomeToProFragment::class, WelcomeToProViewModel::class,
            BatteryDrainReceiver::class, BatteryDrainWorker::class, AutoCleanActivity::class,
            AutoCleanViewModel::class, AutoCleanFragment::class, AutoCleanWorker::class,
            AutoCleanSettingsMainViewModel::class, AutoCleanSettingsActivity::class,
            AutoCleanSettingsTabViewModel::class, AutoCleanSettingsFragment::class,
            AutoCleanSettingsFragment.TabFragment::class, AdvancedIssuesFragment::class,
            AdvancedIssuesViewModel::class, NotificationsDisabledBottomSheet::class,
            ProForFreeSleepModeChoicesFragment::class,
            ProForFreeSleepModeChoicesViewModel::class, ProForFreeVideoAdActivity::class,
            ProForFreeQcChoicesFragment::class, ProForFreeQcChoicesViewModel::class,
            InterstitialAccessibilityActivity::class,
            AccessibilityTroubleshootFragment::class,
            AccessibilityTroubleshootViewModel::class, FilterMediaAndFilesDrawerView::class,
            FilterAppDrawerView::class, AppsListViewModel::class,
            MediaAndFilesListViewModel::class, PhotoDetailViewModel::class,
            MediaAndFilesListFragment::class, PhotoDetailListActivity::class,
            AppsListFragment::class, ImagesOptimizeSelectionFragment::class,
            CollectionFilterTrampolineFragment::class, CollectionFilterFragment::class,
            PhotoDetailListFragment::class, ImagesOptimizeService::class,
            ImageOptimizerSettingsActivity::class, ImageOptimizerStepperActivity::class,
            ImageOptimizerSettingsFragment::class, ImageOptimizerStepperViewModel::class,
            ImageOptimizerStepperFragment::class, ImagesOptimizingProgressFragment::class,
            ProjectAppWidgetProvider::class, WidgetService::class, RestartWidgetReceiver::class,
            DashboardFragment::class, EditDashboardFragment::class,
            EditDashboardViewModel::class, PersonalTemplatesFragment::class,
            PersonalFilterConfigFragment::class, PersonalCardDesignViewModel::class,
            PersonalCardDesignFragment::class, DashboardViewModel::class,
            PurchaseFromFeedActivity::class, StartActivity::class, DebugFeedActivity::class,
            DebugIronSourceVideoActivity::class, DebugPurchaseActivity::class,
            DebugPurchaseActivity.DebugPurchaseFragment::class, DebugAdviserActivity::class,
            DebugPhotoAnalyzerActivity::class, DebugCollectionsRunnerActivity::class,
            DebugInfoActivity::class, DebugAccessibilityOperationsActivity::class,
            DebugFeedFragment::class, TrashBinDemoActivity::class,
            DebugAnalysisFlowsActivity::class, LegacySecondaryStorageDemoActivity::class,
            LegacySecondaryStorageDemoViewModel::class, LegacySecondaryStorageDemoFragment::class,
            DebugSettingsPermissionFlowsFragment::class, DebugSettingsFeedsTipsFragment::class,
            DebugSettingsActivity::class, DebugSettingsPurchaseScreenFragment::class,
            DebugSettingsShowFeedFragment::class, DebugSettingsAdsFragment::class,
            DebugSettingsInDevelopmentFragment::class, DebugSettingsPremiumFragment::class,
            DebugSettingsNotificationSchedulesFragment::class,
            DebugSettingsFireNotificationFragment::class,
            DebugSettingsNotificationOptionsFragment::class,
            DebugSettingsReviewFragment::class, DebugSettingsCrashlyticsFragment::class,
            DebugSettingsAdvicesFragment::class, DebugSettingsPermissionsFragment::class,
            DebugSettingsResultScreenRunnerFragment::class, DebugSettingsScannerFragment::class,
            DebugSettingsHardcodedTestsFragment::class, WakeupAppsWorker::class,
            DebugSettingsMockFeatureFragment::class, DebugSettingsDataConfigFragment::class,
            DebugSettingsFragment::class, DebugSettingsSmartCleanFragment::class,
            ResidualPopupService::class, WizardCleaningResultFragment::class,
            WizardProgressFragment::class, WizardDashboardFragment::class,
            WizardStepsFragment::class, OnboardingCompletionFragment::class,
            ProhibitedCountryFragment::class, AppsTopSegmentViewModel::class,
            FilesFromPathViewModel::class, MediaDashboardFoldersViewModel::class,
            NotifyingViewModel::class, AppItemsBrowserViewModel::class,
            PhotoAnalysisSegmentViewModel::class, GrowingViewModel::class,
            DrainerViewModel::class, AppItemDetailViewModel::class,
            OptimizableSegmentViewModel::class, MediaTopSegmentViewModel::class,
            AdConsentViewModel::class, DashboardSettingsViewModel::class, UsageViewModel::class,
            CloudTransferViewModel::class, LargeVideoSegmentViewModel::class,
            FilesFromPathFragment::class, AppItemDetailFragment::class,
            PersonalPrivacyFragment::class, AppItemsBrowserFragment::class,
            ForceStopProgressFragment::class, DashboardSettingsFragment::class,
            ThemesSettingsFragment::class, CloudSettingsFragment::class,
            SettingsAnalysisPreferencesFragment::class, CloudTransferFragment::class,
            AppDashboardFragment::class, DebugInfoFragment::class, MediaDashboardFragment::class,
            WhatsNewFragment::class, SystemInfoViewModel::class, SystemInfoFragment::class,
            PremiumFeatureScreenFragment::class, PremiumFeatureScreenViewModel::class,
            PremiumFeaturePurchaseScreenTrampolineFragment::class, ScannerExpireReceiver::class,
            CloudUploaderService::class, AutomaticForceStopActivity::class)

    /**
     * Returns the field itself rather than a copy, so repeated calls on one instance yield the
     * identical set object. The declared type is the read-only Set interface, which offers callers
     * no mutating methods. For a given instance, contains(QuickCleanFragment::class) is true and
     * stays true for the instance's lifetime. A class absent from the list above, such as any new
     * screen not yet added, yields false.
     */
    public override fun getInjectableClasses(): Set<KClass<*>> = descendants

    /**
     * A Kotlin object, so exactly one MetroFactory exists per class loader, and all references to
     * it see the same instance. The Deprecated annotation carries only a message and no level, so
     * it defaults to a warning. Kotlin callers outside the owning code still compile but are
     * flagged. The object keeps no fields, and all per-component state lives in the instances it
     * creates.
     */
    @Deprecated("Internal use only.")
    public object MetroFactory : Factory<AclComponent_Descendants> {
        /**
         * Returns this object typed as Factory, so every call yields the same factory rather than
         * a new one. Code that obtains the factory twice and compares the results by identity will
         * find them equal. Nothing is allocated here. A component is built only later, when invoke
         * is called on the returned factory.
         */
        public fun create(): Factory<AclComponent_Descendants> = this

        /**
         * The Factory entry point, called with invoke syntax as factory(). It delegates to
         * createComponent rather than calling the constructor itself, so both paths always produce
         * components the same way. Each call returns a new AclComponent_Descendants, never a
         * cached one. Two calls give two distinct objects whose descendants sets hold equal
         * contents but are separate set instances.
         */
        override operator fun invoke(): AclComponent_Descendants = createComponent()

        /**
         * Calls the no-argument constructor, which in turn runs the setOf initializer for the
         * descendants field. The full class set is therefore rebuilt on every call, not shared
         * between components. This is the only place in the factory where an instance is
         * allocated. Both invoke and any direct caller reach the constructor through this single
         * method, so a change in how components are built needs to be made only here.
         */
        public fun createComponent(): AclComponent_Descendants = AclComponent_Descendants()
    }
}
