/*
 * Reads and writes a nullable Color as a hex string of the form "#RRGGBB" or "#AARRGGBB". An empty
 * string decodes to null, and a null value is written as an encoded null. Output always has eight
 * lowercase hex digits, so alpha is always written out.
 */
package com.avast.android.campaigns.data.serializer

import com.avast.android.campaigns.data.pojo.notifications.Color
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@ExperimentalSerializationApi
object ColorAsStringSerializer : KSerializer<Color?> {
    override val descriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    @Suppress("MagicNumber", "ThrowsCount")
    private fun parseHexColor(colorStr: String): Int {
        // A string of any length other than 7 or 9 characters is rejected, and so is text that is
        // not valid hex after the '#'.
        if (colorStr[0] != '#') throw IllegalArgumentException("Unknown color format!")
        val parsed = colorStr.substring(1).toLong(16)
        val color = when (colorStr.length) {
            // For six digits the alpha byte is forced to opaque. For example, "#336699" parses to
            // 0x336699, and OR-ing in 0xFF000000 gives 0xFF336699.
            7 -> parsed or -0x1000000L
            9 -> parsed
            else -> throw IllegalArgumentException("Unknown color!")
        }
        return color.toInt()
    }

    override fun deserialize(decoder: Decoder): Color? {
        val colorString = decoder.decodeString()
        return if (colorString.isNotEmpty()) {
            Color(parseHexColor(colorString))
        } else {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: Color?) {
        if (value == null) {
            encoder.encodeNull()
            return
        }
        // Integer.toHexString omits leading zeros, so 0x0000FF00 gives "ff00". Padding it yields
        // "#0000ff00", which decodes back through the nine-character branch unchanged.
        val hexString = Integer.toHexString(value.value)
        encoder.encodeString("#${hexString.padStart(8, '0')}")
    }
}
