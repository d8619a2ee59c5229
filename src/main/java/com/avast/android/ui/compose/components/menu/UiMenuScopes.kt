/*
 * Receiver scopes of a single menu item's content and of a drop-down menu's item list. They carry
 * no state; the menu item widgets are extensions on them.
 */
package com.avast.android.ui.compose.components.menu

public interface UiMenuSingleContentScope

public interface UiMenuDropDownItemsScope
