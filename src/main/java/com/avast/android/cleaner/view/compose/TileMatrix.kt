/*
 * Lays out four tiles as a two-by-two matrix of equal cells; each tile is drawn by the caller with
 * the modifier that sizes its cell.
 */
package com.avast.android.cleaner.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T> TileMatrix(
    data: TileMatrixData<T>,
    modifier: Modifier = Modifier,
    tile: @Composable (T, Modifier) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            tile(data.topStart, Modifier.weight(1f))
            tile(data.topEnd, Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            tile(data.bottomStart, Modifier.weight(1f))
            tile(data.bottomEnd, Modifier.weight(1f))
        }
    }
}
