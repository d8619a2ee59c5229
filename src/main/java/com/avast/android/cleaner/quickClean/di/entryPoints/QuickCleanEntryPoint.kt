/*
 * Exposes the Quick Clean config and category manager so code outside constructor injection can
 * fetch them from the app component.
 */
package com.avast.android.cleaner.quickClean.di.entryPoints

import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface QuickCleanEntryPoint {
    val quickCleanConfig: QuickCleanConfig
    val quickCleanCategoryManager: QuickCleanCategoryManager
}
