package com.pritario.license.provider.android.replacement

/**
 * Wraps a subscription's price and billing period, used to resolve
 * the replacement mode.
 *
 * @property priceAmount the subscription price amount.
 * @property regularPeriodIso8601 the billing period in ISO 8601 duration format,
 *   e.g. `"P1M"` for monthly, `"P1Y"` for yearly, `"P1W"` for weekly.
 *   Sourced from [StorePrice.subscriptionPeriod].
 */
data class SubscriptionBilling(
    val priceAmount: Float,
    val regularPeriodIso8601: String
)
