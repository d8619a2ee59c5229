/*
 * A QuickCleanEvent whose only payload is the category name string.
 */
package com.avast.android.cleaner.quickClean.tracking

class QuickCleanCategoryOffEvent(val categoryName: String) : QuickCleanEvent()
