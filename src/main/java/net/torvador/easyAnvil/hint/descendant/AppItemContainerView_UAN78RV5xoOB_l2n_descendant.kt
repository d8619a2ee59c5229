/*
 * Keeps a private KClass reference to AppItemContainerView, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.view.AppItemContainerView

private val targetClass = AppItemContainerView::class
