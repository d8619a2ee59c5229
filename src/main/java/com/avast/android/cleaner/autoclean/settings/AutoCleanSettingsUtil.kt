/*
 * Reads and writes auto-clean preferences through AppSettingsService and turns the stored keys
 * into category, age, frequency and size-notification values. Junk categories are stored as one
 * boolean state per scanner group. Downloads, images and app data are stored as collections of
 * keys, and each setter reads the current collection, adds or removes one key, then writes the
 * whole collection back. App data keys have the form "package|dataTypeId" and are resolved against
 * a map of installed apps, so entries for unknown apps or types drop out. getActiveCategories
 * reports a top-level category only when its stored selection is non-empty.
 */
package com.avast.android.cleaner.autoclean.settings

import android.content.Context
import com.avast.android.cleaner.autoclean.AutoCleanCategory
import com.avast.android.cleaner.autoclean.AutoCleanFrequency
import com.avast.android.cleaner.autoclean.AutoCleanSizeNotification
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import com.avast.android.cleanercore.scanner.util.GroupPreferenceUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * Keeps no cached state of its own, so each getter queries settings again and reflects the latest
 * write.
 */
@Inject
@SingleIn(AppScope::class)
class AutoCleanSettingsUtil(
        private val context: Context,
        private val settings: AppSettingsService) {

    // The settings hold the key collections as string sets.
    private val appDataKeys: Set<String> get() = settings.getAutoCleanAppData().filterIsInstance<String>().toSet()
    private val downloadKeys: Set<String> get() = settings.getAutoCleanDownloads().filterIsInstance<String>().toSet()
    private val imageKeys: Set<String> get() = settings.getAutoCleanImages().filterIsInstance<String>().toSet()

    // region ACTIVE CATEGORIES

    suspend fun getActiveCategories(): List<AutoCleanCategory> = listOf(
            if (getActiveCleanJunkCategories().isEmpty()) null else AutoCleanCategory.JUNK_FILES,
            if (imageCategories.isEmpty()) null else AutoCleanCategory.PHOTOS,
            if (downloadCategories.isEmpty()) null else AutoCleanCategory.DOWNLOADS,
            if (appDataKeys.isEmpty()) null else AutoCleanCategory.APP_DATA
    ).filterNotNull()

    // endregion

    // region CLEAN JUNK CATEGORIES

    val enabledJunkCategories: List<AutoCleanJunkCategoryItem>
        get() = AutoCleanJunkCategoryItem.entries.filter { it.isAllowed() }

    /**
     * Starts from the items whose isAllowed() is true, then keeps those whose persisted group
     * state is on.
     */
    suspend fun getActiveCleanJunkCategories(): List<AutoCleanJunkCategoryItem> {
        return enabledJunkCategories.filter {
            isCleanJunkCategoryActive(it)
        }
    }

    /**
     * Passes isJunkCategoryEnabled as the second argument, so THUMBNAILS supplies false there and
     * every other item supplies true.
     */
    suspend fun isCleanJunkCategoryActive(item: AutoCleanJunkCategoryItem): Boolean =
        settings.getGroupState(
            GroupPreferenceUtil.getGroupKey(item.groupClass),
            isJunkCategoryEnabled(item)
        )

    /**
     * Writes under the same group key that isCleanJunkCategoryActive reads, so the two stay paired
     * for each item.
     */
    suspend fun setCleanJunkCategoryActive(item: AutoCleanJunkCategoryItem, active: Boolean) {
        settings.setGroupState(
            GroupPreferenceUtil.getGroupKey(item.groupClass),
            active
        )
    }

    private fun isJunkCategoryEnabled(item: AutoCleanJunkCategoryItem): Boolean = when (item) {
        AutoCleanJunkCategoryItem.THUMBNAILS -> false
        else -> true
    }

    // endregion

    // region DOWNLOADS

    val allFileTypes: List<FileType>
        get() = listOf(FileType.IMAGE, FileType.AUDIO, FileType.VIDEO, FileType.DOCUMENT, FileType.ARCHIVE)

    /**
     * Keys that FileType.fromKey cannot resolve are dropped rather than failing.
     */
    val downloadCategories: List<FileType>
        get() = downloadKeys.mapNotNull { FileType.fromKey(it) }

    fun isDownloadCategoryActive(category: FileType): Boolean =
        downloadKeys.contains(category.key)

    /**
     * Read-modify-write: the new collection is built from the value just read and replaces the
     * stored one as a whole.
     */
    fun setDownloadCategoryActive(category: FileType, active: Boolean) {
        val current = downloadKeys
        settings.setAutoCleanDownloads(if (active) current + category.key else current - category.key)
    }

    val downloadsAge: AutoCleanSettingsAgeItem
        get() = AutoCleanSettingsAgeItem.fromKey(settings.getAutoCleanDownloadsAge())

    fun setDownloadsAge(value: AutoCleanSettingsAgeItem) =
        settings.setAutoCleanDownloadsAge(value.key)

    // endregion

    // region IMAGES

    val allImageCategoryItems: List<AutoCleanImageCategoryItem>
        get() = AutoCleanImageCategoryItem.getEnabledItems()

    /**
     * Stored keys that findByKey cannot resolve are skipped, so the list may be shorter than the
     * stored collection.
     */
    val imageCategories: List<AutoCleanImageCategoryItem>
        get() = imageKeys.mapNotNull { AutoCleanImageCategoryItem.findByKey(it) }

    fun isImageCategoryActive(category: AutoCleanImageCategoryItem): Boolean =
        imageKeys.contains(category.key)

    /**
     * Same read-modify-write pattern as the download categories, applied to the image key
     * collection.
     */
    fun setImageCategoryActive(category: AutoCleanImageCategoryItem, active: Boolean) {
        val current = imageKeys
        settings.setAutoCleanImages(if (active) current + category.key else current - category.key)
    }

    val screenshotsAge: AutoCleanSettingsAgeItem
        get() = AutoCleanSettingsAgeItem.fromKey(settings.getAutoCleanImagesScreenshotsAge())

    fun setScreenshotsAge(value: AutoCleanSettingsAgeItem) {
        settings.setAutoCleanImagesScreenshotsAge(value.key)
    }

    val photosAge: AutoCleanSettingsAgeItem
        get() = AutoCleanSettingsAgeItem.fromKey(settings.getAutoCleanImagesPhotosAge())

    fun setPhotosAge(value: AutoCleanSettingsAgeItem) =
        settings.setAutoCleanImagesPhotosAge(value.key)

    // endregion

    // region APP DATA

    fun getAllowedAppCategories(appMap: Map<String, AppItem>): List<AutoCleanAppCategoryItem> {
        // Each entry is split on "|". For example, "com.example.app|3" gives the name
        // "com.example.app" and the type DataType.fromId(3). An entry with no "|" or a non-numeric
        // id leaves type null and is skipped.
        val categories = appDataKeys
                .mapNotNull {
                    val name = it.split("|").getOrNull(0)
                    val type = it.split("|").getOrNull(1)?.toIntOrNull()?.let { DataType.fromId(it) }

                    if (name != null && type != null) {
                        // Entries whose package is not in appMap are left out, which is how
                        // uninstalled apps vanish from the result.
                        val appItem = appMap[name] ?: return@mapNotNull null
                        AutoCleanAppCategoryItem(type, appItem)
                    } else {
                        null
                    }
                }

        // Sorted by name, then by the localized data type name, so the order depends on the device
        // language.
        return categories.distinct().sortedWith(
            compareBy<AutoCleanAppCategoryItem> { it.name }.thenBy { it.dataType.getLocalizedName(context) }
        )
    }

    fun mergeAppCategories(currentAppData: Collection<UsefulCacheItem>, appMap: Map<String, AppItem>): List<AutoCleanAppCategoryItem> {
        val ret = mutableListOf<AutoCleanAppCategoryItem>()
        // Stored selections come first, and current cache items are added only when no existing
        // item has the same "package|dataTypeId" key as cacheItemKey produces.
        ret.addAll(getAllowedAppCategories(appMap))

        // Now add current app data to the list
        currentAppData
                .filterNot { current -> ret.any { it.key == cacheItemKey(current) } }
                .mapNotNull {
                    // Cache items for packages missing from appMap are dropped, just as in
                    // getAllowedAppCategories.
                    val app = appMap[it.packageName] ?: return@mapNotNull null
                    AutoCleanAppCategoryItem(checkNotNull(it.dataType), app)
                }
                .forEach { ret.add(it) }

        return ret.distinct().sortedWith(
            compareBy<AutoCleanAppCategoryItem> { it.name }.thenBy { it.dataType.getLocalizedName(context) }
        )
    }

    /**
     * Needs to be called whenever there is a new list of installed apps because we need to remove app data for apps that are not installed
     */
    fun updateAllowedAppData(installedApps: Collection<AppItem>) {
        // If two apps share a package name, associateBy keeps the last one.
        val appMap = installedApps.associateBy { it.packageName }

        // Writing back only the keys that survive resolution removes stored entries for apps that
        // are not installed, as well as entries that cannot be parsed.
        getAllowedAppCategories(appMap)
                .filter { appMap.containsKey(it.packageName) }
                .map { it.key }
                .toSet()
                .let { settings.setAutoCleanAppData(it) }
    }

    /**
     * Same read-modify-write as the other setters, using the item's key.
     */
    fun setAppCategoryActive(category: AutoCleanAppCategoryItem, active: Boolean) {
        val current = appDataKeys
        settings.setAutoCleanAppData(if (active) current + category.key else current - category.key)
    }

    /**
     * Builds keys in the same "package|id" form as the stored entries, for example
     * "com.example.app|5".
     */
    private fun cacheItemKey(item: UsefulCacheItem): String = "${item.packageName}|${item.dataType?.id}"

    /**
     * Matching is by exact key string, so a cache item is kept only when its package and data type
     * id are both stored.
     */
    fun filterAllowedAppData(allAppData: Collection<UsefulCacheItem>): List<UsefulCacheItem> {
        val allowedAppData = appDataKeys
        return allAppData.filter { allowedAppData.contains(cacheItemKey(it)) }
    }

    // endregion

    // region FREQUENCY

    val frequency: AutoCleanFrequency
        get() = AutoCleanFrequency.fromKey(settings.getAutoCleanFrequency())

    /**
     * Stores the frequency's key, which the frequency getter turns back into a value through
     * fromKey.
     */
    fun setFrequency(value: AutoCleanFrequency) =
        settings.setAutoCleanFrequency(value.key)

    // endregion

    // region SIZE NOTIFICATION

    val sizeNotification: AutoCleanSizeNotification
        get() = AutoCleanSizeNotification.findByMbToNotify(settings.getAutoCleanSizeNotification())

    /**
     * Stores the megabyte threshold itself, and the getter looks the value up again with
     * findByMbToNotify.
     */
    fun setSizeNotification(value: AutoCleanSizeNotification) =
        settings.setAutoCleanSizeNotification(value.mbToNotify)

    // endregion
}
