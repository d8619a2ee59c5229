/*
 * Holds a product offer as an immutable proto2 message: a nested GeneralOffer plus availability,
 * availability code, saving and shipping, all as strings, serialised by the companion ADAPTER.
 * Decoding gathers fields tag by tag and keeps unrecognised tags as raw bytes, and encode writes
 * those bytes back after tags 1 to 5, so they survive a round trip. newBuilder and copy derive
 * changed instances, and equals and a cached hashCode cover the five fields together with those
 * bytes.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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

class Product(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.GeneralOffer#ADAPTER"
    )
    @JvmField
    val offer: GeneralOffer? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val availability: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val availability_code: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val saving: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val shipping: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Product, Product.Builder>(ADAPTER, unknownFields) {
    /**
     * Every field and the unknown bytes go into the Builder, so an unchanged builder builds an
     * instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.offer = offer
        builder.availability = availability
        builder.availability_code = availability_code
        builder.saving = saving
        builder.shipping = shipping
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Parameters default to the current values, so pass only what changes; keeping unknownFields
     * by default means a copy also re-encodes any unrecognised tags.
     */
    fun copy(
        offer: GeneralOffer? = this.offer,
        availability: String? = this.availability,
        availability_code: String? = this.availability_code,
        saving: String? = this.saving,
        shipping: String? = this.shipping,
        unknownFields: ByteString = this.unknownFields
    ): Product = Product(offer, availability, availability_code, saving, shipping, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Product) return false
        // Unknown bytes take part in equality, so a Product decoded from input with an extra tag
        // differs from one built with the same known fields.
        if (unknownFields != other.unknownFields) return false
        if (offer != other.offer) return false
        if (availability != other.availability) return false
        if (availability_code != other.availability_code) return false
        if (saving != other.saving) return false
        if (shipping != other.shipping) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 means not yet computed, and the result is stored in the inherited cache slot; because
        // every field is a val the cached value stays valid, though a hash equal to 0 is
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (offer?.hashCode() ?: 0)
            result = result * 37 + (availability?.hashCode() ?: 0)
            result = result * 37 + (availability_code?.hashCode() ?: 0)
            result = result * 37 + (saving?.hashCode() ?: 0)
            result = result * 37 + (shipping?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (offer != null) result += """offer=$offer"""
        // Strings pass through Internal.sanitize and null fields are skipped, so a Product with
        // every field null prints Product{}.
        if (availability != null) result += """availability=${sanitize(availability)}"""
        if (availability_code != null) result +=
                """availability_code=${sanitize(availability_code)}"""
        if (saving != null) result += """saving=${sanitize(saving)}"""
        if (shipping != null) result += """shipping=${sanitize(shipping)}"""
        return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
    }

    /**
     * Fields are plain mutable properties with no checks, and build() accepts any of them left
     * null.
     */
    class Builder : Message.Builder<Product, Builder>() {
        @JvmField
        var offer: GeneralOffer? = null

        @JvmField
        var availability: String? = null

        @JvmField
        var availability_code: String? = null

        @JvmField
        var saving: String? = null

        @JvmField
        var shipping: String? = null

        override fun build(): Product = Product(
            offer = offer,
            availability = availability,
            availability_code = availability_code,
            saving = saving,
            shipping = shipping,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Product> = object : ProtoAdapter<Product>(
            FieldEncoding.LENGTH_DELIMITED, 
            Product::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.Product", 
            Syntax.PROTO_2
        ) {
            // Must match the bytes encode produces term for term: a null field adds nothing and
            // the unknown bytes are counted at their raw size.
            override fun encodedSize(`value`: Product): Int = GeneralOffer.ADAPTER.encodedSizeWithTag(1, value.offer) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.availability) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.availability_code) +
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.saving) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.shipping) + value.unknownFields.size

            // Fields are written in tag order, and a null value writes no tag at all, so absent
            // fields cost no bytes.
            override fun encode(writer: ProtoWriter, `value`: Product) {
                GeneralOffer.ADAPTER.encodeWithTag(writer, 1, value.offer)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.availability)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.availability_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.saving)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.shipping)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Product {
                var offer: GeneralOffer? = null
                var availability: String? = null
                var availability_code: String? = null
                var saving: String? = null
                var shipping: String? = null
                // The lambda runs once per tag read; a tag seen twice replaces the earlier value,
                // and tags other than 1 to 5 go to readUnknownField and end up in the returned
                // ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> offer = GeneralOffer.ADAPTER.decode(reader)
                        2 -> availability = ProtoAdapter.STRING.decode(reader)
                        3 -> availability_code = ProtoAdapter.STRING.decode(reader)
                        4 -> saving = ProtoAdapter.STRING.decode(reader)
                        5 -> shipping = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Absent fields stay null rather than empty strings, so a missing shipping value
                // stays distinguishable from an empty one.
                return Product(
                    offer = offer,
                    availability = availability,
                    availability_code = availability_code,
                    saving = saving,
                    shipping = shipping,
                    unknownFields = unknownFields
                )
            }

            // Only the nested offer is redacted, through GeneralOffer.ADAPTER, and unknown bytes
            // are dropped; the four string fields are returned unchanged.
            override fun redact(`value`: Product): Product = value.copy(
                offer = value.offer?.let(GeneralOffer.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
