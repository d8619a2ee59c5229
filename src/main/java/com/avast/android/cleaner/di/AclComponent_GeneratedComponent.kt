/*
 * The app's Metro graph, created from the Application by initAclComponent: every contribution to
 * AppScope, the activity (and through it the fragment) graph extensions, the classes that can be
 * injected, and the entry points keyed by their class.
 */
package com.avast.android.cleaner.di

import android.app.Application
import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import dev.zacsweers.metro.Multibinds
import com.avast.android.cleaner.progress.analysis.AnalysisWorker
import com.avast.android.cleaner.view.AppDashboardDrainersView
import com.avast.android.cleaner.quickClean.screen.view.AppDataCategoryItemView
import com.avast.android.cleaner.view.AppGrowingDetailView
import com.avast.android.cleaner.view.AppGrowingView
import com.avast.android.cleaner.receiver.AppInstallMonitorReceiver
import com.avast.android.cleaner.view.AppItemContainerView
import com.avast.android.cleaner.quickClean.screen.view.AppNoCheckboxCategoryItemViewOneRow
import com.avast.android.cleaner.view.AppNotificationView
import com.avast.android.cleaner.view.AppsNotifyingView
import com.avast.android.cleaner.autoclean.AutoCleanWorker
import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainReceiver
import com.avast.android.cleaner.batteryanalysis.worker.BatteryDrainWorker
import com.avast.android.cleaner.view.recyclerview.CategoryGridItemView
import com.avast.android.cleaner.view.CategoryItemThumbnailView
import com.avast.android.cleaner.quickClean.screen.view.CategoryItemViewRow
import com.avast.android.cleanercore.CleanerService
import com.avast.android.cleaner.view.recyclerview.CloudCategoryItemView
import com.avast.android.cleaner.receiver.CloudUploaderReceiver
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.cleaner.receiver.EulaAdConsentReminderReceiver
import com.avast.android.cleaner.listAndGrid.view.FilterAppDrawerView
import com.avast.android.cleaner.listAndGrid.view.FilterMediaAndFilesDrawerView
import com.avast.android.cleaner.view.ImageDetailZoomView
import com.avast.android.cleaner.view.ImagesContainerView
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeService
import com.avast.android.cleaner.view.ImagesStripView
import com.avast.android.cleaner.receiver.LocaleChangedReceiver
import com.avast.android.cleaner.view.MediaDashboardLargeVideoView
import com.avast.android.cleaner.view.MediaDashboardOptimizableView
import com.avast.android.cleaner.view.MediaDashboardPhotoAnalysisView
import com.avast.android.cleaner.notifications.service.NotificationListenerStatsService
import com.avast.android.cleaner.notifications.routing.NotificationReceiver
import com.avast.android.cleaner.notifications.scheduler.NewInstallsNotificationWorker
import com.avast.android.cleaner.notifications.scheduler.PerformanceTipsNotificationWorker
import com.avast.android.cleaner.notifications.scheduler.WeeklyReportNotificationWorker
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzerWorker
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.widget.ProjectAppWidgetProvider
import com.avast.android.cleaner.quickClean.screen.view.QuickCleanCategoryItemViewRow
import com.avast.android.cleaner.residualpopup.ResidualPopupService
import com.avast.android.cleaner.widget.RestartWidgetReceiver
import com.avast.android.cleanercore.scanner.ScannerExpireReceiver
import com.avast.android.cleanercore.scanner.service.ScannerService
import com.avast.android.cleaner.debug.settings.WakeupAppsWorker
import com.avast.android.cleaner.widget.WidgetService
import dev.zacsweers.metro.Provides
import kotlin.reflect.KClass
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.app.DescendantsProvider

@DependencyGraph(AppScope::class)
internal interface AclComponent_GeneratedComponent : AppComponent {

    override val activityComponentFactory: AclComponent_ActivityComponent_GeneratedComponent.Factory

    override val viewModelComponentFactory: AclComponent_ViewModelComponent_GeneratedComponent.Factory

    override val injectionMap: Map<KClass<*>, Any>

