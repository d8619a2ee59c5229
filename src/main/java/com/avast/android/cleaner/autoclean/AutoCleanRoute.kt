/*
 * Parcelable navigation route for the auto-clean screen, carrying an optional purchase origin.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.subscription.PurchaseOrigin
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AutoCleanRoute(val purchaseOrigin: PurchaseOrigin?) : Route
