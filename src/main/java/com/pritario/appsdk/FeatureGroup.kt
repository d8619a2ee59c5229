/*
 * Holds one feature id with its boolean group status, using value-based equality and hashing over
 * both fields. Its mutable Builder is what FeatureExtra uses to copy the decoded JSON fields.
 */
package com.pritario.appsdk

import java.util.Objects

class FeatureGroup(val featureId: String, val groupStatus: Boolean) {

    override fun equals(other: Any?): Boolean {
        return (other is FeatureGroup) &&
                featureId == other.featureId &&
                groupStatus == other.groupStatus
    }

    override fun hashCode(): Int {
        return Objects.hash(featureId, groupStatus)
    }

    override fun toString(): String {
        return "FeatureGroup(featureId=$featureId, groupStatus=$groupStatus)"
    }

    class Builder {
        private var featureId: String? = null
        private var groupStatus: Boolean? = null

        fun setFeatureId(featureId: String?) {
            this.featureId = featureId
        }

        fun setGroupStatus(groupStatus: Boolean?) {
            this.groupStatus = groupStatus
        }

        /**
         * Both setters must have received non-null values first; otherwise the !! throws
         * NullPointerException.
         */
        fun build(): FeatureGroup {
            return FeatureGroup(featureId!!, groupStatus!!)
        }
    }
}
