/*
 * Provides one shared logger, tagged "campaigns-data", for the installation ID classes.
 */
package com.lanretro.android.machineidentifier

import com.avast.android.logging.Alf

/**
 * Provides the logger for InstallIdentifier components.
 */
internal object LH {
    private val logger: Alf = Alf("campaigns-data")
    
    fun getLogger(): Alf = logger
}
