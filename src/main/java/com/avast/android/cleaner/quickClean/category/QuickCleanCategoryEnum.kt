/*
 * Fixed set of quick-clean categories, each tying a numeric id to the scanner group classes it
 * covers and its title and description strings. Declaration order is not id order: TRASH has id 15
 * but sits between 6 and 8, and ids 7, 11 and 13 are unassigned. Most interface members are
 * constant across entries: none is premium, all support partial check, and none has a cleaning
 * permission flow. Only TRASH's support depends on the Android version, and trackingName comes
 * from the entry name.
 */
package com.avast.android.cleaner.quickClean.category

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.StringRes
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import com.avast.android.cleanercore.scanner.group.impl.BigOldFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.DownloadsGroup
import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.TemporaryFilesGroup
import com.avast.android.cleanercore.scanner.group.impl.TrashGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.InstalledAPKsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.IntentAppsCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ResidualFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.SharedFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup

/**
 * Arguments are positional: after the two string resources come isAdditional, then
 * isVisibleByDefault. showLastClean defaults to false, and only APP_CACHES sets it.
 */
enum class QuickCleanCategoryEnum(
    override val id: Int,
    override val groupClasses: List<Class<out AbstractGroup>>,
    @StringRes override val titleResId: Int,
    @StringRes override val descriptionResId: Int,
    override val isAdditional: Boolean,
    override val isVisibleByDefault: Boolean,
    override val showLastClean: Boolean = false,
) : QuickCleanCategory {

    /**
     * The only entry with two groups. showLastClean is true only on Android R (API 30) or later,
     * evaluated once when the enum initializes, not on each read.
     */
    @ChecksSdkIntAtLeast(Build.VERSION_CODES.R)
    APP_CACHES(
        1, listOf(
            VisibleCacheGroup::class.java,
            IntentAppsCacheGroup::class.java
        ), R.string.quick_clean_app_cache_title, R.string.quick_clean_app_cache_description, false, true,
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    ),
    /**
     * Entries with ids 1 to 6 are core categories: not additional and visible by default.
     */
    RESIDUAL_FILES(
        2,
        listOf(
            ResidualFoldersGroup::class.java
        ),
        R.string.residual_files_group_name,
        R.string.residual_files_group_description,
        false, true
    ),
    APKS(
        3,
        listOf(
            InstalledAPKsGroup::class.java
        ),
        R.string.installed_apks_group_name,
        R.string.installed_apks_group_description,
        false, true
    ),
    SHARED_FOLDERS(
        4,
        listOf(
            SharedFoldersGroup::class.java
        ),
        R.string.shared_folders_group_name,
        R.string.shared_folders_group_description,
        false, true
    ),
    THUMBNAILS(
        5,
        listOf(
            ThumbnailsGroup::class.java
        ),
        R.string.thumbnails_group_name,
        R.string.thumbnails_group_description,
        false,
        true
    ),
    EMPTY_FOLDERS(
        6,
        listOf(
            EmptyFoldersGroup::class.java
        ),
        R.string.empty_folders_group_name,
        R.string.empty_folders_group_description,
        false,
        true
    ),

    /**
     * Trash only supported for API >= 30
     */
    TRASH(
        15,
        listOf(
            TrashGroup::class.java
        ),
        R.string.wizard_trash_title,
        R.string.wizard_trash_explain,
        true,
        true
    ),
    /**
     * APP_DATA and every entry after it are additional, as is TRASH above.
     */
    APP_DATA(
        8,
        listOf(
            AppDataGroup::class.java
        ),
        R.string.app_data_group_name,
        R.string.app_data_group_description,
        true,
        true
    ),
    DOWNLOADS(
        9,
        listOf(
            DownloadsGroup::class.java
        ),
        R.string.downloads_group_title,
        R.string.downloads_group_explain,
        true,
        true
    ),
    /**
     * Additional and hidden by default, since isVisibleByDefault is false.
     */
    SCREENSHOTS(
        10,
        listOf(
            ScreenshotsGroup::class.java
        ),
        R.string.screenshots_group_title,
        R.string.screenshots_group_explain,
        true,
        false
    ),
    LARGE_OLD_FILES(
        12,
        listOf(
            BigOldFilesGroup::class.java
        ),
        R.string.big_old_files_group_title,
        R.string.big_old_files_group_explain,
        true,
        true
    ),
    /**
     * Like SCREENSHOTS, it is additional but not visible by default.
     */
    TEMPORARY_FILES(
        14,
        listOf(
            TemporaryFilesGroup::class.java
        ),
        R.string.temporary_files_group_name,
        R.string.temporary_files_group_description,
        true,
        false
    );

    /**
     * Constant for every entry, so no quick-clean category is premium.
     */
    override val isPremium: Boolean = false
    /**
     * Derived from the entry name, so LARGE_OLD_FILES tracks as "large_old_files". Renaming an
     * entry changes its tracked name. Kotlin's lowercase() is locale-independent.
     */
    override val trackingName: String = name.lowercase()

    /**
     * Computed on each read. TRASH is supported only on API 30 (R) and above, and every other
     * entry is always supported.
     */
    override val isSupported: Boolean
        get() = when (this) {
            TRASH -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            else -> true
        }

    /**
     * Every entry allows partial check.
     */
    override fun supportsPartialCheck(): Boolean {
        return true
    }

    /**
     * Null for all entries, so canCleanWithPermission returns false for each of them.
     */
    override val permissionFlowForCleaning: PermissionFlow? = null
}
