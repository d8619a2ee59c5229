/*
 * Keeps a private KClass reference to AdvancedIssuesViewModel, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesViewModel

private val targetClass = AdvancedIssuesViewModel::class
