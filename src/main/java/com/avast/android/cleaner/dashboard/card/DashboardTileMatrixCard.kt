/*
 * Customizable dashboard card that shows its tiles as a matrix.
 */
package com.avast.android.cleaner.dashboard.card

import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData

/**
 * The tile matrix card: the stored card data, the enabled flag and the tiles it lays out.
 */
data class DashboardTileMatrixCard(
    override val data: DashboardCardData,
    override val isEnabled: Boolean,
    val tiles: List<DashboardTile>
) : DashboardCustomizableCard()
