/*
 * Represents a protobuf message with no declared fields, so its whole content is whatever unknown
 * fields arrived on the wire. The companion ADAPTER reads every tag as unknown, keeps those bytes
 * in unknownFields and writes them back unchanged, so decoding and then encoding reproduces the
 * field data it read. Builder and copy only carry those bytes, and equality and hashing depend on
 * them alone.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class BCUChangedResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUChangedResponse, BCUChangedResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        unknownFields: ByteString = this.unknownFields
    ): BCUChangedResponse = BCUChangedResponse(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BCUChangedResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Always prints the same text: the retained unknown bytes are never shown, even though they
     * take part in equals.
     */
    override fun toString(): String = "BCUChangedResponse{}"

    class Builder : Message.Builder<BCUChangedResponse, Builder>() {
        override fun build(): BCUChangedResponse = BCUChangedResponse(
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BCUChangedResponse> = object : ProtoAdapter<BCUChangedResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            BCUChangedResponse::class,
            "type.googleapis.com/com.avast.analytics.payload.bcu.BCUChangedResponse",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: BCUChangedResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BCUChangedResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BCUChangedResponse {
                // With no known tags, every field read is routed to readUnknownField, and
                // forEachTag returns the collected bytes.
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return BCUChangedResponse(
                    unknownFields = unknownFields
                )
            }

            // Redaction drops the unknown bytes, so a redacted value always encodes to zero bytes
            // of field data.
            override fun redact(`value`: BCUChangedResponse): BCUChangedResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
