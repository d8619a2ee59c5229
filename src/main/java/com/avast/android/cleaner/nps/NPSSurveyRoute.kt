/*
 * An argument-free route to the survey screen, parcelable so it can travel in a Bundle.
 */
package com.avast.android.cleaner.nps

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object NPSSurveyRoute : Route
