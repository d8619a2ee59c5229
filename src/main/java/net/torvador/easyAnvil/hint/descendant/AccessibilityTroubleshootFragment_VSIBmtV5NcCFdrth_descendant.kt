/*
 * Keeps a private KClass reference to AccessibilityTroubleshootFragment, visible only within this
 * file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.accessibility.troubleshoot.AccessibilityTroubleshootFragment

private val targetClass = AccessibilityTroubleshootFragment::class
