/*
 * DSL entry points that create a new builder, run the caller's configuration lambda on it and
 * return the built FeatureExtra or FeatureGroup.
 */
package com.pritario.appsdk

/**
 * Builds a [FeatureExtra] instance by executing the provided [initializer].
 *
 * @param initializer A lambda function that is used to configure the [FeatureExtra.Builder].
 * @return A new [FeatureExtra] instance.
 */
fun buildFeatureExtra(initializer: FeatureExtra.Builder.() -> Unit): FeatureExtra {
    // Each call creates its own Builder, so no configuration carries over between builds.
    return FeatureExtra.Builder().apply(initializer).build()
}

/**
 * Builds a [FeatureGroup] instance by executing the provided [initializer].
 *
 * @param initializer A lambda function that is used to configure the [FeatureGroup.Builder].
 * @return A new [FeatureGroup] instance.
 */
fun buildFeatureGroup(initializer: FeatureGroup.Builder.() -> Unit): FeatureGroup {
    return FeatureGroup.Builder().apply(initializer).build()
}
