/*
 * Serializable shape of one group entry, read from the "feature_id" and "group_status" JSON keys.
 * Both properties are non-null with no defaults, so decoding fails when either key is absent.
 */
package com.pritario.appsdk

import android.annotation.SuppressLint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
internal class FeatureGroupJson(
    @SerialName("feature_id") val featureId: String,
    @SerialName("group_status") val groupStatus: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeatureGroupJson) {
            return false
        }
        if (this.featureId != other.featureId) {
            return false
        }
        if (this.groupStatus != other.groupStatus) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = featureId.hashCode()
        // Combines both field hashes with multiplier 31. For example, id "a" (hash 97) and true
        // (hash 1231) give 31*97+1231 = 4238.
        result = 31 * result + groupStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureGroupJson(featureId=$featureId, groupStatus=$groupStatus)"
    }
}
