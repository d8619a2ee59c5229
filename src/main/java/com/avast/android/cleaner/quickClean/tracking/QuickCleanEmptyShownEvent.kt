/*
 * The quick clean screen found nothing to clean.
 */
package com.avast.android.cleaner.quickClean.tracking

class QuickCleanEmptyShownEvent : QuickCleanEvent()
