/*
 * Defines the notification for photos that can be optimized, on top of the storage-group base
 * class, with OptimizableImagesGroup and a count threshold of 2. It overrides totalSize so that
 * the size comes from the images-optimize estimator, reached through the NotificationsEntryPoint
 * component on every read. The title counts selectedCount photos, while the description shows
 * formattedTotalSize. A tap opens the optimizable filter screen on top of a rebuilt dashboard.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.photos

import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.di.entryPoints.NotificationsEntryPoint
import com.avast.android.cleaner.imageOptimize.OptimizableImagesGroup
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseStorageGroupNotification
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class OptimizablePhotosNotification : BaseStorageGroupNotification() {

    /**
     * Nothing is cached: each read verifies the entry point, finds the component and asks the
     * estimator again, so two reads can differ if the estimate changes. If no component is found,
     * error() throws IllegalStateException.
     */
    override val totalSize: Long
        get() {
            val entryPointClass = NotificationsEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(NotificationsEntryPoint::class)
                ?: error("Component for ${NotificationsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val notificationsEntryPoint = component.injectionMap[entryPointClass] as NotificationsEntryPoint
            // The estimate is returned in bytes, as the method name states.
            return notificationsEntryPoint.getImagesOptimizeEstimator().getOptimizationPotential()
        }

    override val channel: NotificationChannelModel = NotificationChannelModel.PHOTOS
    /**
     * Needs both the optimize-images switch and the principal switch to read true; the setter
     * writes only the first.
     */
    override var isEnabled: Boolean
        get() = appSettings.isPhotoOptimizerWarningEnabled && appSettings.isScheduledNotificationsEnabled
        set(value) = appSettings.setPhotoOptimizerWarning(value)
    override val settingsTitle: Int = TITLE_RES
    override val categoryId: Int
        get() = NOTIFICATION_CATEGORY_ID
    override val trackingId: String
        get() = TAG
    override val notificationKey: String
        get() = ANALYTICS_KEY
    /**
     * Unlike the title, this is not a plural: it is a single string with formattedTotalSize
     * inserted.
     */
    override val description: String
        get() = appContext.getString(
            com.avast.android.cleaner.translations.R.string.photos_optimize_notification_description,
            formattedTotalSize,
        )
    /**
     * selectedCount picks the plural form and is also formatted into the title.
     */
    override val title: String
        get() = appContext.resources.getQuantityString(
            com.avast.android.cleaner.translations.R.plurals.high_quality_photos_notification_title,
            selectedCount,
            selectedCount,
        )

    override val settingsSubtitle: Int = DESCRIPTION_RES
    /**
     * A single count threshold of 2 for the base class, converted to Long.
     */
    override val thresholds: Set<Threshold> = setOf(Threshold(ThresholdType.COUNT, THRESHOLD_IMAGE_COUNT.toLong()))
    override val groupClass = OptimizableImagesGroup::class.java

    override fun onClick(intent: Intent) {
        // Only the ads flag is passed; FilterEntryPoint.OPTIMIZABLE selects what the screen lists.
        val args = bundleOf("SHOW_ADS" to true)
        MainActivityNavigator.navigate(
            appContext,
            CollectionFilterRoute(FilterEntryPoint.OPTIMIZABLE, args),
            BackstackBehavior.RecreateWith.Dashboard,
        )
    }


    companion object {
        private const val THRESHOLD_IMAGE_COUNT = 2
        private val TITLE_RES = com.avast.android.cleaner.translations.R.string.notification_optimizable_photos_title
        private val DESCRIPTION_RES = com.avast.android.cleaner.translations.R.string.notification_optimizable_photos_description
        private val NOTIFICATION_CATEGORY_ID = 4

        private const val TAG = "optimizable-photos"

        private const val ANALYTICS_KEY = "photo_optimizer_notification"
    }
}
