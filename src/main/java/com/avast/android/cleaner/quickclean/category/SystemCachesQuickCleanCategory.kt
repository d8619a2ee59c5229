/*
 * Defines the singleton quick-clean category for HiddenCacheGroup, with id 0. Unlike the other
 * categories, it names two permission flows: DEEP_CLEAN for cleaning and USAGE_ACCESS for
 * estimating the size. Whether it is supported follows DEEP_CLEAN support, and whether it allows a
 * partial check follows the device's accessibility restriction state. It is premium and visible by
 * default.
 */
package com.avast.android.cleaner.quickclean.category

import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore2.accessibility.support.AccessibilityUtil

data object SystemCachesQuickCleanCategory : QuickCleanCategory {
    override val id: Int = 0

    override val permissionFlowForCleaning: PermissionFlow
        get() = PermissionFlowEnum.DEEP_CLEAN

    /**
     * Overrides the estimation flow separately, so estimating needs only usage access while
     * cleaning needs the deep-clean flow.
     */
    override val permissionFlowForEstimation: PermissionFlow?
        get() = PermissionFlowEnum.USAGE_ACCESS

    override val groupClasses: List<Class<out AbstractGroup>> = listOf(HiddenCacheGroup::class.java)

    override val showLastClean: Boolean = false

    override val isAdditional: Boolean = false

    override val isVisibleByDefault: Boolean = true

    override val isPremium: Boolean = true

    /**
     * Evaluated on every call, so the answer can change at runtime with the accessibility
     * restriction state.
     */
    override fun supportsPartialCheck() = AccessibilityUtil.isAccessibilityRestricted()

    override val isSupported: Boolean
        get() = PermissionFlowEnum.DEEP_CLEAN.isSupported()

    override val titleResId: Int = R.string.junk_clean_hidden_cache_title

    override val descriptionResId: Int = R.string.junk_clean_hidden_cache_desc

    override val trackingName: String = "system_caches"

    /**
     * A compile-time constant on this object, readable without going through the
     * QuickCleanCategory interface.
     */
    const val SELECTED_ITEM_COUNT_DEFAULT = 10

}
