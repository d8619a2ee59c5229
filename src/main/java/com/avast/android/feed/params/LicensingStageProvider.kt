/*
 * Lets the client report the current user's licensing stage. The stage comes from a fixed set
 * covering licensed, trial, soft-trial or blacklisted, and unknown states.
 */
package com.avast.android.feed.params

/**
 * To be implemented by the client to state what is the licensing stage for the current user.
 */
interface LicensingStageProvider {

    val licensingStage: LicensingStage

    enum class LicensingStage {
        REGISTERED_LICENSED,
        REGISTERED_LICENSED_EXPIRING,
        REGISTERED_LICENSED_EXPIRED,
        UNREGISTERED_TRIAL,
        UNREGISTERED_TRIAL_EXPIRING,
        UNREGISTERED_TRIAL_EXPIRED,
        SOFT_TRIAL_OR_BLACKLISTED,
        UNKNOWN
    }
}
