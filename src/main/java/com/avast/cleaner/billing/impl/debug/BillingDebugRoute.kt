/*
 * Argument-free parcelable singleton route identifying the billing debug destination.
 */
package com.avast.cleaner.billing.impl.debug

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data object BillingDebugRoute : Route
