/*
 * Wraps a dashboard add-device card so it can be listed among result cards.
 */
package com.avast.android.cleaner.resultScreen.config.card

import com.avast.android.cleaner.dashboard.card.DashboardAddDeviceCard
import com.avast.android.cleaner.result.resultScreen.card.ResultCard

data class ResultAddDeviceCard(
    val addDeviceCard: DashboardAddDeviceCard
) : ResultCard()
