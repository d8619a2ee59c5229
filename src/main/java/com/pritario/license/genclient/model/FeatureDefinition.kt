/*
 * Serializable feature definition; all three codes are required when decoding.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureDefinition(
    val featureDefinitionId: String,
    val featureCode: String,
    val schemaCode: String
) {
}
