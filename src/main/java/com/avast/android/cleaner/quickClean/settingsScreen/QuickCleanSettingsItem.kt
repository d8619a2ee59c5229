/*
 * Models the three kinds of rows in the quick-clean settings list. Each subclass fixes its
 * viewType, so code can choose the matching holder without type checks.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import androidx.annotation.StringRes
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.model.QuickCleanSection

sealed class QuickCleanSettingsItem(val viewType: ViewType) {
    class Category(val category: QuickCleanCategory): QuickCleanSettingsItem(ViewType.CATEGORY)
    class Description(@StringRes val textResId: Int): QuickCleanSettingsItem(ViewType.DESCRIPTION)
    class Section(val section: QuickCleanSection): QuickCleanSettingsItem(ViewType.SECTION)

    enum class ViewType {
        DESCRIPTION, CATEGORY, SECTION
    }
}
