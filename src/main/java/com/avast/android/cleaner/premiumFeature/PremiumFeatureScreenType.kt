/*
 * Lists the premium feature screens that the model provider builds.
 */
package com.avast.android.cleaner.premiumFeature

enum class PremiumFeatureScreenType {
    SLEEP_MODE,
    DEEP_CLEAN,
    PERSONAL_HOME,
    BROWSER_CLEANER,
}
