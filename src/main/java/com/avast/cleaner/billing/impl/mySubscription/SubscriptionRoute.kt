/*
 * A parcelable singleton route with no arguments, used as the subscription screen destination.
 */
package com.avast.cleaner.billing.impl.mySubscription

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object SubscriptionRoute : Route
