/*
 * Holds a file-private class reference to AppsListFragment; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.listAndGrid.fragments.AppsListFragment

private val targetClass = AppsListFragment::class
