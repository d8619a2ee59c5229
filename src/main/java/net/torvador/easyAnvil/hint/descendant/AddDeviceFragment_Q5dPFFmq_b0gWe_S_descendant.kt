/*
 * Holds a file-private class reference to AddDeviceFragment; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.cleaner.billing.impl.addDevice.AddDeviceFragment

private val targetClass = AddDeviceFragment::class
