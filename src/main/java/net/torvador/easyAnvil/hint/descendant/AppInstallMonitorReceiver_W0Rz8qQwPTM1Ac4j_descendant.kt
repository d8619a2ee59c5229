/*
 * Keeps a private KClass reference to AppInstallMonitorReceiver, visible only within this file.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.android.cleaner.receiver.AppInstallMonitorReceiver

private val targetClass = AppInstallMonitorReceiver::class
