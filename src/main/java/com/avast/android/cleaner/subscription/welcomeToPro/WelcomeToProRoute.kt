/*
 * Parcelable navigation key for the welcome-to-pro screen, carrying no arguments.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object WelcomeToProRoute : Route
