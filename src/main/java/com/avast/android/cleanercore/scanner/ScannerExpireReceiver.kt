/*
 * Handles a broadcast by injecting the app's Scanner into this receiver and telling it to
 * invalidate its scan timers.
 */
package com.avast.android.cleanercore.scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.MembersInjector
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@HasMemberInjections
@Injected
class ScannerExpireReceiver : BroadcastReceiver() {

    @Inject
    lateinit var scanner: Scanner

    override fun onReceive(context: Context, intent: Intent) {
        DebugLog.debug("ScannerExpireReceiver.onReceive() - action: ${intent.action}")

        // Must run before scanner is touched, because reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        AppComponent.injectIntoApp(this)

        scanner.invalidateScanTimers()
    }

    companion object

}
