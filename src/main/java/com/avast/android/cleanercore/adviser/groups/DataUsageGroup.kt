/*
 * Groups installed apps whose measured network data usage exceeds 5,000,000 bytes, and only when
 * usage stats permission is granted. Each app's usage is first looked up in a database cache, and
 * an entry younger than one hour is reused. Otherwise the app's UID is resolved from the package
 * manager, usage is queried from NetworkStatsManager, and the package's cached row is replaced.
 * All collaborators are created lazily, and creating the DAO also prunes rows older than one hour.
 */
package com.avast.android.cleanercore.adviser.groups

import android.app.usage.NetworkStatsManager
import android.content.Context
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.db.dao.AppDataUsageItemDao
import com.avast.android.cleaner.db.entity.AppDataUsageItem
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.util.BatteryAndDataUtils
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import java.util.Date

class DataUsageGroup : AbstractApplicationsGroup<AppItem>() {

    private val networkStatsManagerLazy = lazy { createNetworkStatsManager() }
    private val devicePackageManagerLazy = lazy { createDevicePackageManager() }
    /**
     * The group is passed in so the set can be built from devicePackageManager, which forces that
     * lazy value first. The set is built once and reused for every UID lookup.
     */
    private val usageKeysLazy = lazy { createUsageKeySet(this) }
    private val appDataUsageItemDaoLazy = lazy { createAppDataUsageItemDao() }

    override val groupName = "DataUsageGroup"

    private val networkStatsManager: NetworkStatsManager
        get() = networkStatsManagerLazy.value

    private val usageKeys: HashSet<String>
        get() = usageKeysLazy.value
    private val appDataUsageItemDao: AppDataUsageItemDao
        get() = appDataUsageItemDaoLazy.value

    private val devicePackageManager: DevicePackageManager
        get() = devicePackageManagerLazy.value

    private fun hasUsageAccess() = AppUsageUtil.checkUsageStatsPermission()

    /**
     * Only the last entry returned for the package is checked for age. With the one-hour timeout,
     * an entry stored 45 minutes ago is returned as is, while one stored 61 minutes ago triggers a
     * fresh query, as does an empty list.
     */
    private fun calculateDataUsage(item: AppItem): AppDataUsageItem {
        val recentFromCache = appDataUsageItemDao.getByPackageName(item.packageName)
        if (recentFromCache.isNotEmpty() && recentFromCache.last().date >= System.currentTimeMillis() - CACHE_TIMEOUT_MILLISECONDS) {
            val result = recentFromCache.last()
            DebugLog.verbose("DataUsageGroup.calculateDataUsage() - ${item.packageName}, taking from cache ${Date(result.date)}, usage in bytes: ${result.dataUsage}")
            return result
        }
        // load the data usage for this uid and save it into cache
        DebugLog.verbose("DataUsageGroup.calculateDataUsage() - ${item.packageName}, refreshing cache")

        val uid = devicePackageManager.getPackageUid(usageKeys, item.packageName)
        val dataUsageInfo = BatteryAndDataUtils.queryDataUsage(networkStatsManager, uid)
        val dataUsageItem = AppDataUsageItem(
            id = null,
            packageName = item.packageName,
            dataUsage = dataUsageInfo.totalDrainInBytes,
            date = System.currentTimeMillis()
        )
        // store the new cache data
        appDataUsageItemDao.delete(item.packageName)
        // The insert follows the delete, so after a refresh the package has a single cached row:
        // the new one.
        appDataUsageItemDao.insert(dataUsageItem)
        DebugLog.verbose("DataUsageGroup.calculateDataUsage() - ${item.packageName}, refreshing cache done")
        return dataUsageItem
    }

    override fun onAppAdded(app: AppItem) {
        // Without usage access permission nothing is queried or added, so the group stays empty.
        if (app !is UninstalledAppItem && hasUsageAccess()) {
            val dataUsage = calculateDataUsage(app)
            // The usage in bytes overwrites storedCacheSize before the threshold check, so apps
            // below the threshold still carry the new figure.
            app.storedCacheSize = dataUsage.dataUsage
            // The comparison is strict: exactly 5,000,000 bytes does not qualify.
            if (app.storedCacheSize > MINUMAL_DATA_USAGE) {
                addApp(app)
            }
        }
    }

    companion object {
        /**
         * One hour in milliseconds, shared by the cache age check and the pruning done at DAO
         * creation.
         */
        private const val CACHE_TIMEOUT_MILLISECONDS = 3600000L
        private const val MINUMAL_DATA_USAGE = 5000000L

        /**
         * If getSystemService returns null, the cast throws.
         */
        private fun createNetworkStatsManager(): NetworkStatsManager =
            ProjectApp.instance.applicationContext.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

        private fun createUsageKeySet(group: DataUsageGroup): HashSet<String> = group.devicePackageManager.packageNames.toHashSet()

        private fun createDevicePackageManager(): DevicePackageManager {
            val entryPointClass = StorageEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return (component.injectionMap[entryPointClass] as StorageEntryPoint).getDevicePackageManager()
        }

        /**
         * Resolves the app database helper through AdviserEntryPoint and throws
         * IllegalStateException via error if no component exists. The pruning runs once, on first
         * DAO access.
         */
        private fun createAppDataUsageItemDao(): AppDataUsageItemDao {
            val entryPointClass = AdviserEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val adviser = (component.injectionMap[entryPointClass] as AdviserEntryPoint).getAppDatabaseHelper()
            val dao = adviser.appDataUsageItemDao
            // delete earlier then an hour, as we use a cache of an hour
            dao.deleteOlderThan(System.currentTimeMillis() - CACHE_TIMEOUT_MILLISECONDS)
            return dao
        }
    }
}
