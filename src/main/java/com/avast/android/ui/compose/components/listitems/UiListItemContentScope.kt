/*
 * Receiver scopes of a list item's middle content and leading content. They carry no state; the
 * list item widgets are extensions on them, so each widget can be placed only in its slot. They
 * carry no DSL marker, so widgets stay callable inside the rows and columns a slot lays out.
 */
package com.avast.android.ui.compose.components.listitems

public interface UiListItemContentScope

public interface UiListItemStartScope
