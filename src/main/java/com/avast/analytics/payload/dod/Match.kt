/*
 * Defines an immutable protobuf (proto2) message that records a match through a token, a distance
 * and the part of a URL (host, path or query) where it was found, all optional. Instances are
 * built directly, through copy, or through Builder, which newBuilder fills from an existing
 * message. ADAPTER converts between instances and wire bytes. Any field tags it does not recognise
 * are kept as unknownFields, so decoding and then re-encoding a message does not lose them.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class Match(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val token: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val distance: Int? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.payload.dod.Match${'$'}UrlPart#ADAPTER"
        )
        @JvmField
        val location: UrlPart? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Match, Match.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.token = token
        builder.distance = distance
        builder.location = location
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with the same token, distance and
     * location but different unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Match) return false
        return unknownFields == other.unknownFields
                && token == other.token
                && distance == other.distance
                && location == other.location
    }

    /**
     * The hash is cached in super.hashCode, where 0 means not computed yet. A message whose hash
     * really works out to 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + distance.hashCode()
            result = result * 37 + location.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message with only distance 3 prints as Match{distance=3}. The
     * token passes through sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (token != null) result += """token=${sanitize(token)}"""
        if (distance != null) result += """distance=$distance"""
        if (location != null) result += """location=$location"""
        return result.joinToString(prefix = "Match{", separator = ", ", postfix = "}")
    }

    fun copy(
            token: String? = this.token,
            distance: Int? = this.distance,
            location: UrlPart? = this.location,
            unknownFields: ByteString = this.unknownFields
    ): Match = Match(token, distance, location, unknownFields)

    class Builder : Message.Builder<Match, Builder>() {
        @JvmField
        var token: String? = null

        @JvmField
        var distance: Int? = null

        @JvmField
        var location: UrlPart? = null

        // Unknown fields gathered by the builder's addUnknownFields calls are attached to the
        // built message, which lets newBuilder().build() keep them.
        override fun build() = Match(token = token, distance = distance, location = location, unknownFields = buildUnknownFields())
    }

    enum class UrlPart(
            override val value: Int
    ) : WireEnum {
        HOST(0),

        PATH(1),

        QUERY(2);

        companion object {
            @JvmField
            val ADAPTER : ProtoAdapter<UrlPart> = object : EnumAdapter<UrlPart>(
                UrlPart::class,
                PROTO_2,
                HOST
            ) {
                override fun fromValue(value: Int) = UrlPart.fromValue(value)
            }

            /**
             * Any number other than 0, 1 or 2 yields null, and ADAPTER treats null as an
             * unrecognised constant.
             */
            @JvmStatic
            fun fromValue(value: Int): UrlPart? = when (value) {
                0 -> HOST
                1 -> PATH
                2 -> QUERY
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<Match> = object : ProtoAdapter<Match>(
            FieldEncoding.LENGTH_DELIMITED, 
            Match::class, 
            "type.googleapis.com/com.avast.analytics.payload.dod.Match",
            PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because the size goes in front of this message
            // when it is nested as a length-delimited field. Null fields add 0.
            override fun encodedSize(value: Match): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                // uint32 is carried in a Kotlin Int, so a distance above 2147483647 appears as a
                // negative value.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.distance)
                size += UrlPart.ADAPTER.encodedSizeWithTag(3, value.location)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Match) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.distance)
                UrlPart.ADAPTER.encodeWithTag(writer, 3, value.location)
                // Unknown fields are written after the known fields, so their bytes come out
                // unchanged, just placed last.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Match {
                var token: String? = null
                var distance: Int? = null
                var location: UrlPart? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> distance = ProtoAdapter.UINT32.decode(reader)
                        // An unrecognised location number, for example 5, is not dropped. It is
                        // stored as an unknown varint under tag 3 while location stays null, so
                        // re-encoding still writes the 5.
                        3 -> try {
                            location = UrlPart.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Match(
                    token = token,
                    distance = distance,
                    location = location,
                    unknownFields = unknownFields
                )
            }

            // Redaction only removes the unknown fields; token, distance and location are copied
            // unchanged.
            override fun redact(value: Match): Match = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
