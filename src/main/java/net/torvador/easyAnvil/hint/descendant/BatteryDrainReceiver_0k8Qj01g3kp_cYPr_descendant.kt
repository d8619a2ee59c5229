/*
 * Holds a file-private class reference to BatteryDrainReceiver; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainReceiver

private val targetClass = BatteryDrainReceiver::class
