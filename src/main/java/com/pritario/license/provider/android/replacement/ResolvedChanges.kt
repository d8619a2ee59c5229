/*
 * Pairs the daily-price and billing-period classifications passed to the replacement mode table;
 * either is null when unknown.
 */
package com.pritario.license.provider.android.replacement

import com.pritario.license.provider.android.replacement.SubscriptionReplacementModeTable.BillingPeriodChange
import com.pritario.license.provider.android.replacement.SubscriptionReplacementModeTable.DailyPriceChange

internal data class ResolvedChanges(
    val dailyPriceChange: DailyPriceChange?,
    val billingPeriodChange: BillingPeriodChange?
)
