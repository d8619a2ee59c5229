/*
 * Holds one protobuf (proto2) message that pairs a QueryType with a string value, and converts it
 * to and from wire bytes through the ADAPTER in its companion object. Instances are immutable, so
 * changes go through copy or through newBuilder followed by Builder.build. Both paths carry
 * unknownFields along, so fields this schema does not know survive a decode and re-encode
 * unchanged. Decoding accepts tags in any order and keeps the last value when a tag repeats.
 */
package com.avast.analytics.payload.urlite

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

class Query(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.urlite.QueryType#ADAPTER"
    )
    @JvmField
    val type: QueryType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Query, Query.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the preserved unknown bytes, so build() on the returned builder gives
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        type: QueryType? = this.type,
        value: String? = this.value,
        unknownFields: ByteString = this.unknownFields
    ): Query = Query(type, value, unknownFields)

    /**
     * Unknown bytes take part in equality, so two messages with the same type and value but
     * different preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Query) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
     * whose hash really is 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a message with neither field set prints as "Query{}".
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(", ", "Query{", "}")
    }

    class Builder : Message.Builder<Query, Builder>() {
        @JvmField
        var type: QueryType? = null

        @JvmField
        var value: String? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, or empty if none
         * were added.
         */
        override fun build(): Query = Query(
            type = type,
            value = value,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Query> = object : ProtoAdapter<Query>(
            FieldEncoding.LENGTH_DELIMITED,
            Query::class, 
            "type.googleapis.com/com.avast.analytics.payload.urlite.Query",
            Syntax.PROTO_2, 
            null
        ) {
            // The size must match exactly what encode writes: each field's tagged size, which is 0
            // for a null field, plus the raw unknown bytes.
            override fun encodedSize(value: Query): Int {
                var size = value.unknownFields.size
                size += QueryType.ADAPTER.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            // Null fields write nothing, and the preserved unknown bytes are appended after the
            // known tags.
            override fun encode(writer: ProtoWriter, value: Query) {
                QueryType.ADAPTER.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Query {
                var type: QueryType? = null
                var value: String? = null
                // forEachTag reads until the end of this message and returns the bytes of every
                // field recorded as unknown.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no QueryType constant, such as 7, raises
                        // EnumConstantNotFoundException. It is then stored as an unknown varint
                        // under tag 1 and type stays null, so re-encoding still writes the 7.
                        1 -> try {
                            type = QueryType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Query(
                    type = type,
                    value = value,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; type and value are kept as they are.
            override fun redact(value: Query): Query = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
