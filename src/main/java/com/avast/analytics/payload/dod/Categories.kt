/*
 * Holds an ordered list of CategoryMatch entries as a proto2 message and converts it to and from
 * the wire format with the Wire library. The companion ADAPTER encodes, decodes and redacts the
 * message, and hands each element to CategoryMatch.ADAPTER. Builder and copy are the two ways to
 * make changed instances. Fields with tags the adapter does not know are kept as unknownFields, so
 * they survive a decode followed by a re-encode.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * A list of category matches
 */
class Categories(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.dod.CategoryMatch#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val matches: List<CategoryMatch> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Categories, Categories.Builder>(ADAPTER, unknownFields) {
    /**
     * Passes the list reference to the builder as it is, along with the unknown fields, so build()
     * on an unchanged builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.matches = matches
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        matches: List<CategoryMatch> = this.matches,
        unknownFields: ByteString = this.unknownFields
    ): Categories = Categories(matches, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Categories) return false
        // Unknown fields count toward equality, so two messages with the same matches but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (matches != other.matches) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and zero means it has not been computed yet;
        // a hash that happens to come out as zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + matches.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty message prints as Categories{}.
        if (matches.isNotEmpty()) result += """matches=$matches"""
        return result.joinToString(prefix = "Categories{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Categories, Builder>() {
        @JvmField
        var matches: List<CategoryMatch> = emptyList()

        override fun build(): Categories = Categories(
            matches = matches,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Categories> = object : ProtoAdapter<Categories>(
            FieldEncoding.LENGTH_DELIMITED, 
            Categories::class, 
            "type.googleapis.com/com.avast.analytics.payload.dod.Categories", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: Categories): Int {
                var size = value.unknownFields.size
                // Each element is written as its own tag-1 record. One match with a 2-byte body
                // costs 1 tag byte, 1 length byte and 2 body bytes, 4 bytes in all.
                size += CategoryMatch.ADAPTER.asRepeated().encodedSizeWithTag(1, value.matches)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Categories) {
                CategoryMatch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.matches)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Categories {
                val matches = mutableListOf<CategoryMatch>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each tag-1 record appends one element, so matches keep their wire order;
                        // any other tag is kept as an unknown field.
                        1 -> matches.add(CategoryMatch.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Categories(
                    matches = matches,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction applies CategoryMatch's own redaction to every element and drops the
            // unknown fields.
            override fun redact(value: Categories): Categories = value.copy(
                matches = value.matches.redactElements(CategoryMatch.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the version number used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
