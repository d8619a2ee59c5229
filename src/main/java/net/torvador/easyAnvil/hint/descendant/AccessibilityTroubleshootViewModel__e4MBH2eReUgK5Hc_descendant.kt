/*
 * Keeps a private KClass reference to AccessibilityTroubleshootViewModel, visible only within this
 * file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.accessibility.troubleshoot.AccessibilityTroubleshootViewModel

private val targetClass = AccessibilityTroubleshootViewModel::class
