/*
 * ItemLite is a proto2 Wire message that holds only a repeated list of OfferLite messages under
 * tag 1, together with any unrecognised fields. Its companion ADAPTER sizes, writes, reads and
 * redacts it by handing each element to OfferLite.ADAPTER. Builder offers a mutable path to a new
 * instance. Equality, hashing and toString are built from the offer list and the unknown bytes
 * only.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ItemLite(
    offers: List<OfferLite> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemLite, ItemLite.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.safeprice.OfferLite#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Stored as an immutable copy, so the message cannot be changed through the list passed in. A
     * null element makes construction fail.
     */
    @JvmField
    val offers: List<OfferLite> = immutableCopyOf("offers", offers)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.offers = offers
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemLite) return false
        return when {
            unknownFields != other.unknownFields -> false
            // Lists compare element by element in order, so the same offers in a different order
            // make two ItemLite values unequal.
            offers != other.offers -> false
            else -> true
        }
    }

    // The computed hash is cached in the message's hashCode field.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The list hash is built from each OfferLite's own hashCode, so it changes when any
            // field of any offer changes.
            result = result * 37 + offers.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = mutableListOf<String>().apply {
            // An empty offer list prints as ItemLite{}.
            if (offers.isNotEmpty()) add("offers=$offers")
        }.joinToString(prefix = "ItemLite{", separator = ", ", postfix = "}")

    fun copy(
        offers: List<OfferLite> = this.offers,
        unknownFields: ByteString = this.unknownFields
    ): ItemLite = ItemLite(offers, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemLite> = object : ProtoAdapter<ItemLite>(
            FieldEncoding.LENGTH_DELIMITED, 
            ItemLite::class, 
            "type.googleapis.com/com.avast.analytics.payload.safeprice.ItemLite", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each offer costs its own encoded length plus a 1-byte key and a length prefix. An
            // empty list adds 0.
            override fun encodedSize(value: ItemLite): Int = value.unknownFields.size +
                OfferLite.ADAPTER.asRepeated().encodedSizeWithTag(1, value.offers)

            override fun encode(writer: ProtoWriter, value: ItemLite) {
                // Each offer is written as a separate tag-1 length-delimited entry, and the raw
                // unknown bytes follow.
                OfferLite.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.offers)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ItemLite {
                val offers = mutableListOf<OfferLite>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each tag-1 entry decodes one OfferLite and appends it, so offers keep
                        // their wire order. Any other tag is kept as an unknown field.
                        1 -> offers.add(OfferLite.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemLite(offers, reader.endMessageAndGetUnknownFields(token))
            }

            // Each offer passes through OfferLite.ADAPTER's redact, and ItemLite's own unknown
            // fields are dropped.
            override fun redact(value: ItemLite): ItemLite = value.copy(offers =
                    value.offers.redactElements(OfferLite.ADAPTER), unknownFields =
                    ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }

    class Builder : Message.Builder<ItemLite, Builder>() {
        @JvmField
        var offers: List<OfferLite> = emptyList()

        /**
         * buildUnknownFields gathers whatever was added to the builder, such as the bytes that
         * newBuilder copied.
         */
        override fun build(): ItemLite = ItemLite(offers = offers, unknownFields =
                buildUnknownFields())
    }
}
