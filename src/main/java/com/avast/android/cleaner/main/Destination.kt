/*
 * Parcelable navigation target, either an in-app Route or a deep-link Uri; being sealed, it
 * permits exhaustive matching on both.
 */
package com.avast.android.cleaner.main

import android.net.Uri
import android.os.Parcelable
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

internal sealed interface Destination : Parcelable {

    @Parcelize
    data class RouteDestination(val route: Route) : Destination

    @Parcelize
    data class DeepLinkDestination(val deepLink: Uri) : Destination
}
