/*
 * Holds one feature row's text, inclusion flag and mutable expansion state.
 */
package com.pritario.feature.licensing.iap

data class PlansFeatureSpec2Item(
    val featureTitle: String,
    val featureDescription: String,
    val isIncluded: Boolean,
    var isExpanded: Boolean = false,
)
