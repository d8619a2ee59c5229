/*
 * Builds the Connection header by reading BurgerConfig.buildVariant as a dotted IPv4 string and
 * packing it into four bytes. Any value that fails to parse leaves the ip field null.
 */
package com.avast.android.burger.internal.proto

import com.avast.analytics.sender.proto.Connection
import com.avast.android.burger.BurgerConfig
import java.util.StringTokenizer
import okio.ByteString.Companion.toByteString

object BurgerConfigToConnectionConverter {
    @JvmStatic
    fun BurgerConfig.toConnection(): Connection {
        val localIp = parseIpAddress(buildVariant)?.toByteString()

        return Connection(
            ip = localIp
        )
    }

    private fun parseIpAddress(ip: String?): ByteArray? {
        if (ip != null && ip.length >= 7 && ip.length <= 15) {
            val st = StringTokenizer(ip, ".")
            if (st.countTokens() != 4) {
                return null
            }

            val rv = ByteArray(4)
            var i = 0
            while (i < 4) {
                val s = st.nextToken()

                try {
                    // toByte keeps the low eight bits, so 192 becomes -64, which is the octet's
                    // unsigned bit pattern; a non-numeric part returns null.
                    rv[i] = s.toInt().toByte()
                } catch (ex: NumberFormatException) {
                    return null
                }
                i++
            }
            return rv
        }

        return null
    }
}
