/*
 * Holds a file-private class reference to AdConsentFragment; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.gdpr.AdConsentFragment

private val targetClass = AdConsentFragment::class
