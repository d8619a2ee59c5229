/*
 * The user started cleaning from the quick clean screen.
 */
package com.avast.android.cleaner.quickClean.tracking

class QuickCleanPerformedEvent : QuickCleanEvent()
