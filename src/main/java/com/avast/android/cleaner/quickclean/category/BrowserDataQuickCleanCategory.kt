/*
 * Defines a singleton quick-clean category for BrowserDataGroup that ties both its cleaning
 * permission and its availability to the BROWSER_CLEAN permission flow. It is visible by default,
 * marked premium, shows the last clean, and always allows a partial check. Consumers read these
 * flags and the title, description and tracking name through QuickCleanCategory.
 */
package com.avast.android.cleaner.quickclean.category

import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.BrowserDataGroup

data object BrowserDataQuickCleanCategory : QuickCleanCategory {
    override val id: Int = 13

    /**
     * Uses a getter, so each read returns the enum constant rather than a value captured when the
     * object is created.
     */
    override val permissionFlowForCleaning: PermissionFlow
        get() = PermissionFlowEnum.BROWSER_CLEAN

    override val groupClasses: List<Class<out AbstractGroup>> = listOf(BrowserDataGroup::class.java)

    override val showLastClean: Boolean = true

    override val isAdditional: Boolean = false

    override val isVisibleByDefault: Boolean = true

    override val isPremium: Boolean = true

    override fun supportsPartialCheck() = true

    /**
     * Asks the same BROWSER_CLEAN flow used for cleaning, so the category is offered only where
     * that flow reports support.
     */
    override val isSupported: Boolean
        get() = PermissionFlowEnum.BROWSER_CLEAN.isSupported()

    override val titleResId: Int = R.string.cleaner_tile_browser_title

    override val descriptionResId: Int = R.string.cleaner_tile_browser_desc

    override val trackingName: String = "browser_data"

}
