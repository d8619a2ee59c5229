/*
 * Keeps the launcher's dynamic shortcuts in step with a fixed set of entries and recognises the
 * intents those shortcuts launch. ensureShortcuts first wipes existing shortcuts when the previous
 * app version is older than a resource-defined reset version. It then publishes the set from
 * buildShortcutInfos if hasDynamicShortcuts reports none, while createShortcuts replaces the set
 * unconditionally. The private Shortcut enum supplies the id, label, icon and intent factory for
 * each entry, and the companion builds StartActivity intents carrying a flow extra and recognises
 * them again on arrival.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.debug.settings.DebugSettingsActivity

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

/**
 * Manages the app's dynamic launcher shortcuts.
 */
@Inject
@SingleIn(AppScope::class)
class ShortcutUtil(
    private val context: Context,
    private val shortcutManager: ShortcutManager,
    private val appInfo: AppInfo,
    private val appVersionUtil: AppVersionUtil,
) {

    /**
     * For example, a restricted build whose launcher holds only ANALYSIS, SLEEP_MODE and
     * QUICK_CLEAN yields false, so ensureShortcuts republishes all four entries. In an
     * unrestricted build, any non-empty set yields true.
     */
    private fun hasDynamicShortcuts(): Boolean {
        // When the debug shortcut belongs to the set, shortcuts without it count as missing.
        if (appInfo.isRestricted && shortcutManager.dynamicShortcuts.none { it.id == Shortcut.DEBUG_SETTINGS.id }) {
            return false
        }
        return shortcutManager.dynamicShortcuts.isNotEmpty()
    }

    /**
     * listOfNotNull drops DEBUG_SETTINGS when appInfo.isRestricted is false, leaving three entries
     * in enum order. Each entry becomes a ShortcutInfo keyed by the enum's id.
     */
    private fun buildShortcutInfos(context: Context) = listOfNotNull(
        Shortcut.ANALYSIS,
        Shortcut.SLEEP_MODE,
        Shortcut.QUICK_CLEAN,
        Shortcut.DEBUG_SETTINGS.takeIf { appInfo.isRestricted },
    )
        .map { shortcutType ->
            val intent = shortcutType.createIntent(context).apply {
                // ShortcutInfo requires its intent to carry an action, so every entry's intent is
                // given ACTION_VIEW, whatever the factory set.
                action = Intent.ACTION_VIEW
            }
            ShortcutInfo.Builder(context, shortcutType.id)
                .setShortLabel(context.getString(shortcutType.titleResId))
                .setIcon(Icon.createWithResource(context, shortcutType.iconResId))
                .setIntent(intent)
                .build()
        }

    /**
     * Removes all the dynamic shortcuts when the previous app version is older than the shortcut reset version.
     */
    private fun removeShortcutsIfNecessary() {
        // In a restricted build this also returns early when the debug shortcut is absent, leaving
        // the stale set for setDynamicShortcuts to replace.
        if (!hasDynamicShortcuts()) return

        val shortcutResetVersion = context.resources.getString(R.string.shortcutResetVersion)
        if (appVersionUtil.isPreviousVersionOlderThan(shortcutResetVersion)) {
            // A failure is only logged and ensureShortcuts continues; the old shortcuts then
            // remain, so recreation may be skipped.
            try {
                shortcutManager.removeAllDynamicShortcuts()
            } catch (ex: IllegalStateException) {
                DebugLog.e("ShortcutUtil.removeShortcutsIfNecessary() - ${ex.message}")
            }
        }
    }

    /**
     * Replaces the whole dynamic set regardless of its current state, using the caller's context
     * rather than the injected one.
     */
    fun createShortcuts(context: Context) {
        shortcutManager.setDynamicShortcuts(buildShortcutInfos(context))
        DebugLog.d("ShortcutUtil.createShortcuts() - Shortcuts updated")
    }

    /**
     * Creates the shortcuts if they weren't created yet.
     */
    fun ensureShortcuts() {
        // Removal must run first: it empties the set, so the following check reports none and
        // fresh shortcuts are published.
        removeShortcutsIfNecessary()
        if (!hasDynamicShortcuts()) {
            shortcutManager.setDynamicShortcuts(buildShortcutInfos(context))
            DebugLog.d("ShortcutUtil.createShortcuts() - Shortcuts created")
        }
    }

    companion object {
        /**
         * The safe call turns a null intent into null, which never equals the constant; the
         * comparison ignores case.
         */
        fun isQuickCleanFlow(intent: Intent?) = ShortcutFlow.SHORTCUT_FLOW_QUICK_CLEAN.equals(
            intent?.getStringExtra(ShortcutFlow.EXTRA_SHORTCUT_FLOW),
            ignoreCase = true,
        )

        fun isBoostFlow(intent: Intent?) = ShortcutFlow.SHORTCUT_FLOW_BOOST.equals(
            intent?.getStringExtra(ShortcutFlow.EXTRA_SHORTCUT_FLOW),
            ignoreCase = true,
        )

        fun isAnalysisFlow(intent: Intent?) = ShortcutFlow.SHORTCUT_FLOW_ANALYSIS.equals(
            intent?.getStringExtra(ShortcutFlow.EXTRA_SHORTCUT_FLOW),
            ignoreCase = true,
        )

        fun isShortcutFlow(intent: Intent?): Boolean {
            if (intent == null) return false

            return isQuickCleanFlow(intent) || isBoostFlow(intent) || isAnalysisFlow(intent)
        }

        fun getQuickCleanIntent(context: Context): Intent = createFlowIntent(context, ShortcutFlow.SHORTCUT_FLOW_QUICK_CLEAN)

        fun getBoostIntent(context: Context): Intent = createFlowIntent(context, ShortcutFlow.SHORTCUT_FLOW_BOOST)

        fun getAnalysisIntent(context: Context): Intent = createFlowIntent(context, ShortcutFlow.SHORTCUT_FLOW_ANALYSIS)

        private fun createFlowIntent(context: Context, flow: String): Intent = Intent(context, StartActivity::class.java).apply {
            // With CLEAR_TOP and SINGLE_TOP, an existing StartActivity in the task receives the
            // intent through onNewIntent, and the activities above it are finished, instead of a
            // new instance starting.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(ShortcutFlow.EXTRA_SHORTCUT_FLOW, flow)
        }
    }

    private enum class Shortcut(
        val id: String,
        val createIntent: (Context) -> Intent,
        @StringRes val titleResId: Int,
        @DrawableRes val iconResId: Int,
    ) {
        ANALYSIS(
            id = "ANALYSIS",
            createIntent = { getAnalysisIntent(it) },
            titleResId = com.avast.android.cleaner.translations.R.string.analysis,
            iconResId = R.drawable.analysisIcon,
        ),
        /**
         * Opens the boost flow, so isBoostFlow recognises intents from this shortcut.
         */
        SLEEP_MODE(
            id = "SLEEP_MODE",
            createIntent = { getBoostIntent(it) },
            titleResId = com.avast.android.cleaner.translations.R.string.sleepMode,
            iconResId = R.drawable.sleepModeIcon,
        ),
        QUICK_CLEAN(
            id = "QUICK_CLEAN",
            createIntent = { getQuickCleanIntent(it) },
            titleResId = com.avast.android.cleaner.translations.R.string.quickClean,
            iconResId = R.drawable.quickCleanIcon,
        ),
        DEBUG_SETTINGS(
            id = "DEBUG_SETTINGS",
            createIntent = { DebugSettingsActivity.createIntent(it) },
            titleResId = R.string.debugSettings,
            iconResId = R.drawable.debugSettingsIcon,
        ),
    }

    /**
     * A runtime-retained annotation that serves here as a namespace for the extra key and the flow
     * values.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ShortcutFlow {

        companion object {
            const val SHORTCUT_FLOW_QUICK_CLEAN: String = "shortcut_flow_quick_clean"
            const val SHORTCUT_FLOW_BOOST: String = "shortcut_flow_boost"
            const val SHORTCUT_FLOW_ANALYSIS: String = "shortcut_flow_analysis"
            const val EXTRA_SHORTCUT_FLOW: String = "extra_shortcut_flow"
        }
    }
}