    // The map's multibinding is declared apart from the accessor (Metro takes no override as a
    // multibinding declaration); it may stay empty.
    @Multibinds(allowEmpty = true)
    val injectionMapEntries: Map<KClass<*>, Any>

    @Provides
    private fun provideDescendantsProvider(): DescendantsProvider = AclComponent_Descendants()

    @Provides
    private fun provideContext(application: Application): Context = application

    /**
     * Member injection for the app-level classes (the application, workers, services, receivers
     * and views) that call AppComponent.injectIntoApp: each instance goes to the inject function
     * of its class, like the activity graph's inject.
     */
    override fun inject(instance: Any) {
        when (instance) {
            is AnalysisWorker -> injectAnalysisWorker(instance)
            is AppDashboardDrainersView -> injectAppDashboardDrainersView(instance)
            is AppDataCategoryItemView -> injectAppDataCategoryItemView(instance)
            is AppGrowingDetailView -> injectAppGrowingDetailView(instance)
            is AppGrowingView -> injectAppGrowingView(instance)
            is AppInstallMonitorReceiver -> injectAppInstallMonitorReceiver(instance)
            is AppItemContainerView -> injectAppItemContainerView(instance)
            is AppNoCheckboxCategoryItemViewOneRow -> injectAppNoCheckboxCategoryItemViewOneRow(instance)
            is AppNotificationView -> injectAppNotificationView(instance)
            is AppsNotifyingView -> injectAppsNotifyingView(instance)
            is AutoCleanWorker -> injectAutoCleanWorker(instance)
            is BatteryDrainReceiver -> injectBatteryDrainReceiver(instance)
            is BatteryDrainWorker -> injectBatteryDrainWorker(instance)
            is CategoryGridItemView -> injectCategoryGridItemView(instance)
            is CategoryItemThumbnailView -> injectCategoryItemThumbnailView(instance)
            is CategoryItemViewRow -> injectCategoryItemViewRow(instance)
            is CleanerService -> injectCleanerService(instance)
            is CloudCategoryItemView -> injectCloudCategoryItemView(instance)
            is CloudUploaderReceiver -> injectCloudUploaderReceiver(instance)
            is CloudUploaderService -> injectCloudUploaderService(instance)
            is EulaAdConsentReminderReceiver -> injectEulaAdConsentReminderReceiver(instance)
            is FilterAppDrawerView -> injectFilterAppDrawerView(instance)
            is FilterMediaAndFilesDrawerView -> injectFilterMediaAndFilesDrawerView(instance)
            is ImageDetailZoomView -> injectImageDetailZoomView(instance)
            is ImagesContainerView -> injectImagesContainerView(instance)
            is ImagesOptimizeService -> injectImagesOptimizeService(instance)
            is ImagesStripView -> injectImagesStripView(instance)
            is LocaleChangedReceiver -> injectLocaleChangedReceiver(instance)
            is MediaDashboardLargeVideoView -> injectMediaDashboardLargeVideoView(instance)
            is MediaDashboardOptimizableView -> injectMediaDashboardOptimizableView(instance)
            is MediaDashboardPhotoAnalysisView -> injectMediaDashboardPhotoAnalysisView(instance)
            is NewInstallsNotificationWorker -> injectNewInstallsNotificationWorker(instance)
            is NotificationListenerStatsService -> injectNotificationListenerStatsService(instance)
            is NotificationReceiver -> injectNotificationReceiver(instance)
            is PerformanceTipsNotificationWorker -> injectPerformanceTipsNotificationWorker(instance)
            is PhotoAnalyzerWorker -> injectPhotoAnalyzerWorker(instance)
            is ProjectApp -> injectProjectApp(instance)
            is ProjectAppWidgetProvider -> injectProjectAppWidgetProvider(instance)
            is QuickCleanCategoryItemViewRow -> injectQuickCleanCategoryItemViewRow(instance)
            is ResidualPopupService -> injectResidualPopupService(instance)
            is RestartWidgetReceiver -> injectRestartWidgetReceiver(instance)
            is ScannerExpireReceiver -> injectScannerExpireReceiver(instance)
            is ScannerService -> injectScannerService(instance)
            is WakeupAppsWorker -> injectWakeupAppsWorker(instance)
            is WeeklyReportNotificationWorker -> injectWeeklyReportNotificationWorker(instance)
            is WidgetService -> injectWidgetService(instance)
            else -> error("Injection into ${instance::class.simpleName} failed.")
        }
    }

