/*
 * Hooks for ignoring apps; the defaults ignore none, and the pre-check does nothing.
 */
package com.avast.android.cleaner.quickClean.config

import com.avast.android.cleanercore.scanner.model.AppItem

interface QuickCleanAppIgnoreConfig {
    fun shouldIgnoreApps(): Boolean = false

    fun preCheckAppItem(appItem: AppItem, onFinished: () -> Unit) = Unit
}
