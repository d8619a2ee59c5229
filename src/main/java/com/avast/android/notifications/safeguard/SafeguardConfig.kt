/*
 * Holds the construction inputs for Safeguard.
 */
package com.avast.android.notifications.safeguard

import android.content.Context
import java.io.File

data class SafeguardConfig(
    val context: Context,
    val userOptOut: Boolean,
    val storageDirectory: File
)
