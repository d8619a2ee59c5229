/*
 * Holds a proto2 request message with six optional fields and converts it to and from the protobuf
 * wire format through the Wire runtime. The constructor, the Builder and copy all produce the same
 * immutable instance, and newBuilder copies the fields back out so a caller can edit them and
 * rebuild. The companion ADAPTER does the byte work: encodedSize and encode walk the fields in tag
 * order and append unknown fields last, and decode fills locals from a tag loop and constructs the
 * message once at the end. equals, hashCode and toString all work over the same six fields plus
 * the unknown-field bytes.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null field means absent, and encoding skips it. unknownFields keeps the raw bytes of tags this
 * class does not know, so re-encoding passes them through unchanged.
 */
class OfferRequestLite(
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.payload.safeprice.IdentityLite#ADAPTER"
    )
    @JvmField
    val identity: IdentityLite? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.payload.safeprice.UserStatus#ADAPTER"
    )
    @JvmField
    val status: UserStatus? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val voucherSearch: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val lang: String? = null,
    @field:WireField(
        tag = 95,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val offerSearch: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferRequestLite, OfferRequestLite.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so calling build()
     * without changes yields an instance equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.identity = identity
        builder.status = status
        builder.country = country
        builder.voucherSearch = voucherSearch
        builder.lang = lang
        builder.offerSearch = offerSearch
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is compared as well, so two messages with identical known fields but different
     * extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferRequestLite) return false
        if (unknownFields != other.unknownFields) return false
        if (identity != other.identity) return false
        if (status != other.status) return false
        if (country != other.country) return false
        if (voucherSearch != other.voucherSearch) return false
        if (lang != other.lang) return false
        if (offerSearch != other.offerSearch) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed. A message
        // whose hash really comes out as 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, or 0 for null. With every
            // field null, the result is the unknownFields hash multiplied by 37 six times.
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (country?.hashCode() ?: 0)
            result = result * 37 + (voucherSearch?.hashCode() ?: 0)
            result = result * 37 + (lang?.hashCode() ?: 0)
            result = result * 37 + (offerSearch?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and string fields pass through sanitize. For example, with
     * only voucherSearch=true set, the output is OfferRequestLite{voucherSearch=true}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (identity != null) result += """identity=$identity"""
        if (status != null) result += """status=$status"""
        if (country != null) result += """country=${sanitize(country)}"""
        if (voucherSearch != null) result += """voucherSearch=$voucherSearch"""
        if (lang != null) result += """lang=${sanitize(lang)}"""
        if (offerSearch != null) result += """offerSearch=$offerSearch"""
        return result.joinToString(prefix = "OfferRequestLite{", separator = ", ", postfix = "}")
    }

    /**
     * An omitted argument keeps the current value, and passing null explicitly clears that field.
     */
    fun copy(
        identity: IdentityLite? = this.identity,
        status: UserStatus? = this.status,
        country: String? = this.country,
        voucherSearch: Boolean? = this.voucherSearch,
        lang: String? = this.lang,
        offerSearch: Boolean? = this.offerSearch,
        unknownFields: ByteString = this.unknownFields
    ): OfferRequestLite = OfferRequestLite(identity, status, country, voucherSearch, lang, offerSearch,
        unknownFields)

    /**
     * A mutable counterpart whose fields all start as null. build() also attaches any bytes added
     * through addUnknownFields.
     */
    class Builder : Message.Builder<OfferRequestLite, Builder>() {
        @JvmField
        var identity: IdentityLite? = null

        @JvmField
        var status: UserStatus? = null

        @JvmField
        var country: String? = null

        @JvmField
        var voucherSearch: Boolean? = null

        @JvmField
        var lang: String? = null

        @JvmField
        var offerSearch: Boolean? = null

        override fun build(): OfferRequestLite = OfferRequestLite(identity, status, country, voucherSearch, lang,
            offerSearch, buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested inside another.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OfferRequestLite> = object : ProtoAdapter<OfferRequestLite>(
            FieldEncoding.LENGTH_DELIMITED, 
            OfferRequestLite::class, 
            "type.googleapis.com/com.avast.analytics.payload.safeprice.OfferRequestLite", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: OfferRequestLite): Int {
                // Each encodedSizeWithTag returns 0 for a null value, so only present fields
                // count. The total has to match exactly what encode writes.
                var size = value.unknownFields.size + IdentityLite.ADAPTER.encodedSizeWithTag(7, value.identity) +
                      UserStatus.ADAPTER.encodedSizeWithTag(8, value.status) +
                      ProtoAdapter.STRING.encodedSizeWithTag(9, value.country) +
                      ProtoAdapter.BOOL.encodedSizeWithTag(10, value.voucherSearch) +
                      ProtoAdapter.STRING.encodedSizeWithTag(11, value.lang) +
                      ProtoAdapter.BOOL.encodedSizeWithTag(95, value.offerSearch)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OfferRequestLite) {
                // Fields are written in ascending tag order, and the unknown bytes are appended
                // verbatim after them.
                IdentityLite.ADAPTER.encodeWithTag(writer, 7, value.identity)
                UserStatus.ADAPTER.encodeWithTag(writer, 8, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.country)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.voucherSearch)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.lang)
                ProtoAdapter.BOOL.encodeWithTag(writer, 95, value.offerSearch)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OfferRequestLite {
                var identity: IdentityLite? = null
                var status: UserStatus? = null
                var country: String? = null
                var voucherSearch: Boolean? = null
                var lang: String? = null
                var offerSearch: Boolean? = null
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField and addUnknownField collected. If a tag repeats, the later
                // value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        7 -> identity = IdentityLite.ADAPTER.decode(reader)
                        // An enum number this build does not recognise throws an exception. The
                        // catch keeps it as a varint unknown field under tag 8, so status stays
                        // null but the number survives re-encoding.
                        8 -> try {
                            status = UserStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        9 -> country = ProtoAdapter.STRING.decode(reader)
                        10 -> voucherSearch = ProtoAdapter.BOOL.decode(reader)
                        11 -> lang = ProtoAdapter.STRING.decode(reader)
                        95 -> offerSearch = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OfferRequestLite(
                    identity = identity,
                    status = status,
                    country = country,
                    voucherSearch = voucherSearch,
                    lang = lang,
                    offerSearch = offerSearch,
                    unknownFields = unknownFields
                )
            }

            // identity is redacted through its own adapter, the other fields are kept as they are,
            // and the unknown bytes are dropped.
            override fun redact(`value`: OfferRequestLite): OfferRequestLite = value.copy(
                identity = value.identity?.let(IdentityLite.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
