/*
 * Supplies the intent of the screen that explains accessibility cleaning before it starts.
 */
package com.avast.android.cleaner.quickClean.config

import android.content.Intent
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment

interface QuickCleanAccessibilityConfig {
    fun createIntent(fragment: QuickCleanFragment): Intent
}
