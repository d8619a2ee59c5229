/*
 * Holds the shared logger for this utility package.
 */
package com.avast.android.campaigns.util

import com.avast.android.logging.Alf

internal object LH {
    val logger = Alf("campaigns-utils")
}
