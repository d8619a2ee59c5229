/*
 * Attaches the purchase-funnel Burger converters to a tracking object, so its purchase-flow domain
 * events reach Burger.
 */
package com.avast.android.purchaseflow.tracking.burger

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer

fun ConverterInitializer<Converter<*>>.burger() = registerPurchaseFunnelConverters()
