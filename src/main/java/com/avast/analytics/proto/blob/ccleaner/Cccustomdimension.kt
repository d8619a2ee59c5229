/*
 * Holds one protobuf message with an optional signed index and an optional string, and converts it
 * to and from the wire format through the companion ADAPTER. Instances are immutable, so changes
 * go through copy or through newBuilder, whose Builder rebuilds a message from its mutable fields.
 * The adapter's encode, encodedSize and decode must agree on tags 1 and 2. Fields with tags the
 * adapter does not know are carried in unknownFields, so they survive a decode and re-encode.
 */
package com.avast.analytics.proto.blob.ccleaner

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

class Cccustomdimension(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32"
    )
    @JvmField
    val index: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Cccustomdimension, Cccustomdimension.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.index = index
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        index: Int? = this.index,
        value: String? = this.value,
        unknownFields: ByteString = this.unknownFields
    ): Cccustomdimension = Cccustomdimension(index, value, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Cccustomdimension) return false
        // Unknown fields take part in equality, so two messages with the same index and value but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (index != other.index) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where zero means not yet computed,
        // so a hash that comes out as exactly zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + index.hashCode()
            result = result * 37 + value.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed, so a message with index 3 and no value prints as
     * Cccustomdimension{index=3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (index != null) result += """index=$index"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "Cccustomdimension{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Cccustomdimension, Builder>() {
        @JvmField
        var index: Int? = null

        @JvmField
        var value: String? = null

        override fun build(): Cccustomdimension =
            Cccustomdimension(
                index = index,
                value = value,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Cccustomdimension> = object : ProtoAdapter<Cccustomdimension>(
            FieldEncoding.LENGTH_DELIMITED,
            Cccustomdimension::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.ccleaner.Cccustomdimension",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: Cccustomdimension): Int {
                var size = value.unknownFields.size
                // Tag 1 uses the zigzag sint32 encoding, which keeps small negative numbers short:
                // -1 is written as 1 and takes one byte after the tag.
                size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.index)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Cccustomdimension) {
                ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.index)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                // Unknown fields are appended after the known ones, so a round trip keeps their
                // bytes but moves them to the end.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Cccustomdimension {
                var index: Int? = null
                var value: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last decoded value wins.
                        1 -> index = ProtoAdapter.SINT32.decode(reader)
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Cccustomdimension(
                    index = index,
                    value = value,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields, and index and value are kept as they are.
            override fun redact(value: Cccustomdimension): Cccustomdimension = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
