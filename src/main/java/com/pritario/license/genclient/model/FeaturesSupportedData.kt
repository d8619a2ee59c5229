/*
 * Serializable wrapper for a required list of string keys, nested under FeaturesSupported.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesSupportedData (
	val keys: List<String>,
)
