/*
 * Defines the contract for fetching install referrer details as a suspending call that returns
 * either a detail or a failure, waiting five seconds by default.
 */
package com.avast.android.referral

import com.avast.android.referral.data.ReferrerDetail
import com.avast.android.referral.data.Result
import java.util.concurrent.TimeUnit

interface Referral {
    /**
     * Get the referrer details or the error in case something went wrong.
     *
     * @param timeoutAmount The timeout specified as time duration.
     * @param timeoutUnit The timeout unit. Standard [Time][TimeUnit] units are allowed.
     */
    suspend fun getReferrerResult(
        timeoutAmount: Long = 5,
        timeoutUnit: TimeUnit = TimeUnit.SECONDS
    ): Result<ReferrerDetail>
}
