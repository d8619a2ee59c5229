/*
 * Two shared loggers, tagged "Campaigns" and "IpmDev".
 */
package com.avast.android.campaigns.internal.core

import com.avast.android.logging.Alf

internal object LH {
    @JvmField
    val campaignsLog = Alf("Campaigns")

    @JvmField
    val ipmDevLog = Alf("IpmDev")
}
