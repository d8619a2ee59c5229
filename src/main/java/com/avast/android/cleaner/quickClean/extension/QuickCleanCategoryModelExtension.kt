/*
 * Decides whether a category model takes part in cleaning. It must be selected, and its category
 * must be available in the given manager, which is not consulted when the model is unselected.
 */
package com.avast.android.cleaner.quickClean.extension

import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel

fun QuickCleanCategoryModel.isAvailableFor(categoryManager: QuickCleanCategoryManager): Boolean = isSelected() && categoryManager.isAvailable(category)
