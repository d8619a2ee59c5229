/*
 * One row of the quick-clean dashboard card: its kind, its size value and the colour (and, where
 * the theme has one, the brush) that its legend and graph segment are drawn with.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard

class DashboardQuickCleanCardRowModel(
    val type: DashboardQuickCleanCardRowType,
    val size: DashboardQuickCleanCard.Value,
    private val colorProvider: @Composable () -> Color,
    private val brushProvider: (@Composable () -> Brush)? = null
) {
    constructor(
        rowType: DashboardQuickCleanCardRowType,
        value: DashboardQuickCleanCard.Value,
        segmentColor: @Composable () -> Color
    ) : this(type = rowType, size = value, colorProvider = segmentColor)

    val value: DashboardQuickCleanCard.Value
        get() = size

    /** The row kind, read for its title (and icon). */
    val header: DashboardQuickCleanCardRowType
        get() = type

    val data: DashboardQuickCleanCardRowType
        get() = type

    @Composable
    fun color(): Color = colorProvider()

    /** Brush of the row's graph segment: the theme's brush, else its colour. */
    val brush: @Composable () -> Brush = brushProvider ?: { SolidColor(colorProvider()) }

    val segmentColor: @Composable () -> Brush
        get() = brush
}

/** The graph waits while any row's size is still loading. */
@get:JvmName("rowsLoading")
val List<DashboardQuickCleanCardRowModel>.isLoading: Boolean
    get() = any { it.value is DashboardQuickCleanCard.Value.Loading }

fun List<DashboardQuickCleanCardRowModel>.isLoading(): Boolean = isLoading

/** No row has a share of the total to draw, so the graph shows only its empty background. */
val List<DashboardQuickCleanCardRowModel>.hasNoData: Boolean
    get() = none { ((it.value as? DashboardQuickCleanCard.Value.Data)?.ratio ?: 0f) > 0f }

fun List<DashboardQuickCleanCardRowModel>.hasNoData(): Boolean = hasNoData
