/*
 * Lets a host report its licensing stage to callers as one of eight fixed LicensingStage values,
 * including UNKNOWN.
 */
package com.avast.android.campaigns

fun interface LicensingStageProvider {
    fun getLicensingStage(): LicensingStage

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
