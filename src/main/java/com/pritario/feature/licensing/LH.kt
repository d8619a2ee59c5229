/*
 * Holds one shared value, read when the object is first accessed.
 */
package com.pritario.feature.licensing

// Feature-wide logger, taken from the license logger module.
object LH {
    val logger = com.pritario.license.logger.LH.featureLogger
}
