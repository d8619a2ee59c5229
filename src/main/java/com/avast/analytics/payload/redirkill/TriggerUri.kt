/*
 * Defines a proto2 message with an optional string name, an optional UriType enum and an optional
 * unsigned 32-bit count, and carries any bytes the decoder did not recognise. Instances are
 * immutable. newBuilder moves the values into a mutable Builder whose build makes a new message,
 * and copy changes fields directly. The companion ADAPTER does all wire work: encode writes tags 1
 * to 3 and then the unknown bytes, decode reads them back, and encodedSize must match encode byte
 * for byte.
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * count is a Kotlin Int encoded as UINT32, so values above Int.MAX_VALUE show up here as negative
 * numbers.
 */
class TriggerUri(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.redirkill.UriType#ADAPTER"
    )
    @JvmField
    val type: UriType? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TriggerUri, TriggerUri.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.type = type
        builder.count = count
        // Carrying the unknown bytes over means a message rebuilt from this builder still
        // re-encodes fields this class does not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        name: String? = this.name,
        type: UriType? = this.type,
        count: Int? = this.count,
        unknownFields: ByteString = this.unknownFields
    ): TriggerUri {
        return TriggerUri(name, type, count, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TriggerUri) return false
        // Two messages with the same three fields but different unrecognised bytes compare
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning not yet computed. A hash that
        // really is 0 is worked out again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each null field adds 0 before the next multiply by 37. For example, with only count
            // = 5 the sum is (unknownHash*37 + 0)*37*37 + 5.
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only count = 5 prints TriggerUri{count=5}.
        if (name != null) result += """name=${sanitize(name)}"""
        if (type != null) result += """type=$type"""
        if (count != null) result += """count=$count"""
        return result.joinToString(prefix = "TriggerUri{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TriggerUri, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var type: UriType? = null

        @JvmField
        var count: Int? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
         * copied in by newBuilder.
         */
        override fun build(): TriggerUri {
            return TriggerUri(
                name = name,
                type = type,
                count = count,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TriggerUri> = object : ProtoAdapter<TriggerUri>(
            FieldEncoding.LENGTH_DELIMITED,
            TriggerUri::class,
            "type.googleapis.com/com.avast.analytics.payload.redirkill.TriggerUri",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: TriggerUri): Int {
                // The unknown bytes are counted first because encode appends them after the known
                // fields. A null field adds nothing to the size.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += UriType.ADAPTER.encodedSizeWithTag(2, value.type)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.count)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TriggerUri) {
                // A null value writes neither its tag nor its value, so an empty message encodes
                // to only its unknown bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                UriType.ADAPTER.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.count)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TriggerUri {
                var name: String? = null
                var type: UriType? = null
                var count: Int? = null
                // forEachTag returns the bytes of every field passed to readUnknownField or
                // addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag repeats in the input, the later assignment overwrites the
                        // earlier one, so the last value wins.
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            // An unrecognised enum number, say 99, leaves type null but keeps 99
                            // under tag 2 in the unknown bytes, so re-encoding writes it out
                            // again.
                            type = UriType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> count = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TriggerUri(
                  name = name,
                  type = type,
                  count = count,
                  unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; name, type and count are kept as they are.
            override fun redact(`value`: TriggerUri): TriggerUri = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
