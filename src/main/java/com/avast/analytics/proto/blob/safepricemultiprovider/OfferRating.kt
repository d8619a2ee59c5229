/*
 * Holds a rating record as an immutable proto2 message: client info, a URL, an integer rating and
 * two vouchers. The companion ADAPTER converts it to and from protobuf bytes, writing each
 * non-null field under tags 1 to 5 and then the raw bytes of any tags it did not recognise, so a
 * decode and re-encode keeps data this class does not model. Builder and copy both derive changed
 * instances, and equals and the cached hashCode cover the five fields plus those unknown bytes.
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

class OfferRating(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
    )
    @JvmField
    val client: ClientInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val rating: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER"
    )
    @JvmField
    val voucher: Voucher? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER"
    )
    @JvmField
    val context_voucher: Voucher? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferRating, OfferRating.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
     * unchanged yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.client = client
        builder.url = url
        builder.rating = rating
        builder.voucher = voucher
        builder.context_voucher = context_voucher
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so naming only the fields to change gives a
     * modified instance; unknownFields carries over unless replaced, which is how redact drops it.
     */
    fun copy(
        client: ClientInfo? = this.client,
        url: String? = this.url,
        rating: Int? = this.rating,
        voucher: Voucher? = this.voucher,
        context_voucher: Voucher? = this.context_voucher,
        unknownFields: ByteString = this.unknownFields
    ): OfferRating = OfferRating(client, url, rating, voucher, context_voucher, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferRating) return false
        // Unknown bytes are compared first, so two ratings with identical known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (client != other.client) return false
        if (url != other.url) return false
        if (rating != other.rating) return false
        if (voucher != other.voucher) return false
        if (context_voucher != other.context_voucher) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty, so a hash that really computes to 0 is recomputed on
        // every call; with all fields null the result is unknownFields.hashCode() times 37 to the
        // fifth (69,343,957), wrapping on Int overflow.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (client?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (rating?.hashCode() ?: 0)
            result = result * 37 + (voucher?.hashCode() ?: 0)
            result = result * 37 + (context_voucher?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (client != null) result += """client=$client"""
        // Only the string field passes through Internal.sanitize; nested messages print through
        // their own toString and null fields are left out, so a rating of 3 alone prints
        // OfferRating{rating=3}.
        if (url != null) result += """url=${sanitize(url)}"""
        if (rating != null) result += """rating=$rating"""
        if (voucher != null) result += """voucher=$voucher"""
        if (context_voucher != null) result += """context_voucher=$context_voucher"""
        return result.joinToString(prefix = "OfferRating{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart with public fields and no validation, so any subset may still be null
     * when build() runs.
     */
    class Builder : Message.Builder<OfferRating, Builder>() {
        @JvmField
        var client: ClientInfo? = null

        @JvmField
        var url: String? = null

        @JvmField
        var rating: Int? = null

        @JvmField
        var voucher: Voucher? = null

        @JvmField
        var context_voucher: Voucher? = null

        /**
         * buildUnknownFields returns whatever was added through addUnknownFields, such as the
         * bytes newBuilder copies over.
         */
        override fun build(): OfferRating = OfferRating(
            client = client,
            url = url,
            rating = rating,
            voucher = voucher,
            context_voucher = context_voucher,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfferRating> = object : ProtoAdapter<OfferRating>(
            FieldEncoding.LENGTH_DELIMITED, 
            OfferRating::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferRating", 
            Syntax.PROTO_2
        ) {
            // Must equal the byte count encode writes: each term mirrors one encodeWithTag call, a
            // null field adds 0, and unknown bytes count at raw size because they are written
            // unchanged.
            override fun encodedSize(`value`: OfferRating): Int = ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) +
                    ProtoAdapter.INT32.encodedSizeWithTag(3, value.rating) +
                    Voucher.ADAPTER.encodedSizeWithTag(4, value.voucher) +
                    Voucher.ADAPTER.encodedSizeWithTag(5, value.context_voucher) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, `value`: OfferRating) {
                ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rating)
                Voucher.ADAPTER.encodeWithTag(writer, 4, value.voucher)
                Voucher.ADAPTER.encodeWithTag(writer, 5, value.context_voucher)
                // Unknown bytes go last, after tag 5, and already carry their own tags.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OfferRating {
                var client: ClientInfo? = null
                var url: String? = null
                var rating: Int? = null
                var voucher: Voucher? = null
                var context_voucher: Voucher? = null
                // forEachTag visits every tag and returns the unrecognised ones as a ByteString; a
                // tag seen twice overwrites the earlier value, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> client = ClientInfo.ADAPTER.decode(reader)
                        2 -> url = ProtoAdapter.STRING.decode(reader)
                        3 -> rating = ProtoAdapter.INT32.decode(reader)
                        4 -> voucher = Voucher.ADAPTER.decode(reader)
                        5 -> context_voucher = Voucher.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input stay null rather than taking a default, so a
                // missing rating is distinguishable from 0.
                return OfferRating(
                    client = client,
                    url = url,
                    rating = rating,
                    voucher = voucher,
                    context_voucher = context_voucher,
                    unknownFields = unknownFields
                )
            }

            // Nested client and voucher messages are redacted by their own adapters, url and
            // rating are kept as they are, and unknown bytes are always cleared.
            override fun redact(`value`: OfferRating): OfferRating = value.copy(
                client = value.client?.let(ClientInfo.ADAPTER::redact),
                voucher = value.voucher?.let(Voucher.ADAPTER::redact),
                context_voucher = value.context_voucher?.let(Voucher.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
