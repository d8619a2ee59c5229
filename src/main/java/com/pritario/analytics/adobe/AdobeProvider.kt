/*
 * Hands out one eagerly created shared instance. locale and machineIdentifier are re-read on every
 * access, so a changed default locale shows up on the next event.
 */
package com.pritario.analytics.adobe

import com.lanretro.android.machineidentifier.MachineIdentifier
import java.util.Locale

class AdobeProvider {
    val locale: Locale
        get() = Locale.getDefault()

    val machineIdentifier: MachineIdentifier
        get() = MachineIdentifier.getInstance()

    companion object {
        private var instance = AdobeProvider()
        fun getInstance(): AdobeProvider {
            return instance
        }
    }
}
