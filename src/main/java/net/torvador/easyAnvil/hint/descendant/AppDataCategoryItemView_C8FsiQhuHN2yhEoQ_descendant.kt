/*
 * Keeps a private KClass reference to AppDataCategoryItemView, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.quickClean.screen.view.AppDataCategoryItemView

private val targetClass = AppDataCategoryItemView::class
