/*
 * Parcelable singleton route that the progress route config maps to WizardProgressFragment.
 */
package com.avast.android.cleaner.firstrun.wizard

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object WizardProgressRoute : Route
