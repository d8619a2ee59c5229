/*
 * Holds a file-private class reference to AdviserFragment; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.adviser.AdviserFragment

private val targetClass = AdviserFragment::class
