/*
 * Links scanner group classes to quick-clean categories and keeps each group's selection in
 * settings and in the scanner in step. Categories come from the config, and visibility and
 * selection come from settings. A group that has never been set falls back to a default derived
 * from the config. Writing a selection stores it in settings and then enables or disables the
 * group in the scanner.
 */
package com.avast.android.cleaner.quickClean.category

import android.content.Context
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class QuickCleanCategoryManager(
    private val context: Context,
    private val quickCleanConfig: QuickCleanConfig,
    private val categoryConfig: QuickCleanCategoryConfig,
    private val settings: QuickCleanSettings,
    private val scanner: Scanner,
    private val permissionManager: PermissionManager
) {

    /**
     * Returns the first category, in config order, that owns a class equal to groupClass or a
     * supertype of it, or null when none matches.
     */
    fun findCategoryForGroup(groupClass: Class<*>): QuickCleanCategory? {
        return quickCleanConfig.getCategories().find { category ->
            category.groupClasses.any { categoryGroupClass ->
                categoryGroupClass.isAssignableFrom(groupClass)
            }
        }
    }

    /**
     * A group with no stored value takes its default from the config's shouldCleanGroupClass.
     */
    suspend fun isGroupSelected(cleanerGroupClass: Class<*>): Boolean =
        settings.groupSelected(cleanerGroupClass, quickCleanConfig.shouldCleanGroupClass(cleanerGroupClass)).get()

    suspend fun setGroupSelected(
        cleanerGroupClass: Class<*>,
        selected: Boolean,
    ) {
        settings.groupSelected(cleanerGroupClass, true).set(selected)
        // The scanner is updated after settings, so updateScannerGroupSelection later pushes the
        // same value.
        @Suppress("UNCHECKED_CAST")
        scanner.setGroupEnabled(cleanerGroupClass as Class<out AbstractGroup>, selected)
    }

    fun getCategoryState(category: QuickCleanCategory): QuickCleanCategory.State =
        categoryConfig.getCategoryState(category)

    fun isLocked(category: QuickCleanCategory): Boolean =
        getCategoryState(category) == QuickCleanCategory.State.LOCKED

    /**
     * True only when the category is supported, not LOCKED, and canCleanWithPermission returns
     * false.
     */
    fun isAvailable(category: QuickCleanCategory): Boolean =
        category.isSupported && !isLocked(category) && !category.canCleanWithPermission(permissionManager)

    fun getSupportedCategories(): List<QuickCleanCategory> =
        quickCleanConfig.getCategories().filter { it.isSupported }

    suspend fun getVisibleCategories(): List<QuickCleanCategory> =
        getSupportedCategories().filter { settings.getCategoryVisibility(it).get() }

    suspend fun getVisibleAndSelectedCategories(): List<QuickCleanCategory> =
        getSupportedCategories().filter { it.isSupported && settings.getCategoryVisibility(it).get() && it.isSelected() }

    /**
     * One selected group is enough to count the whole category as selected.
     */
    private suspend fun QuickCleanCategory.isSelected(): Boolean =
        groupClasses.any { isGroupSelected(it) }

    /**
     * Applies the same value to every group, so deselecting clears all of them.
     */
    suspend fun setSelected(category: QuickCleanCategory, selected: Boolean) {
        category.groupClasses.forEach { groupClass ->
            setGroupSelected(groupClass, selected)
        }
    }

    /**
     * Groups of unsupported categories are skipped and keep their current scanner state.
     */
    suspend fun updateScannerGroupSelection() {
        getSupportedCategories().forEach { category ->
            category.groupClasses.forEach { groupClass ->
                scanner.setGroupEnabled(groupClass, isGroupSelected(groupClass))
            }
        }
    }
}
