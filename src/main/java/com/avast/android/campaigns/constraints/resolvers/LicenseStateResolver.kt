/*
 * Decides whether a campaign constraint on the license state holds by comparing the constraint's
 * state with the current one. The current state comes from license events in the repository. It
 * tries the last non-freemium COLP license info event first, then the stored license info, and
 * only when neither yields data does it use the last subscription change event. Validity flags
 * turn an ACTIVE or UNKNOWN state into ACTIVE or EXPIRED, while other states pass through
 * unchanged.
 */
package com.avast.android.campaigns.constraints.resolvers

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.RawConstraint
import com.avast.android.campaigns.events.data.LicenseState
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.util.lastNonFreemiumColpLicenseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
internal class LicenseStateResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<LicenseState> {

    override val constraintParser = ConstraintParser { raw -> parseConstraint(raw) }

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        value: ConstraintValue<LicenseState>
    ): Boolean = withContext(Dispatchers.IO) {
        // Resolving reads the event repository, so this work runs on the IO dispatcher.
        val state = resolveState()
        operator.evaluate(value, state)
    }

    /**
     * A constraint with no value yields null instead of a constraint, and any present value goes
     * through LicenseState.fromValue.
     */
    private fun parseConstraint(raw: RawConstraint): ConstraintValue<LicenseState>? {
        val stateValue = raw.value
        if (stateValue != null) {
            val state = LicenseState.fromValue(stateValue)
            return ConstraintValue(state)
        }

        return null
    }

    /**
     * The block-taking overload returns null only when neither license source has both a state and
     * a flag, and only then is the subscription event consulted.
     */
    private fun resolveState() = findLicenseData { findLicenseData() }
        ?: resolveSubscriptionState()

    private fun findLicenseData(): LicenseData? {
        val (event, fallbackFreemiumColpLicenseInfoEventTimeMs) = eventRepository.lastNonFreemiumColpLicenseInfo()
        val olpLicenseState = event?.licenseInfoEventData?.olpLicenseState
        val isValid = event?.isValid(fallbackFreemiumColpLicenseInfoEventTimeMs)
        // Both the OLP state and the validity flag must be present, or else the stored license
        // info is tried instead.
        if (olpLicenseState != null && isValid != null) return LicenseData(isValid, parseLicenseState(olpLicenseState))

        val licenseInfo = eventRepository.getLicenseInfo()
        val licenseState = licenseInfo?.licenseInfoEventData?.licenseState
        val isActive = licenseInfo?.isActive
        if (licenseState != null && isActive != null) return LicenseData(isActive, licenseState)

        return null
    }

    /**
     * Matching is exact, so any other string, including a differently cased one, maps to UNKNOWN.
     */
    private fun parseLicenseState(olpLicenseState: String): LicenseState = when (olpLicenseState) {
        "active" -> LicenseState.ACTIVE
        "grace_period" -> LicenseState.GRACE_PERIOD
        "on_hold" -> LicenseState.ON_HOLD
        "expired" -> LicenseState.EXPIRED
        "paused" -> LicenseState.PAUSED
        "cancelled" -> LicenseState.CANCELLED
        else -> LicenseState.UNKNOWN
    }

    private fun findLicenseData(block: () -> LicenseData?): LicenseState? {
        val licenseData = block() ?: return null
        return when (licenseData.licenseState) {
            // For example, an OLP state of active with isValid false gives EXPIRED, while
            // grace_period with isValid false stays GRACE_PERIOD.
            LicenseState.UNKNOWN, LicenseState.ACTIVE ->
                if (licenseData.isCurrent) LicenseState.ACTIVE else LicenseState.EXPIRED

            else -> licenseData.licenseState
        }
    }

    private data class LicenseData(val isCurrent: Boolean, val licenseState: LicenseState)

    // Fallback when no license info is available: derive the state from the last subscription change event.
    private fun resolveSubscriptionState(): LicenseState {
        /**
         * A missing event or any other parameter gives UNKNOWN.
         */
        return when (eventRepository.findLastEvent("subscription_changed")?.param) {
            "subscription_start" -> LicenseState.ACTIVE
            "subscription_end" -> LicenseState.EXPIRED
            else -> LicenseState.UNKNOWN
        }
    }

    companion object
}
