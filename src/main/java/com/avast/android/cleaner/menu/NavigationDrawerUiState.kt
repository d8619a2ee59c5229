/*
 * Drawer UI state; by default it has no premium background and no item groups.
 */
package com.avast.android.cleaner.menu

import com.avast.android.cleaner.menu.model.NavigationDrawerItemGroup

data class NavigationDrawerUiState(
    val hasPremiumBackground: Boolean = false,
    val itemGroups: List<NavigationDrawerItemGroup> = emptyList()
)
