/*
 * Implementations must build a choices route from a string and map any value to a cleaning type;
 * only getCategoryName has a default.
 */
package com.avast.android.cleaner.quickClean.config

import android.content.Context
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.screen.model.ProForFreeCleaningType

interface QuickCleanProForFreeConfig {
    fun createChoicesRoute(value: String): Route

    fun toCleaningType(value: Any): ProForFreeCleaningType?

    fun getCategoryName(context: Context, category: QuickCleanCategory): String = ""
}
