/*
 * Base for scheduled notifications that fixes a shared notification id, the permission flow and a
 * null tag. It derives the default state and the ranking from outside tables. The default comes
 * from scanning the NotificationCategory maps by trackingId. The priority is recomputed on each
 * read by the notifications evaluator, which is passed this instance. The premium, scanner and
 * settings services are resolved lazily on first use, so constructing a subclass touches none of
 * them. A missing entry point component shows up as IllegalStateException only at that first
 * access.
 */
package com.avast.android.cleaner.notifications.notification.scheduled

import com.avast.android.cleaner.di.entryPoints.NotificationsEntryPoint
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.notifications.notification.BaseTrackedNotification
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.scoring.NotificationCategory
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.Scanner
import java.util.NoSuchElementException
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class BaseScheduledNotification : BaseTrackedNotification(), ScheduledNotification {
    /**
     * Every subclass reuses this id unless it overrides it.
     */
    override val notificationId: Int = 11118
    override val permissionFlow: PermissionFlowEnum? = PermissionFlowEnum.SCHEDULED_NOTIFICATION_SETTINGS
    override val tag: String? = null

    /**
     * Only clears isEnabled. The shouldShow implementations in this package check that flag first,
     * so they never show a disabled notification.
     */
    override fun disable() {
        isEnabled = false
    }

    @ScheduledNotification.DefaultValue
    override val defaultValue: Int
        get() {
            // Categories are checked in declaration order, so if two maps both hold this
            // trackingId, the first category's value wins. For example, with the key only in the
            // third category, the first two are skipped.
            NotificationCategory.values().forEach { tipCategory ->
                if (tipCategory.notificationMap.containsKey(trackingId)) {
                    return tipCategory.notificationMap.getValue(trackingId)
                }
            }
            // Reached when no category maps this trackingId, so every concrete subclass needs an
            // entry in one map or reading defaultValue throws.
            throw NoSuchElementException("TrackingId: $trackingId and its default value are missing from TipCategories.notificationMap")
        }

    /**
     * Not cached: each read asks the evaluator again, so the value can change between reads.
     */
    override val trackingPriority: Int
        get() {
            val entryPointClass = NotificationsEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(NotificationsEntryPoint::class)
                ?: throw IllegalStateException("Component for ${NotificationsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return (component.injectionMap[entryPointClass] as NotificationsEntryPoint).getNotificationValueEvaluator().getScore(this)
        }

    protected val premiumService: PremiumService by lazy {
        val entryPointClass = PremiumEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)
            ?: throw IllegalStateException("Component for ${PremiumEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as PremiumEntryPoint).getPremiumService()
    }

    protected val scanner: Scanner by lazy {
        val entryPointClass = ScannerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: throw IllegalStateException("Component for ${ScannerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as ScannerEntryPoint).getScanner()
    }

    protected val appSettings: AppSettingsService by lazy {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: throw IllegalStateException("Component for ${SettingsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }
}
