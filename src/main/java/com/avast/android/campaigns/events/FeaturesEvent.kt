/*
 * Abstract base for feature events, with expiration and timestamp fixed at 0.
 */
package com.avast.android.campaigns.events

abstract class FeaturesEvent protected constructor() : AppEvent(null, null, 0, 0) {
    companion object {
        /**
         * Empty pieces are kept, so "a;;b" gives ["a", "", "b"] and "" gives [""].
         */
        internal fun splitFeatures(features: String): Array<String> = features.split(";").toTypedArray()
    }
}
