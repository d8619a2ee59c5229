/*
 * Lets quick clean ignore apps and passes each checked app item to IgnoredAppsUtil as a one-item
 * list. The caller's callback is forwarded unchanged, so it learns when the ignore step has
 * finished.
 */
package com.avast.android.cleaner.quickclean.config

import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanAppIgnoreConfig
import com.avast.android.cleaner.util.IgnoredAppsUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@ModuleConfig
public class AclQuickCleanAppIgnoreConfig(
    private val ignoredAppsUtil: IgnoredAppsUtil,
) : QuickCleanAppIgnoreConfig {
    /**
     * This is a constant, so no condition in this class turns app ignoring off.
     */
    override fun shouldIgnoreApps(): Boolean = true

    override fun preCheckAppItem(
        appItem: AppItem,
        onFinished: () -> Unit,
    ) {
        // onFinished runs only through ignoreItems, so the caller waits on that utility's
        // completion.
        ignoredAppsUtil.ignoreItems(listOf(appItem), onFinished)
    }
}
