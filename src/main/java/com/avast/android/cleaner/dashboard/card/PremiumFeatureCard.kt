/*
 * Dashboard card for one premium feature, pairing its enum type with an HTML description and
 * callbacks for showing, closing and action-button clicks.
 */
package com.avast.android.cleaner.dashboard.card

import android.app.Activity
import androidx.navigation.NavController

import com.avast.android.cleaner.util.HtmlString

data class PremiumFeatureCard(
    val cardType: PremiumFeatureCardType,
    val description: HtmlString,
    val onActionButtonClicked: suspend (Activity, NavController) -> Unit,
    val onCardShown: () -> Unit,
    val onCardClosed: suspend () -> Unit,
) : AbstractDashboardCard()
