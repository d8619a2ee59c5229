/*
 * Holds a file-private class reference to AddDeviceViewModel; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.cleaner.billing.impl.addDevice.AddDeviceViewModel

private val targetClass = AddDeviceViewModel::class
