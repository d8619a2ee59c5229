/*
 * Serializable wrapper holding a required list of FeaturesSupported entries as its single field.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesSupportedList(
    val featuresSupported: List<FeaturesSupported>,
)
