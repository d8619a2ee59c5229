/*
 * Holds a file-private class reference to AboutViewModel; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.about.AboutViewModel

private val targetClass = AboutViewModel::class
