/*
 * Base for single-app notifications that loads the apps of groupClass from the scanner and sorts
 * them with the category comparator from SingleAppManager. It shows only when the top app still
 * belongs to category. The sorted package names travel in the notification extras and come back in
 * onClick, which opens the app detail screen with the dashboard behind it. The selection is
 * computed once per instance, on first access.
 */
package com.avast.android.cleaner.notifications.notification.scheduled

import android.os.Bundle
import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.di.entryPoints.NotificationsEntryPoint
import com.avast.android.cleaner.fragment.AppItemDetailRoute
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleaner.singleapp.SingleAppManager
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class BaseSingleAppNotification : BaseScheduledNotification() {

    abstract val category: SingleAppCategory
    abstract val groupClass: Class<*>

    override val isAvailable = true

    /**
     * Lazy, so a later scan does not refresh the selection of an existing instance.
     */
    private val selectedItems by lazy { loadSelectedApps() }
    protected val appManager: SingleAppManager by lazy {
        val entryPointClass = NotificationsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(NotificationsEntryPoint::class)
            ?: throw IllegalStateException("Component for ${NotificationsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as NotificationsEntryPoint).getSingleAppManager()
    }

    override val channel = NotificationChannelModel.APPLICATIONS

    override fun onClick(intent: Intent) {
        MainActivityNavigator.openAppItemDetail(
            appContext,
            AppItemDetailRoute(intent.getStringArrayListExtra("KEY_SORTED_SINGLE_APPS").orEmpty()),
            BackstackBehavior.RecreateWith.Dashboard
        )
    }

    /**
     * The key must match the one onClick reads, and the list order keeps the comparator's ranking.
     */
    override val extras: Bundle?
        get() = bundleOf(
            "KEY_SORTED_SINGLE_APPS" to ArrayList(selectedItems.map { it.packageName })
        )

    /**
     * Testing mode bypasses the selection check but not isEnabled.
     */
    override fun shouldShow(): Boolean =
        isEnabled && (hasActionableSelection || DebugPrefUtil.isTestingMode())

    protected val firstSelectedItem: AppItem
        get() = selectedItems.first()

    private val hasActionableSelection
        get() =
            selectedItems.isNotEmpty() && appManager.isInCategory(category, firstSelectedItem)

    @Suppress("UNCHECKED_CAST")
    private fun loadSelectedApps(): Set<AppItem> =
        (scanner.getGroupIncludingDisabled(groupClass).items as Set<AppItem>)
            .sortedWith(appManager.getComparator(category))
            .toSet()
}
