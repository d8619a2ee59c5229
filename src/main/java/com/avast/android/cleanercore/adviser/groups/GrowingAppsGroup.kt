/*
 * Collects installed apps whose size has grown, by keeping dated size records per package in a
 * database and comparing the current size with a stored one. The DAO is built lazily on the first
 * onAppAdded call, and building it prunes old records, so every comparison works on at most a week
 * of history. onAppAdded records a size, compares sizes and adds the app, all in one call.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleaner.db.dao.AppGrowingSizeItemDao
import com.avast.android.cleaner.db.entity.AppGrowingSizeItem
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import eu.inmite.android.fw.utils.DebugUtil
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class GrowingAppsGroup : AbstractApplicationsGroup<AppItem>() {
    private val name = "GrowingAppsGroup"
    /**
     * Resolved on first use. Creating it also deletes records older than a week, so that pruning
     * runs once per group instance.
     */
    private val dao: AppGrowingSizeItemDao by lazy { createDao() }

    override val groupName: String get() = name

    companion object {
        @JvmStatic
        private fun createDao(): AppGrowingSizeItemDao {
            val entryPointClass = AdviserEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // If no component is held, error() throws IllegalStateException instead of returning
            // null.
            val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
                ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val entryPoint = component.injectionMap[entryPointClass] as AdviserEntryPoint
            val dao = entryPoint.getAppDatabaseHelper().appGrowingSizeItemDao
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

        if (DebugUtil.isDebugLazy()) {
            // Debug builds fake the growth as half the current size, so a size of 100 gives
            // storedDataSize 150. The app is then always added and the database is never touched.
            app.storedDataSize = app.size + app.size / 2
            addApp(app)
            return
        }

        val existingItems = dao.queryByPackageName(app.packageName)
        val lastStoredItem = existingItems.lastOrNull()

        // Insert new item only if 1 day has passed since last check or database is empty
        if (existingItems.isEmpty() || (existingItems.first().date + 86400000L < System.currentTimeMillis())) {
            // The new record is appended to the in-memory list as well as stored, so the size
            // check below sees it without another query.
            AppGrowingSizeItem(null, app.packageName, app.size, System.currentTimeMillis()).let { newItem ->
                existingItems.add(newItem)
                dao.insert(newItem)
            }
        }

        // only if we can get two values from db - compute difference and if the difference is positive, then add the app to the group.
        if (existingItems.size > 1) {
            // Growth is measured against the last stored record in the list (the oldest, as the
            // query sorts newest first), read before a new record is appended. If that record
            // holds 100 and the app is now 150, storedDataSize becomes 50 and the app is added. An
            // unchanged or smaller app gets zero or less and stays out.
            app.storedDataSize = app.size - lastStoredItem!!.appSize
            if (app.storedDataSize > 0) {
                addApp(app)
            }
        }
    }
}
