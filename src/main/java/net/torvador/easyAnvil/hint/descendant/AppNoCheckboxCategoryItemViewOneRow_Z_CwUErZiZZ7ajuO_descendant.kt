/*
 * Holds a file-private class reference to AppNoCheckboxCategoryItemViewOneRow; nothing else is
 * declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.quickClean.screen.view.AppNoCheckboxCategoryItemViewOneRow

private val targetClass = AppNoCheckboxCategoryItemViewOneRow::class
