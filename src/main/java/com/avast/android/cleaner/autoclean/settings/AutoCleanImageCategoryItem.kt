/*
 * Lists the image categories that auto-clean offers, each tying a persisted string key to the
 * storage-group class that supplies its files. Only entries whose isEnabled flag is set are listed
 * or can be looked up by key.
 */
package com.avast.android.cleaner.autoclean.settings

import com.avast.android.cleaner.imageOptimize.OptimizedOriginalImagesGroup
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup
import com.avast.android.cleanercore.scanner.model.FileItem

enum class AutoCleanImageCategoryItem(
    val key: String,
    val groupClass: Class<out AbstractStorageGroup<FileItem>>,
    val isEnabled: Boolean = true,
) {
    SCREENSHOTS(
        key = "screenshots",
        groupClass = ScreenshotsGroup::class.java,
    ),

    OPTIMIZED_PHOTOS(
        key = "optimized_photos",
        groupClass = OptimizedOriginalImagesGroup::class.java,
        isEnabled = true,
    );

    companion object {
        /**
         * Keeps declaration order, so SCREENSHOTS comes before OPTIMIZED_PHOTOS.
         */
        fun getEnabledItems() = AutoCleanImageCategoryItem.entries.filter { it.isEnabled }

        // Only enabled items can be found by their key.
        fun findByKey(key: String): AutoCleanImageCategoryItem? = getEnabledItems().find { it.key == key }
    }
}
