/*
 * Checks an integer constraint against the whole days left until license expiry. meetsCriteria
 * prefers the last non-freemium ColP license, which gives an expiration in seconds or a fallback
 * freemium event time. Without that license it uses the plain license info expiration in
 * milliseconds. Both paths hand the days remaining to the operator, and no license info at all
 * gives false.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.IntConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.util.lastNonFreemiumColpLicenseInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DaysToLicenseExpireResolver(private val eventRepository: EventRepository) :
    ConstraintResolver<Int> {

    override val constraintParser = IntConstraintParser

    private fun checkExpirySeconds(
        expiryInSeconds: Long,
        constraintOperator: ConstraintValueOperator,
        constraintValue: ConstraintValue<Int>
    ): Boolean {
        val timeToExpirySeconds = expiryInSeconds - TimeUnit.MILLISECONDS.toSeconds(
            System.currentTimeMillis()
        )
        val timeToExpiryInDays =
            TimeUnit.SECONDS.toDays(timeToExpirySeconds).toInt()
        // A non-positive expiry never matches. Days are truncated toward zero, so 36 hours left
        // gives 1, an expiry 12 hours past gives 0 and one two days past gives -2.
        return expiryInSeconds > 0 && constraintOperator.evaluate(
            constraintValue,
            timeToExpiryInDays
        )
    }

    private fun checkExpiryMillis(
        expiryInMillis: Long,
        constraintOperator: ConstraintValueOperator,
        constraintValue: ConstraintValue<Int>
    ): Boolean {

        val timeToExpiryInDays =
            TimeUnit.MILLISECONDS.toDays(expiryInMillis - System.currentTimeMillis()).toInt()
        // Same rule as checkExpirySeconds but in milliseconds: a non-positive expiration fails.
        return expiryInMillis > 0 && constraintOperator.evaluate(constraintValue, timeToExpiryInDays)
    }

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        constraintValue: ConstraintValue<Int>
    ): Boolean = withContext(Dispatchers.IO) {

        val lastNonFreemiumColpLicenseResult = eventRepository.lastNonFreemiumColpLicenseInfo()

        lastNonFreemiumColpLicenseResult.lastNonFreemiumColpLicenseInfoEvent?.let {
            // An expiration of 0 or less falls back to the freemium event time, converted from
            // milliseconds to seconds. When that time is absent it falls back to -1, which
            // checkExpirySeconds then rejects.
            val expiryTimeSeconds = it.licenseInfoEventData.olpLicenseEndTimestamp
                .takeIf { it > 0 }?: (lastNonFreemiumColpLicenseResult.fallbackFreemiumColpLicenseInfoEventTimeMs?.let { time ->
                TimeUnit.MILLISECONDS.toSeconds(time)
            } ?: -1)
            checkExpirySeconds(expiryTimeSeconds, operator, constraintValue)
        } ?: run {
            // Retrieve the single expiration value from event repository
            val licenseInfoEvent = eventRepository.getLicenseInfo()

            licenseInfoEvent?.let {
                val expiryTimeMillis = licenseInfoEvent.licenseInfoEventData.expiration
                checkExpiryMillis(expiryTimeMillis, operator, constraintValue)
            } ?: false
        }
    }

    companion object
}
