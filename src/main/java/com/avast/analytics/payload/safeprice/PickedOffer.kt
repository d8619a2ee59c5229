/*
 * Pairs an optional OfferRequest under tag 1 with an optional Offer under tag 2 in one protobuf
 * message, and keeps unrecognized tags as raw bytes. Decoding through ADAPTER reads tags in any
 * order, fills each slot and passes everything else to unknownFields. Encoding writes tag 1, then
 * tag 2, then those bytes. Builder, copy and newBuilder move the same three values between the
 * immutable message and a mutable form. Either field may be null, and a null field is left out of
 * the size, the output, the hash and toString alike.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class PickedOffer(
    @JvmField
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.payload.safeprice.OfferRequest#ADAPTER",
    )
    val originalRequest: OfferRequest? = null,
        /**
     * Picked offer.
     */
    @JvmField
    @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.payload.safeprice.Offer#ADAPTER",
    )
    val offer: Offer? = null,
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickedOffer, PickedOffer.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.originalRequest = originalRequest
        builder.offer = offer
        builder.addUnknownFields(unknownFields)
    }

    fun copy(
            originalRequest: OfferRequest? = this.originalRequest,
            offer: Offer? = this.offer,
            unknownFields: ByteString = this.unknownFields,
    ): PickedOffer = PickedOffer(originalRequest, offer, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickedOffer) return false
        // Unknown bytes are compared too, so two messages with the same request and offer but
        // different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (originalRequest != other.originalRequest) return false
        if (offer != other.offer) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0. For example, with only offer set, the result is
            // (h*37+0)*37 plus the offer's hash.
            result = result * 37 + (originalRequest?.hashCode() ?: 0)
            result = result * 37 + (offer?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        if (originalRequest != null) add("originalRequest=$originalRequest")
        if (offer != null) add("offer=$offer")
    }.joinToString(prefix = "PickedOffer{", separator = ", ", postfix = "}")

    class Builder : Message.Builder<PickedOffer, Builder>() {
        @JvmField
        var originalRequest: OfferRequest? = null

        @JvmField
        var offer: Offer? = null

        override fun build() = PickedOffer(
                originalRequest = originalRequest,
                offer = offer,
                unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PickedOffer> = object : ProtoAdapter<PickedOffer>(
                FieldEncoding.LENGTH_DELIMITED,
                PickedOffer::class,
                "type.googleapis.com/com.avast.analytics.payload.safeprice.PickedOffer",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(`value`: PickedOffer): Int {
                var size = 0
                // Wire's encodedSizeWithTag returns 0 for a null value, so an absent field costs
                // no bytes.
                size += OfferRequest.ADAPTER.encodedSizeWithTag(1, value.originalRequest)
                size += Offer.ADAPTER.encodedSizeWithTag(2, value.offer)
                size += value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PickedOffer) {
                // A null value writes nothing for its tag, which matches the zero size counted in
                // encodedSize.
                OfferRequest.ADAPTER.encodeWithTag(writer, 1, value.originalRequest)
                Offer.ADAPTER.encodeWithTag(writer, 2, value.offer)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PickedOffer {
                var originalRequest: OfferRequest? = null
                var offer: Offer? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each repeat of tag 1 overwrites the value read before it. The same holds
                        // for tag 2.
                        1 -> originalRequest = OfferRequest.ADAPTER.decode(reader)
                        2 -> offer = Offer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PickedOffer(
                        originalRequest = originalRequest,
                        offer = offer,
                        unknownFields = unknownFields,
                )
            }

            // Nested messages are redacted through their own adapters, null stays null, and the
            // unknown bytes are cleared.
            override fun redact(`value`: PickedOffer): PickedOffer = value.copy(
                    originalRequest = value.originalRequest?.let(OfferRequest.ADAPTER::redact),
                    offer = value.offer?.let(Offer.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
