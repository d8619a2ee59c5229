/*
 * Readable one-line form of a Shepherd2 config for logs: its version, active test variants and
 * values.
 */
package com.avast.android.shepherd2

object LogUtils {
    @JvmStatic
    fun configToString(config: Shepherd2Config?): String {
        if (config == null) {
            return "null"
        }
        return "version ${config.version}, tests [${config.activeTestVariantsAsString}], values ${config.configMap}"
    }
}
