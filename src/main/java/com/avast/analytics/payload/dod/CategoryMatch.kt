/*
 * Pairs an optional match type with an optional category as a proto2 message and converts it to
 * and from the wire format. The companion ADAPTER sizes, writes and reads the two fields by tag.
 * When it reads an enum number it does not recognise, it keeps the number as an unknown field
 * instead of failing. Builder, copy and newBuilder move values between the immutable message and a
 * mutable builder, and unknown fields are carried along each time.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * A matched category together with the kind of match
 */
class CategoryMatch(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.dod.CategoryMatchType#ADAPTER"
    )
    val type: CategoryMatchType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.dod.Category#ADAPTER"
    )
    val category: Category? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CategoryMatch, CategoryMatch.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.category = category
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        type: CategoryMatchType? = this.type,
        category: Category? = this.category,
        unknownFields: ByteString = this.unknownFields
    ): CategoryMatch = CategoryMatch(type, category, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CategoryMatch) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (category != other.category) return false
        return true
    }

    /**
     * A null field adds 0, since Kotlin's hashCode on a null reference returns 0. The result is
     * cached in the base class field, with zero meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + category.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only fields that are present get printed; a match with neither field prints
        // CategoryMatch{}.
        if (type != null) result += """type=$type"""
        if (category != null) result += """category=$category"""
        return result.joinToString(prefix = "CategoryMatch{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<CategoryMatch, Builder>() {
        @JvmField
        var type: CategoryMatchType? = null

        @JvmField
        var category: Category? = null

        override fun build(): CategoryMatch = CategoryMatch(
            type = type,
            category = category,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CategoryMatch> = object : ProtoAdapter<CategoryMatch>(
            FieldEncoding.LENGTH_DELIMITED, 
            CategoryMatch::class, 
            "type.googleapis.com/com.avast.analytics.payload.dod.CategoryMatch", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: CategoryMatch): Int {
                var size = value.unknownFields.size
                // A null field adds nothing to the size and is also skipped by encode. A type set
                // to DOMAIN costs 2 bytes: 1 byte for tag 1 with the varint wire type and 1 byte
                // for the value 0. Proto2 writes it even though it equals the default.
                size += CategoryMatchType.ADAPTER.encodedSizeWithTag(1, value.type)
                size += Category.ADAPTER.encodedSizeWithTag(2, value.category)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CategoryMatch) {
                CategoryMatchType.ADAPTER.encodeWithTag(writer, 1, value.type)
                Category.ADAPTER.encodeWithTag(writer, 2, value.category)
                // Unknown fields are written after the known ones, as the raw bytes that were kept
                // when the message was decoded.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CategoryMatch {
                var type: CategoryMatchType? = null
                var category: Category? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A number that CategoryMatchType does not recognise raises
                        // EnumConstantNotFoundException. The raw number is then stored as an
                        // unknown varint field under tag 1 instead of failing the whole decode,
                        // and type keeps its earlier value. If tag 1 appears more than once, the
                        // last recognised value wins.
                        1 -> try {
                            type = CategoryMatchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The same recovery runs for tag 2 when Category's adapter reports an
                        // unrecognised constant, and the raw number is kept as an unknown varint
                        // field.
                        2 -> try {
                            category = Category.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CategoryMatch(
                    type = type,
                    category = category,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither known field is changed here; only the unknown fields are dropped.
            override fun redact(value: CategoryMatch): CategoryMatch = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * DOMAIN is the proto2 default for type. The type property itself is null when the field
         * was absent, so readers who want the default have to apply this value themselves.
         */
        @JvmField
        val DEFAULT_TYPE: CategoryMatchType = CategoryMatchType.DOMAIN

        private const val serialVersionUID: Long = 0L
    }
}
