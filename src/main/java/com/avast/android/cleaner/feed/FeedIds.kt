/*
 * Maps each feed slot to the feed identifier string used for loading, with each constant holding a
 * lambda instead of a fixed name. Three slots return constant strings, while the dashboard and
 * analysis-progress slots read their identifier from config obtained through ShepherdEntryPoint,
 * passing a built-in default.
 */
package com.avast.android.cleaner.feed

import com.avast.android.cleaner.di.entryPoints.ShepherdEntryPoint
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

enum class FeedIds(private val _feedName: () -> String) {
    FEED_ID_RESULT({ resultFeedId() }),
    FEED_ID_DASHBOARD({ resolveHomeFeedId() }),
    FEED_ID_ANALYSIS_PROGRESS({ resolveProgressFeedId() }),
    FEED_ID_GRID({ gridFeedId() }),
    FEED_ID_CHECK({ checkFeedId() }),
    ;

    /**
     * The lambda runs on every read, so the two config-backed constants repeat the component
     * lookup and config read each time and can throw.
     */
    val feedName: String get() = _feedName()

    /**
     * Strips the enum prefix for labels, e.g. FEED_ID_GRID gives "GRID - feed-acl-grids".
     */
    val feedNameForDebug: String get() = "${this.name.replace("FEED_ID_", "")} - ${feedName}"

    companion object {
        private fun resultFeedId(): String {
            return "feed-acl-results-ad-only"
        }

        private fun resolveHomeFeedId(): String {
            val entryPointClass = ShepherdEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            // A missing component fails fast with IllegalStateException from error() rather than
            // falling back to a default id.
            val component = ComponentHolder.findAppComponent(ShepherdEntryPoint::class)
                ?: error("Component for ${ShepherdEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val shepherdEntryPoint = component.injectionMap[entryPointClass] as ShepherdEntryPoint
            return shepherdEntryPoint.shepherdService.getVariableString("feed_free_home", "feed-acl-home") ?: "feed-acl-home"
        }

        private fun gridFeedId(): String {
            return "feed-acl-grids"
        }

        private fun checkFeedId(): String {
            return "feed-acl-check"
        }

        /**
         * Same lookup as resolveHomeFeedId, differing only in the config key and default.
         */
        private fun resolveProgressFeedId(): String {
            val entryPointClass = ShepherdEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(ShepherdEntryPoint::class)
                ?: error("Component for ${ShepherdEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val shepherdEntryPoint = component.injectionMap[entryPointClass] as ShepherdEntryPoint
            return shepherdEntryPoint.shepherdService.getVariableString("feed_free_progress", "feed-acl-progress") ?: "feed-acl-progress"
        }
    }
}
