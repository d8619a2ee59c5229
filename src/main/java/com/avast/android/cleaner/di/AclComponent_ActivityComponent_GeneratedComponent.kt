/*
 * Routes an object handed to inject to the one inject function declared for its activity type, so every
 * listed activity gets its dependencies through a single untyped entry point. The inject functions
 * carry no bodies here. As a Metro graph extension of ActivityComponent, this interface has the
 * graph supply them, and each one fills the members of the activity passed in. The nested Factory
 * sets how a parent graph creates this extension, through ActivityComponentFactory. Supporting
 * another activity needs both a new branch in inject and a matching inject function, or inject throws for
 * that activity.
 */
package com.avast.android.cleaner.di

import com.avast.android.cleaner.accessibility.InterstitialAccessibilityActivity
import com.avast.android.cleaner.activity.PurchaseFromFeedActivity
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.autoclean.AutoCleanActivity
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsActivity
import com.avast.android.cleaner.debug.DebugAccessibilityOperationsActivity
import com.avast.android.cleaner.debug.DebugAdviserActivity
import com.avast.android.cleaner.debug.DebugAnalysisFlowsActivity
import com.avast.android.cleaner.debug.DebugCollectionsRunnerActivity
import com.avast.android.cleaner.debug.DebugFeedActivity
import com.avast.android.cleaner.debug.DebugInfoActivity
import com.avast.android.cleaner.debug.DebugIronSourceVideoActivity
import com.avast.android.cleaner.debug.DebugPhotoAnalyzerActivity
import com.avast.android.cleaner.debug.DebugPurchaseActivity
import com.avast.android.cleaner.debug.legacySecondaryStorage.LegacySecondaryStorageDemoActivity
import com.avast.android.cleaner.debug.settings.DebugSettingsActivity
import com.avast.android.cleaner.debug.trashbin.TrashBinDemoActivity
import com.avast.android.cleaner.imageOptimize.ImageOptimizerSettingsActivity
import com.avast.android.cleaner.imageOptimize.ImageOptimizerStepperActivity
import com.avast.android.cleaner.listAndGrid.fragments.PhotoDetailListActivity
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.notifications.routing.NotificationRoutingActivity
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsActivity
import com.avast.android.cleaner.onboarding.dynamicLink.DynamicLinksActivity
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.p4f.ProForFreeVideoAdActivity
import com.avast.android.cleaner.permissions.acl.internal.LegacySecondaryStoragePermissionActivity
import com.avast.android.cleaner.permissions.acl.ui.PermissionOneShotActivity
import com.avast.android.cleaner.permissions.acl.ui.PermissionStackActivity
import com.avast.android.cleanercore2.forcestop.AutomaticForceStopActivity
import com.avast.cleaner.billing.common.CampaignRouterActivity
import dev.zacsweers.metro.GraphExtension
import androidx.activity.ComponentActivity
import dev.zacsweers.metro.Provides
import net.torvador.easyAnvil.core.activity.ActivityComponent
import net.torvador.easyAnvil.core.activity.ActivityComponentFactory

@GraphExtension
interface AclComponent_ActivityComponent_GeneratedComponent : ActivityComponent {
    /**
     * Takes Any so that callers need not know the concrete activity type, and the is-checks pick
     * the matching function at run time. For example, a MainActivity instance reaches
     * injectMainActivity. An object of any unlisted class, including a plain Activity, falls to
     * else, and error throws IllegalStateException with a message such as "Injection into Foo
     * failed." built from the simple class name.
     */
    override fun inject(instance: Any) {
        // Branches are tested from top to bottom and the first matching is-check wins. If one
        // listed activity ever extends another, the subclass branch must stay above the superclass
        // branch, or the subclass would get only the superclass's injection.
        when (instance) {
            is AutomaticForceStopActivity -> injectAutomaticForceStopActivity(
                instance,
            )

            is DebugSettingsActivity -> injectDebugSettingsActivity(instance)
            is LegacySecondaryStorageDemoActivity -> injectLegacySecondaryStorageDemoActivity(
                instance,
            )

            is DebugAnalysisFlowsActivity -> injectDebugAnalysisFlowsActivity(instance)
            is TrashBinDemoActivity -> injectTrashBinDemoActivity(instance)
            is DebugAccessibilityOperationsActivity -> injectDebugAccessibilityOperationsActivity(
                instance,
            )

            is DebugInfoActivity -> injectDebugInfoActivity(instance)
            is DebugCollectionsRunnerActivity -> injectDebugCollectionsRunnerActivity(instance)
            is DebugPhotoAnalyzerActivity -> injectDebugPhotoAnalyzerActivity(instance)
            is DebugAdviserActivity -> injectDebugAdviserActivity(instance)
            is DebugPurchaseActivity -> injectDebugPurchaseActivity(instance)
            is DebugIronSourceVideoActivity -> injectDebugIronSourceVideoActivity(instance)
            is DebugFeedActivity -> injectDebugFeedActivity(instance)
            is StartActivity -> injectStartActivity(instance)
            is PurchaseFromFeedActivity -> injectPurchaseFromFeedActivity(instance)
            is ImageOptimizerStepperActivity -> injectImageOptimizerStepperActivity(instance)
            is ImageOptimizerSettingsActivity -> injectImageOptimizerSettingsActivity(instance)
            is PhotoDetailListActivity -> injectPhotoDetailListActivity(instance)
            is InterstitialAccessibilityActivity -> injectInterstitialAccessibilityActivity(
                instance,
            )

            is ProForFreeVideoAdActivity -> injectProForFreeVideoAdActivity(instance)
            is AutoCleanSettingsActivity -> injectAutoCleanSettingsActivity(instance)
            is AutoCleanActivity -> injectAutoCleanActivity(instance)
            is MainActivity -> injectMainActivity(instance)
            is ScheduledNotificationTabsActivity -> injectScheduledNotificationTabsActivity(
                instance,
            )

            is NotificationRoutingActivity -> injectNotificationRoutingActivity(
                instance,
            )

            is DynamicLinksActivity -> injectDynamicLinksActivity(instance)
            is NlfDeepLinkActivity -> injectNlfDeepLinkActivity(activity = instance)
            is CampaignRouterActivity -> injectCampaignRouterActivity(instance)
            is PermissionStackActivity -> injectPermissionStackActivity(instance)
            is PermissionOneShotActivity -> injectPermissionOneShotActivity(
                instance,
            )

            is LegacySecondaryStoragePermissionActivity -> injectLegacySecondaryStoragePermissionActivity(
                instance,
            )

            else -> error("Injection into ${instance::class.simpleName} failed.")
        }
    }

