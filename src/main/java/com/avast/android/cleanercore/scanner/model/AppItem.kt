/*
 * Models one package, or the "<parent>" placeholder, and computes its storage use from two
 * sources: PackageStats fetched from the device package manager, and directory items registered as
 * cache, data, other or excluded. evalSize re-measures data directories and then queries stats;
 * until a query succeeds, the stats-based parts of every size count as zero. getSize adds code,
 * data, cache and obb parts, and selection set on the app cascades to its cache items and
 * non-excluded data directories. The clear methods zero stats fields so sizes read afterwards
 * reflect a cleaned cache.
 */
package com.avast.android.cleanercore.scanner.model

import android.content.pm.ApplicationInfo
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.text.TextUtils
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.storage.exception.PackageManagerException
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import eu.inmite.android.fw.DebugLog
import java.io.File
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

open class AppItem : AbstractGroupItem {
    val attributes: MutableMap<Any, Any?> = mutableMapOf()
    var dataItems: List<Long> = emptyList()
    val otherDirectorySet = hashSetOf<DirectoryItem>()
    val cacheDirectories = hashSetOf<DirectoryItem>()
    val dataDirectories = hashSetOf<DirectoryItem>()
    /**
     * Data directories listed here are skipped when setSelected cascades, and
     * getHasExcludedDirectories reports whether any exist.
     */
    private val excludedDirectorySet = hashSetOf<DirectoryItem>()
    private var lastEvalTime = -1L
    /**
     * Resolved on first access, so the constructor with checkDevice false, as used for parentItem,
     * never creates the package manager.
     */
    private val packageManagerLazy: Lazy<DevicePackageManager> = lazy { createPackageManager() }

    private val packageManager: DevicePackageManager
        get() = packageManagerLazy.value

    val packageName: String
    /**
     * Stands for the app's internal cache; its size is set from statsCacheSize each time a stats
     * query completes.
     */
    val internalCacheItem: InternalCacheDirectoryItem

    val internalCacheDirectory: DirectoryItem
        get() = internalCacheItem

    private var appName: String? = null
    @Transient
    private var packageStats: PackageStats? = null

    private var storedSize: Long = 0
    var storedCacheSize: Long = 0
    var storedDataSize: Long = 0

    /**
     * When set, external cache bytes are reported by getObbSize instead of getCacheSize, and
     * clearExternalCache leaves them untouched.
     */
    var dataType: DataType? = null

    private var cacheDirectoryItem: DirectoryItem? = null

    // Updates the size of the external cache directory before returning it
    var cacheDirectory: DirectoryItem?
        get() {
            val item = cacheDirectoryItem
            // A fully finished item keeps its size; otherwise stats supply externalCacheSize, or,
            // before stats arrive, the directory measures itself again.
            if (item != null && !item.isFullyFinished()) {
                val stats = packageStats
                if (stats != null) {
                    cacheDirectoryItem?.setOwnSize(stats.externalCacheSize)
                } else {
                    cacheDirectoryItem?.recalculateSize()
                }
            }
            return cacheDirectoryItem
        }
        set(value) {
            cacheDirectoryItem = value
        }

    val isSystem: Boolean
    val isAccessible: Boolean
    val category: Int

    constructor(packageName: String, appName: String, checkDevice: Boolean, category: Int = ApplicationInfo.CATEGORY_UNDEFINED) : this(packageName, checkDevice, category) {
        this.appName = appName
    }

    constructor(packageName: String, checkDevice: Boolean, category: Int) {
        this.packageName = packageName
        // The "<parent>" placeholder is never looked up on the device
        val isAccessible = checkDevice && packageName != "<parent>"
        // The && short-circuits, so the package manager is only queried for accessible items.
        isSystem = isAccessible && packageManager.isSystemPackage(packageName, true)
        this.isAccessible = isAccessible
        this.category = category
        this.internalCacheItem = InternalCacheDirectoryItem(this)
    }

    /**
     * Always accessible; appName stays null and is looked up by getName on first use.
     */
    constructor(applicationInfo: ApplicationInfo) {
        packageName = applicationInfo.packageName
        category = applicationInfo.category
        isSystem = packageManager.isSystemApp(applicationInfo)
        isAccessible = true
        internalCacheItem = InternalCacheDirectoryItem(this)
    }

    /**
     * The four directory sets are new sets holding the same directory objects, while dataItems,
     * packageStats, cacheDirectoryItem and internalCacheItem are the source's own objects, so
     * changes to them show in both items.
     */
    constructor(item: AppItem) {
        packageName = item.packageName
        isSystem = item.isSystem
        category = item.category
        isAccessible = item.isAccessible
        appName = item.appName
        dataDirectories.addAll(item.dataDirectories)
        otherDirectorySet.addAll(item.otherDirectorySet)
        cacheDirectories.addAll(item.cacheDirectories)
        excludedDirectorySet.addAll(item.excludedDirectorySet)
        packageStats = item.packageStats
        storedSize = item.storedSize
        storedCacheSize = item.storedCacheSize
        storedDataSize = item.storedDataSize
        dataItems = item.dataItems
        dataType = item.dataType
        cacheDirectoryItem = item.cacheDirectoryItem
        internalCacheItem = item.internalCacheItem
    }

