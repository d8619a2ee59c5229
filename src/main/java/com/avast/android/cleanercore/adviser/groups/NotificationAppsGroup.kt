/*
 * Adds every installed app to the group, attaching the post times of notifications recorded for it
 * in a database. The DAO is created lazily on the first onAppAdded call, and creating it first
 * removes records older than a week. The attached times therefore cover at most that span.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleaner.db.dao.AppNotificationItemDao
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import eu.inmite.android.fw.utils.DebugUtil
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class NotificationAppsGroup : AbstractApplicationsGroup<AppItem>() {
    private val name = "NotificationAppsGroup"
    /**
     * Resolved on the first onAppAdded call. The week-based pruning runs once per group instance,
     * not once per app.
     */
    private val dao: AppNotificationItemDao by lazy { createDao() }

    override val groupName: String get() = name

    companion object {
        @JvmStatic
        private fun createDao(): AppNotificationItemDao {
            val entryPointClass = AdviserEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // If no component is held, error() throws IllegalStateException instead of returning
            // null.
            val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
                ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val entryPoint = component.injectionMap[entryPointClass] as AdviserEntryPoint
            val dao = entryPoint.getAppDatabaseHelper().appNotificationItemDao
            // drop records older than one week
            dao.deleteOlderThan(System.currentTimeMillis() - 604800000L)
            return dao
        }
    }


    override fun onAppAdded(app: AppItem) {
        // Uninstalled apps are skipped
        if (app is UninstalledAppItem) {
            return
        }

        dao.getItemsByPackage(app.packageName).let {
            // dataItems is assigned only when records exist. Otherwise the item keeps whatever
            // value it already had.
            if (it.isNotEmpty()) {
                app.dataItems = it.map { it.postTime }.toList()
            }
        }

        if (DebugUtil.isDebugLazy()) {
            // Debug builds overwrite any stored times with three fixed earlier timestamps, each
            // further back than the one before, so the group always shows data.
            app.dataItems = listOf(
                    System.currentTimeMillis() - 86400000L,
                    System.currentTimeMillis() - 172800000L,
                    System.currentTimeMillis() - 259200000L)
        }

        // Nothing gates the add: an app with no recorded notifications still joins the group.
        addApp(app)
    }
}
