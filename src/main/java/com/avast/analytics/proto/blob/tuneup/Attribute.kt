/*
 * Defines a proto2 message holding two optional strings, key at tag 1 and value at tag 2, together
 * with the Wire adapter that encodes, sizes and decodes it. Instances are immutable, so edits go
 * through copy, or through newBuilder and the mutable Builder's build. Tags the adapter does not
 * recognize are kept as raw unknownFields bytes. Those bytes are compared in equals, mixed into
 * hashCode and written back on encode.
 */
package com.avast.analytics.proto.blob.tuneup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Attribute(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val key: String? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Attribute, Attribute.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown field bytes into the builder so that build keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Attribute) return false
        // Unknown bytes count toward equality, so equal key and value alone are not enough.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 marks it as not yet computed.
        // Otherwise it is the unknownFields hash times 37 plus the key hash, then times 37 plus
        // the value hash, with null adding 0.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (key?.hashCode() ?: 0)
        result = result * 37 + (value?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings pass through sanitize, and an Attribute with only key set prints with no
        // value entry, as Attribute{key=...}.
        if (key != null) result += """key=${sanitize(key)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "Attribute{", separator = ", ", postfix = "}")
    }

    fun copy(
        key: String? = this.key,
        value: String? = this.value,
        unknownFields: ByteString = this.unknownFields,
    ): Attribute = Attribute(key, value, unknownFields)

    class Builder : Message.Builder<Attribute, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var value: String? = null

        // buildUnknownFields returns the unknown bytes added to this builder, so a built message
        // keeps tags the adapter skipped.
        override fun build(): Attribute = Attribute(
            key = key,
            value = value,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Attribute> = object : ProtoAdapter<Attribute>(
            FieldEncoding.LENGTH_DELIMITED,
            Attribute::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.tuneup.Attribute",
            Syntax.PROTO_2,
            null
        ) {
            // Null strings add no bytes, so an Attribute with neither string set sizes to just its
            // unknown fields, and the total must agree with what encode writes.
            override fun encodedSize(value: Attribute): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Attribute) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Attribute {
                var key: String? = null
                var value: String? = null
                // Reading opens with beginMessage and closes with endMessageAndGetUnknownFields on
                // the same token. Tags other than 1 and 2 are skipped into unknown fields, and a
                // repeated tag keeps its last value.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Attribute(
                    key = key,
                    value = value,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Removes only the unknown fields, and key and value come back unchanged.
            override fun redact(value: Attribute): Attribute = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