    private fun markCacheDirectoriesSelected() {
        cacheDirectories.forEach { item ->
            item.setSelected(true)
        }
    }

    /**
     * The lock on this item is held while the query is issued. Failure is reported only when
     * queryPackageStats throws PackageManagerException; an unsuccessful query still ends in
     * Success, with packageStats left as it was.
     */
    private fun evalPackageSize(callback: IEvalAppSizeCallback) {
        synchronized(this@AppItem) {
            try {
                packageManager.queryPackageStats(packageName, object : IPackageStatsObserver.Stub() {
                    override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
                        if (succeeded) {
                            packageStats = pStats
                        } else {
                            DebugLog.warn("AppItem.evalPackageSizeInfo() $packageName doesn't exists")
                        }

                        // Runs on both outcomes, so the internal cache item is sized from whatever
                        // stats are stored, or 0 if none.
                        internalCacheItem.setOwnSize(statsCacheSize)
                        callback.onResult(EvalAppSizeResult.Success)
                    }
                })
            } catch (e: PackageManagerException) {
                DebugLog.error("AppItem.evalPackageSizeInfo() for $packageName failed, handle this situation!", e)
                callback.onResult(EvalAppSizeResult.Failure)
            }
        }
    }

    fun interface IEvalAppSizeCallback {
        fun onResult(result: EvalAppSizeResult?)
    }

    override val id: String get() {
        return packageName
    }

    override val name: String get() {
        if (appName == null) {
            appName = packageManager.getAppName(packageName)
        }
        return appName!!
    }

    /**
     * dataSize subtracts the cache and other directory sizes that getCacheSize and getObbSize add,
     * so those directories are not counted twice. Example: code 10, data 135, cache 47 and obb 28
     * give 220.
     */
    override val size: Long get() {
        return codeSize + dataSize + getCacheSize() + getObbSize()
    }

    override fun toString(): String {
        return "AppItem[${id}]"
    }

    val statsCacheSize: Long
        get() {
            var result: Long = 0
            packageStats?.let {
                result = it.cacheSize
            }
            return result
        }

    /**
     * Cascades to the external cache directory, the internal cache item and each data directory
     * not in excludedDirectorySet.
     */
    override fun setSelected(value: Boolean) {
        super.setSelected(value)

        cacheDirectoryItem?.setSelected(value)
        internalCacheItem.setSelected(value)
        dataDirectories.forEach {
            if (!excludedDirectorySet.contains(it)) {
                it.setSelected(value)
            }
        }
    }

    open fun getDirectories(): Set<DirectoryItem> {
        return cacheDirectories
    }

    fun addExcludedDirectory(dir: DirectoryItem) {
        excludedDirectorySet.add(dir)
    }

    override fun isExcluded(): Boolean {
        return super.isExcluded()
    }

    fun addCacheDirectory(dir: DirectoryItem) {
        cacheDirectories.add(dir)
    }

    fun addDataDirectory(dir: DirectoryItem) {
        dataDirectories.add(dir)
    }

    override val deletableSize: Long get() {
        if (isExcluded())
            return 0

        return size
    }

    override val path: String get() {
        return buildPathString(getChildItems())
    }

    fun addOtherDirectory(dir: DirectoryItem) {
        otherDirectorySet.add(dir)
    }

    /**
     * Example: stats cacheSize 30 and externalCacheSize 12 with no dataType, plus one cache
     * directory of 5, gives 47; with dataType set it gives 35 and the 12 goes to getObbSize.
     */
    open fun getCacheSize(): Long {
        var result: Long = 0

        packageStats?.let {
            result = it.cacheSize
            result += if (dataType == null) it.externalCacheSize else 0L
        }

        cacheDirectories.forEach {
            result += it.size
        }

        return result
    }

    /**
     * Counts only data directories whose relative path lacks "/Android/", and calls computeSize on
     * every access, so each read walks those directories again.
     */
    val nonAndroidDataSize: Long
        get() {
            var result: Long = 0
            dataDirectories.forEach {
                if (!it.relativePath.contains("/Android/")) {
                    result += it.computeSize(true, true)
                }
            }
            return result
        }

    val sizeWithoutCode: Long
        get() {
            if (isExcluded())
                return 0

            return size - codeSize
        }

    /**
     * Starts from stats data plus external data and the non-Android data directories, then
     * subtracts each other directory and each cache directory, except a cache directory under
     * "/Android/data/" larger than externalDataSize while stats exist; without stats every cache
     * directory is subtracted. Example: data 100, external 50, non-Android 10, a cache directory
     * under /Android/data/ of 20 and an other directory of 5 give 160 - 20 - 5 = 135; a cache
     * directory of 80 is not subtracted, giving 155.
     */
    val dataSize: Long
        get() {
            var result: Long = 0
            packageStats?.let {
                result = it.dataSize + packageStats!!.externalDataSize
            }
            result += nonAndroidDataSize
            cacheDirectories.forEach {
                if (packageStats?.let { pStats -> pStats.externalDataSize < it.size && it.relativePath.contains("/Android/data/") } != true)
                    result -= it.size
            }
            otherDirectorySet.forEach {
                result -= it.size
            }

            return result
        }

    /**
     * True when the app is already stopped (or gone), so there is nothing to force stop: sleep
     * mode lists, force stop and the usage advice take only the apps for which it is false.
     */
    val isPackageInstalled: Boolean
        get() = packageManager.isPackageStopped(packageName)

    val externalObbSize: Long
        get() {
            return packageStats?.let {
                return it.externalObbSize
            } ?: 0L
        }

    /**
     * Data directory sizes are refreshed before stats are queried, so sizes read after the
     * callback reflect freshly measured directories.
     */
    fun evalSize(callback: IEvalAppSizeCallback) {
        refreshDataDirectories()
        evalPackageSize(callback)
    }

    val managerSize: Long
        get() = packageManager.getPackageSize(packageName)

    /**
     * Iterates over array copies so removing from the sets does not disturb the iteration;
     * excluded directories are dropped, and an excluded external cache directory is cleared to
     * null.
     */
    fun removeInvalidDirectories() {
        cacheDirectoryItem?.let {
            if (it.isExcluded()) {
                cacheDirectoryItem = null
            }
        }
        cacheDirectories.toTypedArray().forEach {
            if (it.isExcluded()) {
                cacheDirectories.remove(it)
            }
        }
        dataDirectories.toTypedArray().forEach {
            if (it.isExcluded()) {
                dataDirectories.remove(it)
            }
        }
        otherDirectorySet.toTypedArray().forEach {
            if (it.isExcluded()) {
                otherDirectorySet.remove(it)
            }
        }
    }

    fun refreshDataDirectories() {
        dataDirectories.forEach {
            it.recalculateSize()
        }
    }

    open fun getOtherDirectories(): Set<DirectoryItem> {
        return otherDirectorySet
    }

    /**
     * externalCacheSize is zeroed only when dataType is null, matching getCacheSize, which counts
     * it only then.
     */
    fun clearExternalCache() {
        if (packageStats != null && dataType == null) {
            packageStats!!.externalCacheSize = 0
        }

        cacheDirectoryItem?.setSelected(true)
    }

    fun resetCacheState() {
        clearExternalCache()
        markCacheDirectoriesSelected()
    }

    open fun getChildItems(): Collection<DirectoryItem> {
        return dataDirectories
    }

    open fun getExcludedDirectories(): Set<DirectoryItem> {
        return excludedDirectorySet
    }

    /**
     * Zeroes the stats cache size read by getCacheSize and statsCacheSize, then selects the
     * internal cache item.
     */
    fun clearCacheSize() {
        packageStats?.let {
            it.cacheSize = 0
        }
        internalCacheItem.setSelected(true)
    }

    /**
     * Re-measures every other directory on each call before adding it. Example: externalObbSize 8
     * with dataType set and externalCacheSize 12 gives 20 before the directories are added.
     */
    open fun getObbSize(): Long {
        var result: Long = 0

        packageStats?.let {
            result += it.externalObbSize + if (dataType != null) it.externalCacheSize else 0L
        }
        otherDirectorySet.forEach {
            it.recalculateSize()
            result += it.size
        }

        return result
    }

    open fun getHasExcludedDirectories(): Boolean {
        return excludedDirectorySet.isNotEmpty()
    }

    val hasDataType: Boolean
        get() = dataType != null

    /**
     * True when the app holds cache data of a known type that is worth keeping: a typed cache
     * directory, other data directories, or excluded directories of a known type.
     */
    fun hasUsefulInternalCache(): Boolean =
        (hasDataType && cacheDirectory != null) ||
            getOtherDirectories().isNotEmpty() ||
            getExcludedDirectories().any { it.type != null && it.type != DataType.UNKNOWN }

    val isProtected: Boolean
        get() = packageName in protectedPackages

    val storedPackageSize: Long
        get() = packageManager.getStoredSize(packageName)

    val codeSize: Long
        get() {
            return packageStats?.let {
                it.codeSize + packageStats!!.externalCodeSize
            } ?: 0L
        }

    companion object {
        @JvmStatic
        val parentItem = AppItem("<parent>", false, -1)

        @JvmField
        val protectedPackages = listOf("com.android.chrome", "com.android.settings")

        /**
         * Resolves the StorageEntryPoint component and takes its devicePackageManager, throwing
         * IllegalStateException when no component is registered.
         */
        private fun createPackageManager(): DevicePackageManager {
            val entryPointClass = StorageEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(StorageEntryPoint::class)
                ?: throw IllegalStateException("Component for ${StorageEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return (component.injectionMap[entryPointClass] as StorageEntryPoint).devicePackageManager
        }

        /**
         * Uses File.pathSeparator, the list separator rather than the directory separator, so the
         * result is one string listing every item's path.
         */
        private fun buildPathString(items: Collection<DirectoryItem>): String {
            val fileSeparator = File.pathSeparator
            val itemPathString = items.map { item -> item.path }
            return TextUtils.join(fileSeparator, itemPathString)
        }
    }
}
