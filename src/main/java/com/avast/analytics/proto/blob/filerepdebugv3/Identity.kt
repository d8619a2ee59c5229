/*
 * Holds two optional strings, hwid and guid, and converts them to and from protobuf bytes through
 * ADAPTER. Decode fills locals from tags 8 and 9, keeps every other tag as unknown bytes and
 * passes them to the constructor. Encode writes the two strings and then those bytes. Builder and
 * copy() are the ways to derive a changed instance, and both keep the unknown fields unless they
 * are told otherwise.
 */
package com.avast.analytics.proto.blob.filerepdebugv3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Identity(
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hwid: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val guid: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hwid = hwid
        builder.guid = guid
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so an Identity decoded from input with extra tags is
     * not equal to one built with the same hwid and guid.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Identity) return false
        if (unknownFields != other.unknownFields) return false
        if (hwid != other.hwid) return false
        if (guid != other.guid) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, and 0 means not computed, so a true hash of 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (hwid?.hashCode() ?: 0)
            result = result * 37 + (guid?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Values pass through sanitize before printing, and null fields are left out, so an Identity
     * with only guid set prints a single entry.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (hwid != null) result += """hwid=${sanitize(hwid)}"""
        if (guid != null) result += """guid=${sanitize(guid)}"""
        return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
    }

    fun copy(
        hwid: String? = this.hwid,
        guid: String? = this.guid,
        unknownFields: ByteString = this.unknownFields
    ): Identity = Identity(hwid, guid, unknownFields)

    class Builder : Message.Builder<Identity, Builder>() {
        @JvmField
        var hwid: String? = null

        @JvmField
        var guid: String? = null

        override fun build(): Identity = Identity(
            hwid = hwid,
            guid = guid,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
            FieldEncoding.LENGTH_DELIMITED,
            Identity::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.Identity",
            Syntax.PROTO_2,
            null
        ) {
            // When tag 8 or 9 repeats, the later string overwrites the earlier one, so the last
            // value read wins.
            override fun decode(reader: ProtoReader): Identity {
                var hwid: String? = null
                var guid: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        8 -> hwid = STRING.decode(reader)
                        9 -> guid = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Identity(
                    hwid = hwid,
                    guid = guid,
                    unknownFields = unknownFields
                )
            }

            // Null strings add 0 here and write nothing in encode, which keeps an absent field
            // absent after a round trip.
            override fun encodedSize(value: Identity): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(8, value.hwid)
                size += STRING.encodedSizeWithTag(9, value.guid)
                return size
            }

            // The order of tag 8, then tag 9, then unknown bytes must match what encodedSize
            // counts.
            override fun encode(writer: ProtoWriter, value: Identity) {
                STRING.encodeWithTag(writer, 8, value.hwid)
                STRING.encodeWithTag(writer, 9, value.guid)
                writer.writeBytes(value.unknownFields)
            }

            // Only unknown bytes are dropped, and hwid and guid pass through redaction unchanged.
            override fun redact(value: Identity): Identity = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
