/*
 * Groups an activity, a coroutine scope and a Material 3 drawer state into one value for the
 * drawer's row renderers.
 */
package com.avast.android.cleaner.menu

import android.app.Activity
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal data class ItemScope(
    val activity: Activity,
    val scope: CoroutineScope,
    val drawerState: DrawerState
)
