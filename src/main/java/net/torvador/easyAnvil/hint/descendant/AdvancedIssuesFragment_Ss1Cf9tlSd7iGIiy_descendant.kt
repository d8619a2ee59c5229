/*
 * Keeps a private KClass reference to AdvancedIssuesFragment, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesFragment

private val targetClass = AdvancedIssuesFragment::class
