/*
 * Keeps a private KClass reference to AppDashboardFragment, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.fragment.AppDashboardFragment

private val targetClass = AppDashboardFragment::class
