/*
 * Keeps a private KClass reference to AppGrowingDetailView, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.view.AppGrowingDetailView

private val targetClass = AppGrowingDetailView::class
