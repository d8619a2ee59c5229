/*
 * Holds seven optional 32-bit integers, tags 1 to 7, as an immutable protobuf message that PushPin
 * embeds under its tag 2. Every field uses the INT32 adapter, so encodedSize, encode and decode
 * repeat the same step per tag. All three must list the same tags with the same adapter, or the
 * computed size and the written bytes fall out of step. decode collects each value into a local
 * and calls the constructor once at the end. encode and encodedSize skip nulls, so an unset field
 * is absent on the wire rather than written as zero.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each field is nullable: null means the tag was absent, and it stays distinct from an explicit 0
 * through equals, hashing and re-encoding.
 */
class PushPinDetection(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val pushpin_flags: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val install_application_status: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val default_browser: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val browsers_found_in: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val browsers_tried_in: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val report_flags: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val show_offer: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PushPinDetection, PushPinDetection.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all seven values plus the unknown bytes, so build() on an untouched builder returns
     * an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pushpin_flags = pushpin_flags
        builder.install_application_status = install_application_status
        builder.default_browser = default_browser
        builder.browsers_found_in = browsers_found_in
        builder.browsers_tried_in = browsers_tried_in
        builder.report_flags = report_flags
        builder.show_offer = show_offer
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PushPinDetection) return false
        // Unknown bytes are compared before any field, so differing unrecognised tags alone make
        // two instances unequal.
        if (unknownFields != other.unknownFields) return false
        if (pushpin_flags != other.pushpin_flags) return false
        if (install_application_status != other.install_application_status) return false
        if (default_browser != other.default_browser) return false
        if (browsers_found_in != other.browsers_found_in) return false
        if (browsers_tried_in != other.browsers_tried_in) return false
        if (report_flags != other.report_flags) return false
        if (show_offer != other.show_offer) return false
        return true
    }

    /**
     * Each step multiplies the running value by 37 and adds the next field's hash, with Int
     * wrapping silently on overflow. An Int hashes to its own value. For example, with
     * unknown-field hash h and pushpin_flags = 2, the first step gives h*37+2, and absent fields
     * add 0. A final result of 0 is never cached and is recomputed each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (pushpin_flags?.hashCode() ?: 0)
            result = result * 37 + (install_application_status?.hashCode() ?: 0)
            result = result * 37 + (default_browser?.hashCode() ?: 0)
            result = result * 37 + (browsers_found_in?.hashCode() ?: 0)
            result = result * 37 + (browsers_tried_in?.hashCode() ?: 0)
            result = result * 37 + (report_flags?.hashCode() ?: 0)
            result = result * 37 + (show_offer?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Fields appear in tag order and nulls are omitted, so an instance with only report_flags = 4
     * prints as PushPinDetection{report_flags=4}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (pushpin_flags != null) result += """pushpin_flags=$pushpin_flags"""
        if (install_application_status != null) result +=
                """install_application_status=$install_application_status"""
        if (default_browser != null) result += """default_browser=$default_browser"""
        if (browsers_found_in != null) result += """browsers_found_in=$browsers_found_in"""
        if (browsers_tried_in != null) result += """browsers_tried_in=$browsers_tried_in"""
        if (report_flags != null) result += """report_flags=$report_flags"""
        if (show_offer != null) result += """show_offer=$show_offer"""
        return result.joinToString(prefix = "PushPinDetection{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so naming one field changes only that field
     * and keeps the unknown bytes.
     */
    fun copy(
        pushpin_flags: Int? = this.pushpin_flags,
        install_application_status: Int? = this.install_application_status,
        default_browser: Int? = this.default_browser,
        browsers_found_in: Int? = this.browsers_found_in,
        browsers_tried_in: Int? = this.browsers_tried_in,
        report_flags: Int? = this.report_flags,
        show_offer: Int? = this.show_offer,
        unknownFields: ByteString = this.unknownFields
    ): PushPinDetection = PushPinDetection(pushpin_flags, install_application_status, default_browser,
        browsers_found_in, browsers_tried_in, report_flags, show_offer, unknownFields)

    /**
     * Mutable counterpart whose fields all start null. build does no validation because every
     * field is optional, so an empty Builder yields an all-null message.
     */
    class Builder : Message.Builder<PushPinDetection, Builder>() {
        @JvmField
        var pushpin_flags: Int? = null

        @JvmField
        var install_application_status: Int? = null

        @JvmField
        var default_browser: Int? = null

        @JvmField
        var browsers_found_in: Int? = null

        @JvmField
        var browsers_tried_in: Int? = null

        @JvmField
        var report_flags: Int? = null

        @JvmField
        var show_offer: Int? = null

        // buildUnknownFields returns whatever was passed to addUnknownFields, which newBuilder
        // uses to keep unrecognised data.
        override fun build(): PushPinDetection = PushPinDetection(
            pushpin_flags = pushpin_flags,
            install_application_status = install_application_status,
            default_browser = default_browser,
            browsers_found_in = browsers_found_in,
            browsers_tried_in = browsers_tried_in,
            report_flags = report_flags,
            show_offer = show_offer,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED describes how this message is framed when nested in another, such as
         * PushPin's tag 2.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PushPinDetection> = object : ProtoAdapter<PushPinDetection>(
            FieldEncoding.LENGTH_DELIMITED,
            PushPinDetection::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.PushPinDetection",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag returns 0 for null and otherwise one tag byte plus the varint.
            // For example, show_offer = 300 costs 1 + 2 = 3 bytes. Any negative value costs 1 + 10
            // = 11 bytes, because INT32 sign-extends negatives to 64 bits before varint encoding.
            override fun encodedSize(`value`: PushPinDetection): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.pushpin_flags)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.install_application_status)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.default_browser)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.browsers_found_in)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.browsers_tried_in)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.report_flags)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.show_offer)
                return size
            }

            // Fields are written in ascending tag order, skipping nulls. Unknown bytes always go
            // last, so decoded input whose unknown tags were interleaved comes out reordered.
            override fun encode(writer: ProtoWriter, `value`: PushPinDetection) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pushpin_flags)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.install_application_status)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.default_browser)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.browsers_found_in)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.browsers_tried_in)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.report_flags)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.show_offer)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start null, so any tag missing from the input leaves its field null instead
            // of 0.
            override fun decode(reader: ProtoReader): PushPinDetection {
                var pushpin_flags: Int? = null
                var install_application_status: Int? = null
                var default_browser: Int? = null
                var browsers_found_in: Int? = null
                var browsers_tried_in: Int? = null
                var report_flags: Int? = null
                var show_offer: Int? = null
                // A repeated known tag overwrites the earlier value, so the last occurrence wins.
                // Tags outside 1 to 7 are kept by readUnknownField and returned here for
                // re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pushpin_flags = ProtoAdapter.INT32.decode(reader)
                        2 -> install_application_status = ProtoAdapter.INT32.decode(reader)
                        3 -> default_browser = ProtoAdapter.INT32.decode(reader)
                        4 -> browsers_found_in = ProtoAdapter.INT32.decode(reader)
                        5 -> browsers_tried_in = ProtoAdapter.INT32.decode(reader)
                        6 -> report_flags = ProtoAdapter.INT32.decode(reader)
                        7 -> show_offer = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PushPinDetection(
                    pushpin_flags = pushpin_flags,
                    install_application_status = install_application_status,
                    default_browser = default_browser,
                    browsers_found_in = browsers_found_in,
                    browsers_tried_in = browsers_tried_in,
                    report_flags = report_flags,
                    show_offer = show_offer,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so redaction keeps every integer and only strips
            // unknown bytes. PushPin's redact reaches this adapter through its detection field.
            override fun redact(`value`: PushPinDetection): PushPinDetection =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
