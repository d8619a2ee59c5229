/*
 * A QuickCleanEvent subclass that carries just one category name string.
 */
package com.avast.android.cleaner.quickClean.tracking

class QuickCleanCategoryOnEvent(val categoryName: String) : QuickCleanEvent()
