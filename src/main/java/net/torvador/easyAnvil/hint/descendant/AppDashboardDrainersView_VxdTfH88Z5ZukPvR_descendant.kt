/*
 * Keeps a private KClass reference to AppDashboardDrainersView, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.view.AppDashboardDrainersView

private val targetClass = AppDashboardDrainersView::class
