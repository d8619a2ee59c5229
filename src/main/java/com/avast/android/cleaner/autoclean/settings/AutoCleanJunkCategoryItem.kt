/*
 * Lists the junk categories that auto-clean can handle, each naming a scanner group class. Each
 * entry also holds a lambda that decides, at the moment it is called, whether the category is
 * available on this device.
 */
package com.avast.android.cleaner.autoclean.settings

import android.os.Build
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.InstalledAPKsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ResidualFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.SharedFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup

enum class AutoCleanJunkCategoryItem(
    val groupClass: Class<out AbstractGroup>,
    val isAllowed: () -> Boolean = { alwaysAllowed() },
) {
    // App caches are offered only below Android 11, which is API 30 and Build.VERSION_CODES.R.
    APP_CACHES(
        groupClass = VisibleCacheGroup::class.java,
        isAllowed = { isPreAndroid11() },
    ),

    RESIDUAL_FILES(
        groupClass = ResidualFoldersGroup::class.java,
    ),

    APKS(
        groupClass = InstalledAPKsGroup::class.java,
    ),

    SHARED_FOLDERS(
        groupClass = SharedFoldersGroup::class.java,
    ),

    THUMBNAILS(
        groupClass = ThumbnailsGroup::class.java,
    ),

    EMPTY_FOLDERS(
        groupClass = EmptyFoldersGroup::class.java,
    );

    companion object {
        private fun alwaysAllowed() = true

        /**
         * SDK_INT 29 gives true, and SDK_INT 30 or higher gives false.
         */
        private fun isPreAndroid11() = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
    }
}
