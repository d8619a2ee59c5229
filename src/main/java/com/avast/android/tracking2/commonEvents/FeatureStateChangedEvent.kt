/*
 * Domain event reporting that a feature was activated or deactivated. Two events are equal when
 * their name, origin, flag and id all match.
 */
package com.avast.android.tracking2.commonEvents

import com.avast.android.tracking2.api.BaseDomainEvent

/**
 * Event reporting that feature activation state has changed.
 *
 * @param featureName Name of the feature (event source).
 * @param origin      Origin for the activation.
 * @param isActivated True if the feature was activated.
 */
class FeatureStateChangedEvent(
    val featureName: String,
    val origin: String? = null,
    val isActivated: Boolean = false
) : BaseDomainEvent() {

    /**
     * Every instance has the same id, and a converter accepts the event only if this string is in
     * its supportedEvents.
     */
    override val id = "feature_state_changed"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (FeatureStateChangedEvent::class.java != other?.javaClass) return false

        other as FeatureStateChangedEvent

        if (isActivated != other.isActivated) return false
        if (featureName != other.featureName) return false
        if (origin != other.origin) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Mixes the fields that equals compares, so equal events give equal hashes, and a null origin
     * adds 0.
     */
    override fun hashCode(): Int {
        var hash = isActivated.hashCode()
        hash = 31 * hash + featureName.hashCode()
        hash = 31 * hash + (origin?.hashCode() ?: 0)
        hash = 31 * hash + id.hashCode()
        return hash
    }

    override fun toString(): String {
        // Prints isActivated under the label activated.
        return "FeatureStateChangedEvent(featureName='$featureName', origin=$origin, activated=$isActivated, )"
    }

    companion object
}
