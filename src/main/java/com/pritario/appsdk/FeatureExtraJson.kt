/*
 * Serializable mirror of the JSON object. It maps the "feature_groups" key to a map from string
 * keys to lists of FeatureGroupJson, and it is internal to the module.
 */
package com.pritario.appsdk

import android.annotation.SuppressLint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
internal class FeatureExtraJson(
    @SerialName("feature_groups")
    val featureGroupJsonMap: Map<String, List<FeatureGroupJson>>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeatureExtraJson) {
            return false
        }
        // Map equality compares each list element by element with FeatureGroupJson.equals, so list
        // order matters.
        if (this.featureGroupJsonMap != other.featureGroupJsonMap) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return featureGroupJsonMap.hashCode()
    }

    override fun toString(): String {
        return "FeatureExtraJson(featureGroupJsonMap=$featureGroupJsonMap)"
    }
}