    /**
     * Each inject function takes exactly one concrete activity and returns Unit, the shape Metro
     * treats as member injection. The parameter type, not the function name, decides which members
     * are filled, so the type here must match the one tested in inject.
     */
    fun injectAutomaticForceStopActivity(instance: AutomaticForceStopActivity)

    fun injectDebugSettingsActivity(instance: DebugSettingsActivity)

    fun injectLegacySecondaryStorageDemoActivity(instance: LegacySecondaryStorageDemoActivity)

    fun injectDebugAnalysisFlowsActivity(instance: DebugAnalysisFlowsActivity)

    fun injectTrashBinDemoActivity(instance: TrashBinDemoActivity)

    fun injectDebugAccessibilityOperationsActivity(instance: DebugAccessibilityOperationsActivity)

    fun injectDebugInfoActivity(instance: DebugInfoActivity)

    fun injectDebugCollectionsRunnerActivity(instance: DebugCollectionsRunnerActivity)

    fun injectDebugPhotoAnalyzerActivity(instance: DebugPhotoAnalyzerActivity)

    fun injectDebugAdviserActivity(instance: DebugAdviserActivity)

    fun injectDebugPurchaseActivity(instance: DebugPurchaseActivity)

    fun injectDebugIronSourceVideoActivity(instance: DebugIronSourceVideoActivity)

    fun injectDebugFeedActivity(instance: DebugFeedActivity)

    fun injectStartActivity(instance: StartActivity)

    fun injectPurchaseFromFeedActivity(instance: PurchaseFromFeedActivity)

    fun injectImageOptimizerStepperActivity(instance: ImageOptimizerStepperActivity)

    fun injectImageOptimizerSettingsActivity(instance: ImageOptimizerSettingsActivity)

    fun injectPhotoDetailListActivity(instance: PhotoDetailListActivity)

    fun injectInterstitialAccessibilityActivity(instance: InterstitialAccessibilityActivity)

    fun injectProForFreeVideoAdActivity(instance: ProForFreeVideoAdActivity)

    fun injectAutoCleanSettingsActivity(instance: AutoCleanSettingsActivity)

    fun injectAutoCleanActivity(instance: AutoCleanActivity)

    fun injectMainActivity(instance: MainActivity)

    fun injectScheduledNotificationTabsActivity(instance: ScheduledNotificationTabsActivity)

    fun injectNotificationRoutingActivity(instance: NotificationRoutingActivity)

    fun injectDynamicLinksActivity(instance: DynamicLinksActivity)

    /**
     * Its parameter is named activity rather than instance, and inject calls it with activity =
     * instance, so renaming this parameter breaks that call.
     */
    fun injectNlfDeepLinkActivity(activity: NlfDeepLinkActivity)

    fun injectCampaignRouterActivity(instance: CampaignRouterActivity)

    fun injectPermissionStackActivity(instance: PermissionStackActivity)

    fun injectPermissionOneShotActivity(instance: PermissionOneShotActivity)

    fun injectLegacySecondaryStoragePermissionActivity(instance: LegacySecondaryStoragePermissionActivity)

    override fun getFragmentComponentFactory(): AclComponent_FragmentComponent_GeneratedComponent.Factory

    /**
     * Declares no functions of its own, so the parent graph can create this extension only through
     * what ActivityComponentFactory declares.
     */
    @GraphExtension.Factory
    interface Factory : ActivityComponentFactory {
        override fun createComponent(@Provides activity: ComponentActivity): AclComponent_ActivityComponent_GeneratedComponent
    }
}
