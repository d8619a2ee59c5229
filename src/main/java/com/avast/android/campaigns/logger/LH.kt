/*
 * Keeps a single logger instance inside a singleton object, created on first access.
 */
package com.avast.android.campaigns.logger

import com.avast.android.logging.Alf

/**
 * Holds a logger bound to the "campaigns-data" log tag.
 */
object LH {

    private val logger: Alf = Alf("campaigns-data")

}
