/*
 * Defines an immutable proto2 message of twelve optional fields and keeps any bytes it does not
 * recognise. It also holds the Wire adapter that turns the message into bytes and back. Bytes come
 * in through ADAPTER.decode, which reads tags until the message ends and then calls the
 * constructor. Data goes out through encodedSize and encode, which visit the fields in the same
 * tag order and must stay in step with each other. Builder, newBuilder and copy each produce a new
 * instance rather than changing one. equals, hashCode and toString all cover every field, and
 * equals and hashCode also cover unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CommonHitInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url_type: String? = null,
    detections: List<String> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Confidence#ADAPTER"
    )
    @JvmField
    val confidence: Confidence? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Engine#ADAPTER"
    )
    @JvmField
    val engine: Engine? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.Taxonomy#ADAPTER"
    )
    @JvmField
    val taxonomy: Taxonomy? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val text_language: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_qr_used: Boolean? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_ocr_used: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.v4.proto.EmailMetadata#ADAPTER"
    )
    @JvmField
    val email_metadata: EmailMetadata? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256_pii_stripped: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CommonHitInfo, CommonHitInfo.Builder>(ADAPTER, unknownFields) {
    // Tag 4 is the only repeated field. An absent list is empty, never null, which is why encode,
    // toString and hashCode handle it without a null check.
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    // Wire's immutableCopyOf stores a read-only copy, so changing the caller's list afterwards
    // does not alter the message.
    @JvmField
    val detections: List<String> = immutableCopyOf("detections", detections)

    // Copies every field and the unknown bytes into a fresh Builder, so build() on an untouched
    // builder gives a message equal to this one. The detections list is shared, not copied, which
    // works because it cannot be changed.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sha256 = sha256
        builder.url = url
        builder.url_type = url_type
        builder.detections = detections
        builder.confidence = confidence
        builder.engine = engine
        builder.taxonomy = taxonomy
        builder.text_language = text_language
        builder.is_qr_used = is_qr_used
        builder.is_ocr_used = is_ocr_used
        builder.email_metadata = email_metadata
        builder.sha256_pii_stripped = sha256_pii_stripped
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is compared first. Two messages with identical known fields but different
    // unrecognised bytes are therefore unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommonHitInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (sha256 != other.sha256) return false
        if (url != other.url) return false
        if (url_type != other.url_type) return false
        if (detections != other.detections) return false
        if (confidence != other.confidence) return false
        if (engine != other.engine) return false
        if (taxonomy != other.taxonomy) return false
        if (text_language != other.text_language) return false
        if (is_qr_used != other.is_qr_used) return false
        if (is_ocr_used != other.is_ocr_used) return false
        if (email_metadata != other.email_metadata) return false
        if (sha256_pii_stripped != other.sha256_pii_stripped) return false
        return true
    }

    // A stored value of 0 means "not yet computed", so a message whose hash really is 0 is
    // recomputed on every call. The fields are folded in a fixed order and a null field adds 0.
    // For example, a running result of 2 followed by a sha256 hash of 5 gives 2 * 37 + 5 = 79.
    override fun hashCode(): Int {
        // The hash is cached in the base class field once computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (url_type?.hashCode() ?: 0)
            result = result * 37 + detections.hashCode()
            result = result * 37 + (confidence?.hashCode() ?: 0)
            result = result * 37 + (engine?.hashCode() ?: 0)
            result = result * 37 + (taxonomy?.hashCode() ?: 0)
            result = result * 37 + (text_language?.hashCode() ?: 0)
            result = result * 37 + (is_qr_used?.hashCode() ?: 0)
            result = result * 37 + (is_ocr_used?.hashCode() ?: 0)
            result = result * 37 + (email_metadata?.hashCode() ?: 0)
            result = result * 37 + (sha256_pii_stripped?.hashCode() ?: 0)
            // The cache lives in the base class and is never cleared. That only works because
            // every property is read-only.
            super.hashCode = result
        }
        return result
    }

    // Lists only fields that are non-null or, for detections, non-empty, so a message with nothing
    // set prints as CommonHitInfo{}. String fields go through sanitize, while enums, nested
    // messages and booleans use their own toString.
    override fun toString(): String {
        val result = ArrayList<String>()
        if (sha256 != null) result += "sha256=" + sanitize(sha256)
        if (url != null) result += "url=" + sanitize(url)
        if (url_type != null) result += "url_type=" + sanitize(url_type)
        if (detections.isNotEmpty()) result += "detections=" + sanitize(detections)
        if (confidence != null) result += "confidence=" + confidence
        if (engine != null) result += "engine=" + engine
        if (taxonomy != null) result += "taxonomy=" + taxonomy
        if (text_language != null) result += "text_language=" + sanitize(text_language)
        if (is_qr_used != null) result += "is_qr_used=" + is_qr_used
        if (is_ocr_used != null) result += "is_ocr_used=" + is_ocr_used
        if (email_metadata != null) result += "email_metadata=" + email_metadata
        if (sha256_pii_stripped != null) result += "sha256_pii_stripped=" + sanitize(sha256_pii_stripped)
        return result.joinToString(", ", "CommonHitInfo{", "}")
    }

    // Each parameter defaults to the current value, so only the named ones change. The result goes
    // through the constructor, so a new detections list is copied again.
    fun copy(
        sha256: String? = this.sha256,
        url: String? = this.url,
        url_type: String? = this.url_type,
        detections: List<String> = this.detections,
        confidence: Confidence? = this.confidence,
        engine: Engine? = this.engine,
        taxonomy: Taxonomy? = this.taxonomy,
        text_language: String? = this.text_language,
        is_qr_used: Boolean? = this.is_qr_used,
        is_ocr_used: Boolean? = this.is_ocr_used,
        email_metadata: EmailMetadata? = this.email_metadata,
        sha256_pii_stripped: String? = this.sha256_pii_stripped,
        unknownFields: ByteString = this.unknownFields
    ): CommonHitInfo = CommonHitInfo(
        sha256,
        url,
        url_type,
        detections,
        confidence,
        engine,
        taxonomy,
        text_language,
        is_qr_used,
        is_ocr_used,
        email_metadata,
        sha256_pii_stripped,
        unknownFields
    )

    // A mutable holder with public fields that can be set in any order before build(). Unknown
    // bytes are collected through the base class's addUnknownFields and buildUnknownFields.
    class Builder : Message.Builder<CommonHitInfo, Builder>() {
        @JvmField
        var sha256: String? = null

        @JvmField
        var url: String? = null

        @JvmField
        var url_type: String? = null

        // There is no per-item add method here, so the whole list is replaced by assignment. It is
        // copied only when build() calls the constructor.
        @JvmField
        var detections: List<String> = emptyList()

        @JvmField
        var confidence: Confidence? = null

        @JvmField
        var engine: Engine? = null

        @JvmField
        var taxonomy: Taxonomy? = null

        @JvmField
        var text_language: String? = null

        @JvmField
        var is_qr_used: Boolean? = null

        @JvmField
        var is_ocr_used: Boolean? = null

        @JvmField
        var email_metadata: EmailMetadata? = null

        @JvmField
        var sha256_pii_stripped: String? = null

        // No field is checked for presence, so any mix of values, including all null, builds.
        override fun build() = CommonHitInfo(
            sha256,
            url,
            url_type,
            detections,
            confidence,
            engine,
            taxonomy,
            text_language,
            is_qr_used,
            is_ocr_used,
            email_metadata,
            sha256_pii_stripped,
            buildUnknownFields()
        )
    }

    // Holds the single adapter that the constructor passes to Message and that the WireField
    // annotations of other messages can point to.
    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited encoding means this message is written with a length prefix when nested
         * inside another message. The type URL names it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CommonHitInfo> = object : ProtoAdapter<CommonHitInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CommonHitInfo::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.CommonHitInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the tag plus payload size of every field and adds the raw unknown bytes.
            // encodedSizeWithTag returns 0 for a null value, and for repeated fields it counts
            // each element, so an empty detections list adds 0. This total must match what encode
            // writes, or the length prefixes of enclosing messages will be wrong.
            override fun encodedSize(value: CommonHitInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url_type)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.detections)
                size += Confidence.ADAPTER.encodedSizeWithTag(5, value.confidence)
                size += Engine.ADAPTER.encodedSizeWithTag(6, value.engine)
                size += Taxonomy.ADAPTER.encodedSizeWithTag(7, value.taxonomy)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.text_language)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_qr_used)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_ocr_used)
                size += EmailMetadata.ADAPTER.encodedSizeWithTag(11, value.email_metadata)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.sha256_pii_stripped)
                return size
            }

            override fun encode(
                writer: ProtoWriter,
                value: CommonHitInfo
            ) {
                // Fields are written in ascending tag order and null ones are skipped by the
                // adapters. The saved unknown bytes are always appended last, so after a decode
                // and re-encode those fields end up after the known ones wherever they first
                // appeared.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url_type)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.detections)
                Confidence.ADAPTER.encodeWithTag(writer, 5, value.confidence)
                Engine.ADAPTER.encodeWithTag(writer, 6, value.engine)
                Taxonomy.ADAPTER.encodeWithTag(writer, 7, value.taxonomy)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.text_language)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_qr_used)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_ocr_used)
                EmailMetadata.ADAPTER.encodeWithTag(writer, 11, value.email_metadata)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.sha256_pii_stripped)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CommonHitInfo {
                // Every field starts as null or empty, so a tag missing from the input leaves that
                // field unset.
                val detections = ArrayList<String>()
                // The token marks this nesting level, and endMessageAndGetUnknownFields needs it
                // to close exactly this message.
                val token = reader.beginMessage()
                var sha256: String? = null
                var url: String? = null
                var url_type: String? = null
                var confidence: Confidence? = null
                var engine: Engine? = null
                var taxonomy: Taxonomy? = null
                var text_language: String? = null
                var is_qr_used: Boolean? = null
                var is_ocr_used: Boolean? = null
                var email_metadata: EmailMetadata? = null
                var sha256_pii_stripped: String? = null
                // nextTag returns -1 when the message's bytes run out. Tags outside 1 to 12 are
                // read by readUnknownField and stored by the reader, so they are not lost.
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> {
                            // Closing the message returns the raw bytes of every field that was
                            // skipped or pushed aside as unknown.
                            val unknownFields = reader.endMessageAndGetUnknownFields(token)
                            return CommonHitInfo(
                                sha256,
                                url,
                                url_type,
                                detections,
                                confidence,
                                engine,
                                taxonomy,
                                text_language,
                                is_qr_used,
                                is_ocr_used,
                                email_metadata,
                                sha256_pii_stripped,
                                unknownFields
                            )
                        }

                        // A scalar tag that appears twice overwrites the earlier value, so the
                        // last occurrence wins. The same holds for tags 2, 3, 8, 9, 10 and 12.
                        1 -> {
                            sha256 = ProtoAdapter.STRING.decode(reader)
                        }

                        2 -> {
                            url = ProtoAdapter.STRING.decode(reader)
                        }

                        3 -> {
                            url_type = ProtoAdapter.STRING.decode(reader)
                        }

                        // Each occurrence of tag 4 appends one string, so the wire order is kept.
                        // For example, three tag-4 entries give a list of three.
                        4 -> {
                            detections.add(ProtoAdapter.STRING.decode(reader))
                        }

                        5 -> {
                            // If the number matches no Confidence constant, confidence keeps its
                            // earlier value and the raw number is stored under tag 5. That way it
                            // survives a re-encode.
                            try {
                                confidence = Confidence.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unknown enum values are kept as unknown fields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        }

                        6 -> {
                            // Same handling as tag 5: an unrecognised Engine number is kept under
                            // tag 6 as a varint instead of failing the whole decode.
                            try {
                                engine = Engine.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        }

                        7 -> {
                            // The nested message is decoded whole. A second tag 7 replaces the
                            // first rather than merging into it, and the same happens with tag 11
                            // below.
                            taxonomy = Taxonomy.ADAPTER.decode(reader)
                        }

                        8 -> {
                            text_language = ProtoAdapter.STRING.decode(reader)
                        }

                        9 -> {
                            is_qr_used = ProtoAdapter.BOOL.decode(reader)
                        }

                        10 -> {
                            is_ocr_used = ProtoAdapter.BOOL.decode(reader)
                        }

                        11 -> {
                            email_metadata = EmailMetadata.ADAPTER.decode(reader)
                        }

                        12 -> {
                            sha256_pii_stripped = ProtoAdapter.STRING.decode(reader)
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
            }

            // Only the two nested message fields are redacted, each through its own adapter's
            // redact. The unknown bytes are dropped, and every other field is copied unchanged
            // because none of their WireField annotations marks it as redacted. A null nested
            // field stays null.
            override fun redact(value: CommonHitInfo): CommonHitInfo {
                val taxonomy: Taxonomy? = value.taxonomy?.let { Taxonomy.ADAPTER.redact(it) }
                val email_metadata: EmailMetadata? = value.email_metadata?.let { EmailMetadata.ADAPTER.redact(it) }
                return value.copy(
                    taxonomy = taxonomy,
                    email_metadata = email_metadata,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
