/*
 * Parcelable singleton route that navigates to the troubleshooting screen.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object AccessibilityTroubleshootRoute: Route
