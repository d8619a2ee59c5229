/*
 * Defines an immutable protobuf (proto2) message that carries a string path and ten unsigned
 * 64-bit mail-scan counters, each of which may be absent. It also builds, compares, prints and
 * serializes that message through the Wire runtime. A value is made through the constructor, copy,
 * Builder.build or ADAPTER.decode. Each field is null when absent and is then skipped on encode
 * and in toString. Tags the adapter does not know are kept as raw bytes in unknownFields, so a
 * message decoded and re-encoded by this class keeps them. encodedSize and encode walk the fields
 * in the same order so that the size computed up front matches the bytes written.
 */
package com.avast.analytics.proto.blob.mailshield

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
 * Every counter is declared UINT64 on the wire but held in a signed Long, so a counter at or above
 * 2^63 shows up here as a negative number. A null field means the tag was absent, which is not the
 * same as a zero.
 */
public class MailShieldCounter(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val process_image_path: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_scan_count: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_unknown_scan_count: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_pop_scan_count: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_imap_scan_count: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_smtp_scan_count: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_nntpin_scan_count: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_nntpout_scan_count: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_detection_count: Long? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_eml_link_scan_count: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val ms_pdf_url_scan_count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MailShieldCounter, MailShieldCounter.Builder>(ADAPTER, unknownFields) {
    // Produces a mutable Builder seeded with every field, including the unknown-field bytes.
    // Calling build on it without changes therefore gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.process_image_path = process_image_path
        builder.ms_scan_count = ms_scan_count
        builder.ms_unknown_scan_count = ms_unknown_scan_count
        builder.ms_pop_scan_count = ms_pop_scan_count
        builder.ms_imap_scan_count = ms_imap_scan_count
        builder.ms_smtp_scan_count = ms_smtp_scan_count
        builder.ms_nntpin_scan_count = ms_nntpin_scan_count
        builder.ms_nntpout_scan_count = ms_nntpout_scan_count
        builder.ms_detection_count = ms_detection_count
        builder.ms_eml_link_scan_count = ms_eml_link_scan_count
        builder.ms_pdf_url_scan_count = ms_pdf_url_scan_count
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(ms_scan_count = 7) changes only that
    // counter and keeps the rest, including unknownFields. redact relies on this to replace just
    // the unknown bytes.
    public fun copy(
        process_image_path: String? = this.process_image_path,
        ms_scan_count: Long? = this.ms_scan_count,
        ms_unknown_scan_count: Long? = this.ms_unknown_scan_count,
        ms_pop_scan_count: Long? = this.ms_pop_scan_count,
        ms_imap_scan_count: Long? = this.ms_imap_scan_count,
        ms_smtp_scan_count: Long? = this.ms_smtp_scan_count,
        ms_nntpin_scan_count: Long? = this.ms_nntpin_scan_count,
        ms_nntpout_scan_count: Long? = this.ms_nntpout_scan_count,
        ms_detection_count: Long? = this.ms_detection_count,
        ms_eml_link_scan_count: Long? = this.ms_eml_link_scan_count,
        ms_pdf_url_scan_count: Long? = this.ms_pdf_url_scan_count,
        unknownFields: ByteString = this.unknownFields,
    ): MailShieldCounter = MailShieldCounter(process_image_path, ms_scan_count, ms_unknown_scan_count,
            ms_pop_scan_count, ms_imap_scan_count, ms_smtp_scan_count, ms_nntpin_scan_count,
            ms_nntpout_scan_count, ms_detection_count, ms_eml_link_scan_count, ms_pdf_url_scan_count,
            unknownFields)

    // Two messages are equal only if their unknown-field bytes also match. A message decoded with
    // an extra tag is therefore not equal to one built with the same known fields. The raw bytes
    // are compared first, followed by each known field.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MailShieldCounter) return false
        if (unknownFields != other.unknownFields) return false
        if (process_image_path != other.process_image_path) return false
        if (ms_scan_count != other.ms_scan_count) return false
        if (ms_unknown_scan_count != other.ms_unknown_scan_count) return false
        if (ms_pop_scan_count != other.ms_pop_scan_count) return false
        if (ms_imap_scan_count != other.ms_imap_scan_count) return false
        if (ms_smtp_scan_count != other.ms_smtp_scan_count) return false
        if (ms_nntpin_scan_count != other.ms_nntpin_scan_count) return false
        if (ms_nntpout_scan_count != other.ms_nntpout_scan_count) return false
        if (ms_detection_count != other.ms_detection_count) return false
        if (ms_eml_link_scan_count != other.ms_eml_link_scan_count) return false
        if (ms_pdf_url_scan_count != other.ms_pdf_url_scan_count) return false
        return true
    }

    // Caches the hash in the base class field, where 0 means "not computed yet". A message whose
    // hash really is 0 is recomputed on every call, which is correct but uncached. The cache can
    // be kept because every field is a read-only val.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        // Starts from the unknown-field bytes and folds in each field with multiplier 37, in
        // declaration order, with a null field counting as 0. For example, with empty unknown
        // bytes (whose hash is some h) and only ms_scan_count = 5 set, the result is (h*37 + 0)*37
        // + 5, then times 37 for each later null field.
        result = unknownFields.hashCode()
        result = result * 37 + (process_image_path?.hashCode() ?: 0)
        result = result * 37 + (ms_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_unknown_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_pop_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_imap_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_smtp_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_nntpin_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_nntpout_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_detection_count?.hashCode() ?: 0)
        result = result * 37 + (ms_eml_link_scan_count?.hashCode() ?: 0)
        result = result * 37 + (ms_pdf_url_scan_count?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    // Lists only the non-null fields, so a message with ms_scan_count = 5 and ms_detection_count =
    // 1 prints as MailShieldCounter{ms_scan_count=5, ms_detection_count=1}. An all-null message
    // prints as MailShieldCounter{}. Unknown fields are never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // The path goes through Wire's sanitize, which escapes characters that would make the
        // brace-and-comma output ambiguous. The numeric counters need no escaping.
        if (process_image_path != null)
            result +=
            """process_image_path=${sanitize(process_image_path)}"""
        if (ms_scan_count != null) result += """ms_scan_count=$ms_scan_count"""
        if (ms_unknown_scan_count != null) result +=
                """ms_unknown_scan_count=$ms_unknown_scan_count"""
        if (ms_pop_scan_count != null) result += """ms_pop_scan_count=$ms_pop_scan_count"""
        if (ms_imap_scan_count != null) result += """ms_imap_scan_count=$ms_imap_scan_count"""
        if (ms_smtp_scan_count != null) result += """ms_smtp_scan_count=$ms_smtp_scan_count"""
        if (ms_nntpin_scan_count != null) result += """ms_nntpin_scan_count=$ms_nntpin_scan_count"""
        if (ms_nntpout_scan_count != null) result +=
                """ms_nntpout_scan_count=$ms_nntpout_scan_count"""
        if (ms_detection_count != null) result += """ms_detection_count=$ms_detection_count"""
        if (ms_eml_link_scan_count != null) result +=
                """ms_eml_link_scan_count=$ms_eml_link_scan_count"""
        if (ms_pdf_url_scan_count != null) result +=
                """ms_pdf_url_scan_count=$ms_pdf_url_scan_count"""
        return result.joinToString(prefix = "MailShieldCounter{", separator = ", ", postfix = "}")
    }

    // The Builder is the mutable counterpart of the message. Its fields start null, so a fresh
    // Builder builds an empty message. Unknown bytes are collected by the base Builder through
    // addUnknownFields.
    public class Builder : Message.Builder<MailShieldCounter, Builder>() {
        @JvmField
        public var process_image_path: String? = null

        @JvmField
        public var ms_scan_count: Long? = null

        @JvmField
        public var ms_unknown_scan_count: Long? = null

        @JvmField
        public var ms_pop_scan_count: Long? = null

        @JvmField
        public var ms_imap_scan_count: Long? = null

        @JvmField
        public var ms_smtp_scan_count: Long? = null

        @JvmField
        public var ms_nntpin_scan_count: Long? = null

        @JvmField
        public var ms_nntpout_scan_count: Long? = null

        @JvmField
        public var ms_detection_count: Long? = null

        @JvmField
        public var ms_eml_link_scan_count: Long? = null

        @JvmField
        public var ms_pdf_url_scan_count: Long? = null

        /**
         * Passes the fields positionally in constructor order, so adding or reordering a field
         * means this argument list must be changed to match. buildUnknownFields supplies the bytes
         * gathered by addUnknownFields.
         */
        override fun build(): MailShieldCounter = MailShieldCounter(process_image_path, ms_scan_count,
                ms_unknown_scan_count, ms_pop_scan_count, ms_imap_scan_count, ms_smtp_scan_count,
                ms_nntpin_scan_count, ms_nntpout_scan_count, ms_detection_count, ms_eml_link_scan_count,
                ms_pdf_url_scan_count, buildUnknownFields())
    }

    public companion object {
        /**
         * This is the single codec for the message and is also handed to the Message base class by
         * the constructor. It is length-delimited when nested, proto2, and is registered under the
         * given type URL so that the message can be packed into and resolved from an Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<MailShieldCounter> = object :
                ProtoAdapter<MailShieldCounter>(
            FieldEncoding.LENGTH_DELIMITED, 
            MailShieldCounter::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.mailshield.MailShieldCounter", 
            Syntax.PROTO_2, 
            null
        ) {
            // The size must equal exactly the number of bytes encode will write, because enclosing
            // messages write this length before the body. An absent field adds 0. ms_scan_count =
            // 5 adds 2 bytes (a one-byte key for tag 2 plus a one-byte varint), and 300 adds 3. A
            // path of "abc" adds 5 (key, length and three bytes).
            override fun encodedSize(value: MailShieldCounter): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_image_path)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.ms_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.ms_unknown_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.ms_pop_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.ms_imap_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.ms_smtp_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.ms_nntpin_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.ms_nntpout_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.ms_detection_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.ms_eml_link_scan_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.ms_pdf_url_scan_count)
                return size
            }

            // Writes the known fields in tag order 1 to 11 and skips the nulls inside
            // encodeWithTag. The preserved unknown bytes go last, so they come after the known
            // fields when re-encoded, whatever their place in the input.
            override fun encode(writer: ProtoWriter, value: MailShieldCounter): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_image_path)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.ms_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.ms_unknown_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.ms_pop_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.ms_imap_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.ms_smtp_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.ms_nntpin_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.ms_nntpout_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.ms_detection_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.ms_eml_link_scan_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.ms_pdf_url_scan_count)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts null so that any tag missing from the input stays absent rather
            // than becoming zero.
            override fun decode(reader: ProtoReader): MailShieldCounter {
                var process_image_path: String? = null
                var ms_scan_count: Long? = null
                var ms_unknown_scan_count: Long? = null
                var ms_pop_scan_count: Long? = null
                var ms_imap_scan_count: Long? = null
                var ms_smtp_scan_count: Long? = null
                var ms_nntpin_scan_count: Long? = null
                var ms_nntpout_scan_count: Long? = null
                var ms_detection_count: Long? = null
                var ms_eml_link_scan_count: Long? = null
                var ms_pdf_url_scan_count: Long? = null
                // forEachTag reads tags until the message ends and returns the bytes of the tags
                // sent to readUnknownField. If a tag repeats, the later value overwrites the
                // earlier one, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> process_image_path = ProtoAdapter.STRING.decode(reader)
                        2 -> ms_scan_count = ProtoAdapter.UINT64.decode(reader)
                        3 -> ms_unknown_scan_count = ProtoAdapter.UINT64.decode(reader)
                        4 -> ms_pop_scan_count = ProtoAdapter.UINT64.decode(reader)
                        5 -> ms_imap_scan_count = ProtoAdapter.UINT64.decode(reader)
                        6 -> ms_smtp_scan_count = ProtoAdapter.UINT64.decode(reader)
                        7 -> ms_nntpin_scan_count = ProtoAdapter.UINT64.decode(reader)
                        8 -> ms_nntpout_scan_count = ProtoAdapter.UINT64.decode(reader)
                        9 -> ms_detection_count = ProtoAdapter.UINT64.decode(reader)
                        10 -> ms_eml_link_scan_count = ProtoAdapter.UINT64.decode(reader)
                        11 -> ms_pdf_url_scan_count = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MailShieldCounter(
                    process_image_path = process_image_path,
                    ms_scan_count = ms_scan_count,
                    ms_unknown_scan_count = ms_unknown_scan_count,
                    ms_pop_scan_count = ms_pop_scan_count,
                    ms_imap_scan_count = ms_imap_scan_count,
                    ms_smtp_scan_count = ms_smtp_scan_count,
                    ms_nntpin_scan_count = ms_nntpin_scan_count,
                    ms_nntpout_scan_count = ms_nntpout_scan_count,
                    ms_detection_count = ms_detection_count,
                    ms_eml_link_scan_count = ms_eml_link_scan_count,
                    ms_pdf_url_scan_count = ms_pdf_url_scan_count,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes. No known field here is marked as redacted,
            // so the path and every counter survive unchanged.
            override fun redact(value: MailShieldCounter): MailShieldCounter = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This fixes the Java serialization version of the Serializable Message base, so that
         * serialized instances stay readable when this class is recompiled.
         */
        private const val serialVersionUID: Long = 0L
    }
}
