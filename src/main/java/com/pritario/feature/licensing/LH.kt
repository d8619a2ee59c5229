/*
 * Holds one shared value, read when the object is first accessed.
 */
package com.pritario.feature.licensing

// Feature-wide logger, taken from the license logger module.
object LH {
    /** Callers reach the logger as LH.logger or LH.instance.logger. */
    val instance: LH get() = this

    val logger = com.pritario.license.logger.LH.featureLogger
}