    fun injectAnalysisWorker(instance: AnalysisWorker)

    fun injectAppDashboardDrainersView(instance: AppDashboardDrainersView)

    fun injectAppDataCategoryItemView(instance: AppDataCategoryItemView)

    fun injectAppGrowingDetailView(instance: AppGrowingDetailView)

    fun injectAppGrowingView(instance: AppGrowingView)

    fun injectAppInstallMonitorReceiver(instance: AppInstallMonitorReceiver)

    fun injectAppItemContainerView(instance: AppItemContainerView)

    fun injectAppNoCheckboxCategoryItemViewOneRow(instance: AppNoCheckboxCategoryItemViewOneRow)

    fun injectAppNotificationView(instance: AppNotificationView)

    fun injectAppsNotifyingView(instance: AppsNotifyingView)

    fun injectAutoCleanWorker(instance: AutoCleanWorker)

    fun injectBatteryDrainReceiver(instance: BatteryDrainReceiver)

    fun injectBatteryDrainWorker(instance: BatteryDrainWorker)

    fun injectCategoryGridItemView(instance: CategoryGridItemView)

    fun injectCategoryItemThumbnailView(instance: CategoryItemThumbnailView)

    fun injectCategoryItemViewRow(instance: CategoryItemViewRow)

    fun injectCleanerService(instance: CleanerService)

    fun injectCloudCategoryItemView(instance: CloudCategoryItemView)

    fun injectCloudUploaderReceiver(instance: CloudUploaderReceiver)

    fun injectCloudUploaderService(instance: CloudUploaderService)

    fun injectEulaAdConsentReminderReceiver(instance: EulaAdConsentReminderReceiver)

    fun injectFilterAppDrawerView(instance: FilterAppDrawerView)

    fun injectFilterMediaAndFilesDrawerView(instance: FilterMediaAndFilesDrawerView)

    fun injectImageDetailZoomView(instance: ImageDetailZoomView)

    fun injectImagesContainerView(instance: ImagesContainerView)

    fun injectImagesOptimizeService(instance: ImagesOptimizeService)

    fun injectImagesStripView(instance: ImagesStripView)

    fun injectLocaleChangedReceiver(instance: LocaleChangedReceiver)

    fun injectMediaDashboardLargeVideoView(instance: MediaDashboardLargeVideoView)

    fun injectMediaDashboardOptimizableView(instance: MediaDashboardOptimizableView)

    fun injectMediaDashboardPhotoAnalysisView(instance: MediaDashboardPhotoAnalysisView)

    fun injectNewInstallsNotificationWorker(instance: NewInstallsNotificationWorker)

    fun injectNotificationListenerStatsService(instance: NotificationListenerStatsService)

    fun injectNotificationReceiver(instance: NotificationReceiver)

    fun injectPerformanceTipsNotificationWorker(instance: PerformanceTipsNotificationWorker)

    fun injectPhotoAnalyzerWorker(instance: PhotoAnalyzerWorker)

    fun injectProjectApp(instance: ProjectApp)

    fun injectProjectAppWidgetProvider(instance: ProjectAppWidgetProvider)

    fun injectQuickCleanCategoryItemViewRow(instance: QuickCleanCategoryItemViewRow)

    fun injectResidualPopupService(instance: ResidualPopupService)

    fun injectRestartWidgetReceiver(instance: RestartWidgetReceiver)

    fun injectScannerExpireReceiver(instance: ScannerExpireReceiver)

    fun injectScannerService(instance: ScannerService)

    fun injectWakeupAppsWorker(instance: WakeupAppsWorker)

    fun injectWeeklyReportNotificationWorker(instance: WeeklyReportNotificationWorker)

    fun injectWidgetService(instance: WidgetService)

    @DependencyGraph.Factory
    fun interface Factory {
        fun create(@Provides application: Application): AclComponent_GeneratedComponent
    }
}
