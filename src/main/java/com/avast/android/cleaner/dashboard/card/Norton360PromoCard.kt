/*
 * Dashboard card carrying a Context-taking click handler and a shown callback.
 */
package com.avast.android.cleaner.dashboard.card

import android.content.Context

data class Norton360PromoCard(
    val onCardClick: (Context) -> Unit,
    val onCardShown: () -> Unit,
) : AbstractDashboardCard()
