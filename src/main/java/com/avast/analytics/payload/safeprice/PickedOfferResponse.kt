/*
 * Represents a protobuf message with no declared fields, so its only content is whatever bytes
 * arrive under tags it does not know. Decoding treats every tag as unknown and keeps its bytes.
 * Encoding writes them back unchanged, so the encoded size is exactly their length. Equality and
 * the hash rest solely on those bytes, while toString always prints an empty body and redaction
 * yields an empty message.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class PickedOfferResponse(
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickedOfferResponse, PickedOfferResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.addUnknownFields(unknownFields)
    }

    fun copy(unknownFields: ByteString = this.unknownFields): PickedOfferResponse =
            PickedOfferResponse(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickedOfferResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages with fields, this hash is not cached and is taken directly from the
     * unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown bytes are never shown, so two unequal messages can print the same.
     */
    override fun toString(): String = "PickedOfferResponse{}"

    class Builder : Message.Builder<PickedOfferResponse, Builder>() {
        override fun build() = PickedOfferResponse(
                unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PickedOfferResponse> = object : ProtoAdapter<PickedOfferResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                PickedOfferResponse::class,
                "type.googleapis.com/com.avast.analytics.payload.safeprice.PickedOfferResponse",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(`value`: PickedOfferResponse): Int {
                var size = 0
                size += value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PickedOfferResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PickedOfferResponse {
                // Every tag, whatever its number, goes to readUnknownField, so all incoming fields
                // are kept verbatim.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return PickedOfferResponse(
                        unknownFields = unknownFields,
                )
            }

            // Since the unknown bytes are the only content, redaction leaves a message equal to
            // PickedOfferResponse().
            override fun redact(`value`: PickedOfferResponse): PickedOfferResponse = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
