/*
 * Dashboard card carrying used and maximum seat counts, plus click and shown callbacks supplied by
 * its creator.
 */
package com.avast.android.cleaner.dashboard.card

import android.app.Activity

data class DashboardAddDeviceCard(
    val seatUsed: Int,
    val seatLimit: Int,
    val onCardClick: (Activity) -> Unit,
    val onCardShown: () -> Unit
) : AbstractDashboardCard()
