/*
 * Receiver scope of a status tile's end-top slot. The widgets placed there are extensions on it
 * and take their default start and end padding from it: 8 dp and 0 dp unless a tile overrides
 * them.
 */
package com.avast.android.ui.compose.components.tile

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@LayoutScopeMarker
public interface UiStatusTileEndTopScope {

    public val defaultStartPadding: Dp
        get() = 8.dp

    public val defaultEndPadding: Dp
        get() = 0.dp
}
