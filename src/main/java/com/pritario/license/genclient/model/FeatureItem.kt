/*
 * Serializable feature with its definitions; missing fields decode as null or an empty list.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureItem(
    val featureId: String? = null,
    val name: String? = null,
    val featureDefinitions: List<FeatureDefinition> =emptyList(),
) {
}
