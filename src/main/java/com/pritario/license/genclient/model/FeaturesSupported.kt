/*
 * Serializable record of an id, a name and nested key data, all required when decoding.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesSupported (
	val id: String,
	val name: String,
	val data: FeaturesSupportedData,
)
