/*
 * Drawer UI state; by default it has no premium background and no item groups.
 */
package com.avast.android.cleaner.menu

data class NavigationDrawerUiState(
    val hasPremiumBackground: Boolean = false,
    val itemGroups: List<NavigationDrawerViewItemGroup> = emptyList()
)
