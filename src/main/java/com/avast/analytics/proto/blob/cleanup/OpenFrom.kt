/*
 * Holds an optional pair of strings as a proto2 message and serializes it in the protobuf binary
 * format, keeping any fields it does not recognise so they survive a decode and re-encode.
 * Instances are immutable: callers change a message through copy, or through newBuilder and then
 * build. The companion ADAPTER is handed to the Message base and does all sizing, writing, reading
 * and redacting. Field 1 carries package_name and field 2 carries opened_from.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class OpenFrom(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val opened_from: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OpenFrom, OpenFrom.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the retained unknown bytes, so calling build on the returned Builder
     * without changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.package_name = package_name
        builder.opened_from = opened_from
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        package_name: String? = this.package_name,
        opened_from: String? = this.opened_from,
        unknownFields: ByteString = this.unknownFields
    ): OpenFrom = OpenFrom(package_name,
        opened_from, unknownFields)

    /**
     * Unknown field bytes take part in equality, so two messages with the same strings but
     * different extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpenFrom) return false
        if (unknownFields != other.unknownFields) return false
        if (package_name != other.package_name) return false
        if (opened_from != other.opened_from) return false
        return true
    }

    /**
     * Caches the hash in the base class field, where 0 means not yet computed; a hash that really
     * comes out as 0 is recomputed on every call. The result is ((u * 37) + p) * 37 + o, and a
     * null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (package_name?.hashCode() ?: 0)
            result = result * 37 + (opened_from?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and passes strings through sanitize, so a message with neither
     * field prints as OpenFrom{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (package_name != null) result += """package_name=${sanitize(package_name)}"""
        if (opened_from != null) result += """opened_from=${sanitize(opened_from)}"""
        return result.joinToString(prefix = "OpenFrom{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<OpenFrom, Builder>() {
        @JvmField
        var package_name: String? = null

        @JvmField
        var opened_from: String? = null

        override fun build(): OpenFrom = OpenFrom(
            package_name = package_name,
            opened_from = opened_from,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OpenFrom> = object : ProtoAdapter<OpenFrom>(
            FieldEncoding.LENGTH_DELIMITED, 
            OpenFrom::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.OpenFrom", 
            Syntax.PROTO_2, 
            null
        ) {
            // A null field adds 0 bytes. For example, package_name "abc" adds one tag byte, one
            // length byte and three data bytes, which is 5 in all.
            override fun encodedSize(`value`: OpenFrom): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.opened_from)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OpenFrom) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.opened_from)
                writer.writeBytes(value.unknownFields)
            }

            // When a tag appears more than once the last value wins, because each occurrence
            // overwrites the local variable. Tags other than 1 and 2 are collected into the
            // returned unknown bytes.
            override fun decode(reader: ProtoReader): OpenFrom {
                var package_name: String? = null
                var opened_from: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> package_name = ProtoAdapter.STRING.decode(reader)
                        2 -> opened_from = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OpenFrom(
                    package_name = package_name,
                    opened_from = opened_from,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so both strings are kept and only the unknown
            // bytes are dropped.
            override fun redact(`value`: OpenFrom): OpenFrom = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
