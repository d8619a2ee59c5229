/*
 * Reads a raw resource by name as text and converts nanosecond and epoch-millisecond longs for
 * display.
 */
package com.pritario.license.provider.android

import android.content.Context
import com.pritario.license.logger.LH
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readRawResourceByName(context: Context, resourceName: String): String {
    val resourceId =
        context.resources.getIdentifier(resourceName, "raw", context.packageName)

    return withContext(Dispatchers.IO) {
        val br = StringBuilder()

        try {
            context.resources.openRawResource(resourceId).use { inputStream ->
                val reader = BufferedReader(InputStreamReader(inputStream))
                var line = reader.readLine()

                while (line != null) {
                    // readLine drops line breaks, so a break is put back between lines and a
                    // resource with "a" and "b" on two lines yields "a\nb".
                    br.append(line)
                    line = reader.readLine()
                    if (line != null) br.append('\n')
                }
            }
        } catch (e: IOException) {
            // An IOException is logged as a warning, and any text read before it is still
            // returned, which may be empty.
            LH.licenseProviderCopyLogger.logWarning("getRawResByName: $e")
        }

        br.toString()
    }
}

/**
 * Uses float division, so 2_500_000 nanoseconds becomes 2.5 milliseconds.
 */
internal fun Long.nanosToMillis(): Float = this / 1_000_000f
internal fun Long.formatDateTime(): String =
    DateFormat.getDateTimeInstance().format(Date(this))

