/*
 * Parcelable singleton route, mapped to the personal privacy fragment by its route config.
 */
package com.avast.android.cleaner.fragment.feedback

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object PersonalPrivacyRoute: Route
