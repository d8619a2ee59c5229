/*
 * Holds a file-private class reference to AboutFragment; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.about.AboutFragment

private val targetClass = AboutFragment::class
