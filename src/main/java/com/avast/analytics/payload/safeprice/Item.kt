/*
 * Item is a proto2 Wire message that carries a repeated list of Offer messages under tag 1 and an
 * optional url string under tag 2, plus any fields it does not recognise from the wire. The
 * Message base class uses the companion ADAPTER to size, encode, decode and redact it. Decoding
 * builds a new Item directly, while newBuilder and Builder give callers a mutable route to a
 * changed copy. Equality, hashing and toString all cover the same three parts.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Item(
    offers: List<Offer> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Item, Item.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.safeprice.Offer#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Built as an immutable copy at construction, so later changes to the caller's list do not
     * reach the message. A null element in the input makes immutableCopyOf throw.
     */
    @JvmField
    val offers: List<Offer> = immutableCopyOf("offers", offers)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.offers = offers
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Item) return false
        return when {
            // unknownFields is compared first, so two Items with equal offers and url but
            // different unrecognised bytes are unequal.
            unknownFields != other.unknownFields -> false
            offers != other.offers -> false
            url != other.url -> false
            else -> true
        }
    }

    // The computed hash is cached in the message's hashCode field.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero means the hash has not been computed yet. A hash that itself works out to 0 is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + offers.hashCode()
            result = result * 37 + (url?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = mutableListOf<String>().apply {
            if (offers.isNotEmpty()) add("offers=$offers")
            // sanitize escapes characters in url that would otherwise blur the comma-separated
            // field list.
            if (url != null) add("url=${sanitize(url)}")
        }.joinToString(prefix = "Item{", separator = ", ", postfix = "}")

    fun copy(
        offers: List<Offer> = this.offers,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields
    ): Item = Item(offers, url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
            FieldEncoding.LENGTH_DELIMITED, 
            Item::class, 
            "type.googleapis.com/com.avast.analytics.payload.safeprice.Item", 
            Syntax.PROTO_2, 
            null
        ) {
            // The size is the sum of each field's tagged size plus the raw unknown bytes, and a
            // null url adds 0. For url "ab", the tag-2 key takes 1 byte, the length 1 byte and the
            // text 2 bytes, so 4 in all.
            override fun encodedSize(value: Item): Int = value.unknownFields.size +
                Offer.ADAPTER.asRepeated().encodedSizeWithTag(1, value.offers) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)

            override fun encode(writer: ProtoWriter, value: Item) {
                Offer.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.offers)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                // Unknown fields are written after the known ones as bytes already in wire form,
                // so a decode-then-encode round trip keeps them.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Item {
                val offers = mutableListOf<Offer>()
                var url: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // Offers are appended in the order they appear. If the url tag repeats, only
                    // the last value read is kept.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> offers.add(Offer.ADAPTER.decode(reader))
                        2 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields returns the bytes that readUnknownField gathered
                // for tags other than 1 and 2.
                return Item(offers, url, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the nested offers are redacted; the url is kept.
            override fun redact(value: Item): Item = value.copy(
                offers = value.offers.redactElements(Offer.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    class Builder : Message.Builder<Item, Builder>() {
        @JvmField
        var offers: List<Offer> = emptyList()

        @JvmField
        var url: String? = null

        override fun build(): Item = Item(
            offers = offers,
            url = url,
            unknownFields = buildUnknownFields()
        )
    }
}
