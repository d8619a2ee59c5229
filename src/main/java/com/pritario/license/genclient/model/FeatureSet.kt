/*
 * Serializable feature-set record; every property has a default, so missing keys still decode.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureSet(
	val featureSetId: Int? = null,
	val allocatePriority: Int? = null,
	val manifest: String? = null,
	val features: List<FeatureItem> = emptyList()
)
