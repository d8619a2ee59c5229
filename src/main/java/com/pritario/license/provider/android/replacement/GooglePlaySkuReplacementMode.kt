/*
 * Decides how an active subscription should be swapped for a new one by turning each plan's price
 * and ISO 8601 period into an approximate day count and per-day price. replaceSubscription sends
 * both billings through resolveChanges, which parses each period, converts it to days and divides
 * the price by them. It then classifies the new plan against the old one and hands both
 * classifications, with the force flag, to the table's getReplacementModeFor. A period that fails
 * to parse makes both changes null. toSubscriptionBilling builds the input from a StorePrice.
 */
package com.pritario.license.provider.android.replacement

import android.content.Context
import com.pritario.license.provider.android.nanosToMillis
import com.pritario.license.provider.model.StorePrice
import kotlinx.datetime.DateTimePeriod
import kotlin.math.abs

/**
 * Resolves the replacement mode to apply when replacing an active subscription
 * product (SKU) with another.
 *
 * This is a convenience wrapper around [SubscriptionReplacementModeTable] that handles:
 * - Computing daily prices from raw price amount + ISO 8601 period strings
 * - Comparing daily prices and billing periods between old and new subscriptions
 * - Passing the [forceImmediateReplacement] flag on to the table
 *
 * @param subscriptionBilling Billing information of the currently active subscription.
 * @param newSubscriptionBilling Billing information of the new subscription to apply.
 * @param forceImmediateReplacement Flag passed on to [subscriptionReplacementModeTable].
 * @param subscriptionReplacementModeTable Mapping table used to resolve the replacement mode.
 *
 * @return the replacement mode resolved by [subscriptionReplacementModeTable].
 */
suspend fun replaceSubscription(
    context: Context,
    subscriptionBilling: SubscriptionBilling,
    newSubscriptionBilling: SubscriptionBilling,
    forceImmediateReplacement: Boolean,
    subscriptionReplacementModeTable: SubscriptionReplacementModeTable
): Int {

    // Both changes are worked out before the table is consulted, and either may be null.
    val resolvedChanges = resolveChanges(
        subscriptionBilling,
        newSubscriptionBilling
    )

    return subscriptionReplacementModeTable.getReplacementModeFor(
        context,
        resolvedChanges.dailyPriceChange,
        resolvedChanges.billingPeriodChange,
        forceImmediateReplacement
    )
}

// ---------------------------------------------------------------------------
// Internal resolution logic
// ---------------------------------------------------------------------------

private fun resolveChanges(
    subscription: SubscriptionBilling,
    newSubscription: SubscriptionBilling
): ResolvedChanges {
    // The old plan is always the left operand of each comparison, so LOWER and SHORTER describe
    // the new plan relative to the old one.
    val (dailyPrice, totalDaysAmount) = resolveSubscriptionData(subscription)
    val (newDailyPrice, newTotalDaysAmount) = resolveSubscriptionData(newSubscription)

    // Example: old 9.99 over P1M is 31 days, about 0.3223 per day, and new 99.99 over P1Y is 366
    // days, about 0.2732 per day. That gives a LOWER daily price and a LONGER period.
    return ResolvedChanges(
        dailyPriceChange = compareDailyPrice(dailyPrice, newDailyPrice),
        billingPeriodChange = comparePeriod(totalDaysAmount, newTotalDaysAmount)
    )
}

private fun resolveSubscriptionData(
    subscription: SubscriptionBilling
): ResolvedSubscriptionData {
    val period = parsePeriod(subscription.regularPeriodIso8601)
    return buildSubscriptionData(period, subscription)
}

/**
 * Parses an ISO 8601 duration period string (e.g. "P1Y", "P3M", "P1W").
 * Returns `null` if parsing fails.
 */
private fun parsePeriod(periodIso8601: String): DateTimePeriod? {
    return try {
        // A malformed string throws IllegalArgumentException, which becomes null here instead of
        // propagating to replaceSubscription.
        DateTimePeriod.parse(periodIso8601)
    } catch (e: IllegalArgumentException) {
        null
    }
}

private fun buildSubscriptionData(
    period: DateTimePeriod?,
    subscription: SubscriptionBilling
): ResolvedSubscriptionData {
    // An unparsed period leaves both values null, which later makes both comparisons null.
    if (period == null) return ResolvedSubscriptionData(null, null)

    val totalDaysAmount = totalDays(period)
    val dailyPrice = computeDailyPrice(subscription, totalDaysAmount)

    return ResolvedSubscriptionData(
        approximateDailyPrice = dailyPrice,
        approximateTotalDaysAmount = totalDaysAmount
    )
}

private fun computeDailyPrice(
    subscription: SubscriptionBilling,
    totalDaysAmount: Int
): Float {
    // Example: 12.40 over 31 days gives 0.4 per day.
    return subscription.priceAmount / totalDaysAmount.toFloat()
}

/**
 * Approximates total days in a [DateTimePeriod], counting 31-day months
 * and 366-day years.
 */
private fun totalDays(period: DateTimePeriod): Int {
    // Example: P1Y2M3D becomes 366 + 62 + 3 = 431 days. Hours, minutes and seconds in the period
    // are not counted.
    val approximateYears = 366
    val approximateMonths = 31
    return period.years * approximateYears +
            period.months * approximateMonths +
            period.days
}

/**
 * Compares daily prices between old and new subscription.
 * Returns null if either price is null.
 */
private fun compareDailyPrice(
    oldDaily: Float?,
    newDaily: Float?
): SubscriptionReplacementModeTable.DailyPriceChange? {
    if (oldDaily == null || newDaily == null) return null

    // Use a small epsilon to avoid floating-point precision issues
    val epsilon = 0.000001f

    return when {
        // Checked first so that two prices differing only by float rounding report SAME rather
        // than LOWER or HIGHER.
        abs(oldDaily - newDaily) < epsilon -> SubscriptionReplacementModeTable.DailyPriceChange.SAME
        oldDaily > newDaily -> SubscriptionReplacementModeTable.DailyPriceChange.LOWER
        else -> SubscriptionReplacementModeTable.DailyPriceChange.HIGHER
    }
}

/**
 * Compares billing periods between old and new subscription.
 * Returns null if either period is null.
 */
private fun comparePeriod(
    periodDays: Int?,
    newPeriodDays: Int?
): SubscriptionReplacementModeTable.BillingPeriodChange? {
    if (periodDays == null || newPeriodDays == null) return null
    // Only approximate day counts are compared, so P12M (372 days) counts as LONGER than P1Y (366
    // days).
    return when {
        periodDays > newPeriodDays -> SubscriptionReplacementModeTable.BillingPeriodChange.SHORTER
        periodDays < newPeriodDays -> SubscriptionReplacementModeTable.BillingPeriodChange.LONGER
        else -> SubscriptionReplacementModeTable.BillingPeriodChange.SAME
    }
}

/**
 * Converts [StorePrice] to [SubscriptionBilling].
 */
fun StorePrice.toSubscriptionBilling(): SubscriptionBilling {
    val iso8601Period = this.subscriptionPeriod

    // Only the ratio of this amount to the period's days is compared, so both plans must go
    // through the same conversion.
    val priceInDollars = this.priceAmountMicros.nanosToMillis()

    return SubscriptionBilling(
        priceAmount = priceInDollars,
        regularPeriodIso8601 = iso8601Period
    )
}
