/*
 * Per-plan daily price and day count, both null when unparsed.
 */
package com.pritario.license.provider.android.replacement

internal data class ResolvedSubscriptionData(
    val approximateDailyPrice: Float?,
    val approximateTotalDaysAmount: Int?
)
