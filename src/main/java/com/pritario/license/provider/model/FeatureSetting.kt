/*
 * The feature set of a subscription: its id and the feature settings as JSON text.
 */
package com.pritario.license.provider.model

data class FeatureSetting(val featureSetId: Int?, val settingsJson: String) {
    class Builder {
        var featureSetId: Int? = null
        var settingsJson: String = "{}"

        fun build() = FeatureSetting(featureSetId, settingsJson)
    }
}

fun buildFeatureSetting(initializer: FeatureSetting.Builder.() -> Unit): FeatureSetting =
    FeatureSetting.Builder().apply(initializer).build()
