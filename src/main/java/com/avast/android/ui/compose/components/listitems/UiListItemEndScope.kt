/*
 * Receiver scope for a list item's trailing content. It supplies default start and end padding of
 * 8 and 0 dp, which implementations may override, and requires an action callback.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@LayoutScopeMarker
public interface UiListItemEndScope {

    public val paddingStart: Dp
        get() = 8.dp

    public val paddingEnd: Dp
        get() = 0.dp

    public val action: () -> Unit
}
