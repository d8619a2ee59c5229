/*
 * Parcelable route carrying the card design mode and whether the chosen card is delivered back as
 * a result.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalTemplatesRoute(
    val mode: PersonalCardDesignMode,
    val deliverCardAsResult: Boolean = false
) : Route
