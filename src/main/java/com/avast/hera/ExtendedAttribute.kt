/*
 * Holds one optional name/value string pair as a proto2 message and converts it to and from
 * protobuf bytes. Instances come from the constructor, copy, Builder.build or ADAPTER.decode, and
 * newBuilder hands the fields back for editing. ADAPTER keeps unrecognised tags in unknownFields,
 * so re-encoding passes them on.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ExtendedAttribute(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val name: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val value: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtendedAttribute, ExtendedAttribute.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
            name: String? = this.name,
            value: String? = this.value,
            unknownFields: ByteString = this.unknownFields
    ): ExtendedAttribute = ExtendedAttribute(name, value, unknownFields)

    /**
     * Unknown fields take part in equality, so two attributes with the same name and value but
     * different preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtendedAttribute) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose combined hash is truly 0 is recomputed on every call. Absent fields contribute
     * 0 before each multiply-by-37 step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, each passed through sanitize. An empty attribute prints as
     * ExtendedAttribute{}, and name "a" alone prints as ExtendedAttribute{name=a}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "ExtendedAttribute{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ExtendedAttribute, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var value: String? = null

        /**
         * Unknown fields gathered through addUnknownFields, such as those newBuilder copies in,
         * are carried into the new message.
         */
        override fun build(): ExtendedAttribute = ExtendedAttribute(
                name = name,
                value = value,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ExtendedAttribute> = object : ProtoAdapter<ExtendedAttribute>(
                FieldEncoding.LENGTH_DELIMITED,
                ExtendedAttribute::class,
                "type.googleapis.com/com.avast.hera.ExtendedAttribute",
                Syntax.PROTO_2,
                null
        ) {
            // Must return exactly the number of bytes encode writes: a null field adds 0, and the
            // unknown bytes count at their raw size.
            override fun encodedSize(value: ExtendedAttribute): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            // Known fields are written in tag order and the preserved unknown bytes last, so a
            // decoded-then-encoded message may place unknown tags after fields they originally
            // preceded.
            override fun encode(writer: ProtoWriter, value: ExtendedAttribute) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ExtendedAttribute {
                var name: String? = null
                var value: String? = null
                // forEachTag walks every tag to the end of the message and returns the bytes
                // collected by readUnknownField. If a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExtendedAttribute(
                        name = name,
                        value = value,
                        unknownFields = unknownFields
                )
            }

            // Neither field is marked redacted, so only the unknown bytes are dropped, and name
            // and value survive unchanged.
            override fun redact(value: ExtendedAttribute): ExtendedAttribute = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
