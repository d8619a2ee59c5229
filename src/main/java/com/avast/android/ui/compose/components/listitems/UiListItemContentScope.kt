/*
 * Receiver scopes of a list item's middle content and leading content. They carry no state; the
 * list item widgets are extensions on them, so each widget can be placed only in its slot.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
public interface UiListItemContentScope

@LayoutScopeMarker
public interface UiListItemStartScope
