/*
 * Parcelable singleton route for the post-purchase destination, carrying no arguments.
 */
package com.avast.cleaner.billing.impl.postPurchase

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data object NortonPurchaseSuccessfulRoute : Route
