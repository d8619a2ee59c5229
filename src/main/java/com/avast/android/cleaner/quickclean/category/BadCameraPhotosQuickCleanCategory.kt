/*
 * Defines a stateless singleton quick-clean category backed by exactly one scanner group class,
 * BadCameraPhotosGroup. It declares no permission flow for cleaning, reports itself as always
 * supported, stays hidden by default, and is flagged as additional rather than premium. Shared
 * QuickCleanCategory code reads its id, title, description and tracking name.
 */
package com.avast.android.cleaner.quickclean.category

import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.groups.BadCameraPhotosGroup
import com.avast.android.cleanercore.scanner.group.AbstractGroup

data object BadCameraPhotosQuickCleanCategory : QuickCleanCategory {
    override val id: Int = 11

    override val permissionFlowForCleaning: PermissionFlow? = null

    override val groupClasses: List<Class<out AbstractGroup>> = listOf(BadCameraPhotosGroup::class.java)

    override val showLastClean: Boolean  = false

    override val isVisibleByDefault: Boolean  = false

    override val isPremium: Boolean = false

    override val isAdditional: Boolean = true

    override val isSupported: Boolean
        get() = true

    /**
     * Unconditionally true, unlike the system caches category, whose answer depends on
     * accessibility restrictions.
     */
    override fun supportsPartialCheck() = true

    override val titleResId: Int = R.string.bad_camera_photos_category_title

    override val descriptionResId: Int = R.string.bad_camera_photos_category_description

    override val trackingName: String = "bad_camera_photos"
}
