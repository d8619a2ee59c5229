/*
 * Holds one logger, tagged "OxygenClient", shared by code in this module.
 */
package com.pritario.oxygenclient

import com.avast.android.logging.Alf

internal object LH {
    val logger: Alf = Alf("OxygenClient")
}
