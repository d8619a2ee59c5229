/*
 * Holds a file-private class reference to BillingDebugFragment; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.cleaner.billing.impl.debug.BillingDebugFragment

private val targetClass = BillingDebugFragment::class
