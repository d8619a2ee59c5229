/*
 * Defines an immutable proto2 message for an SMS scam protection report, with thirteen optional
 * fields on tags 1 to 13, where only tag 6 is a repeated list. Every new instance comes through
 * the primary constructor, whether from newBuilder then Builder.build, from copy, or from
 * ADAPTER.decode, and the constructor passes the list through immutableCopyOf. The companion
 * ADAPTER does all wire work: encodedSize and encode walk the fields in tag order and then append
 * preserved unknown bytes, decode gathers fields into locals before constructing, and redact
 * recurses into nested messages. equals and hashCode cover every field plus unknownFields, and the
 * hash is cached in the Message base class.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * A null constructor argument means the field is absent and is skipped on encode. url_hit_info is
 * a plain parameter, not a property, so the body can declare a property of the same name that
 * holds a copied list.
 */
class SmsScamProtectionReport(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val message_id: String? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val trace_id: String? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val guid_sha256: String? = null,
    @WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.OverallClassification#ADAPTER"
    )
    @JvmField
    val overall_classification: OverallClassification? = null,
    @WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.ClassificationResult#ADAPTER"
    )
    @JvmField
    val url_classification_result: ClassificationResult? = null,
    url_hit_info: List<UrlHitInfo> = emptyList(),
    @WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.ClassificationResult#ADAPTER"
    )
    @JvmField
    val text_classification_result: ClassificationResult? = null,
    @WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.TextHitInfo#ADAPTER"
    )
    @JvmField
    val text_hit_info: TextHitInfo? = null,
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val text_language: String? = null,
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val override_blacklist: Boolean? = null,
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val message_text_sha256: String? = null,
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val dry_run: Boolean? = null,
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_advanced_endpoint: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SmsScamProtectionReport, SmsScamProtectionReport.Builder>(ADAPTER, unknownFields) {
    // The field: use-site target is needed because this property is declared in the class body
    // rather than the constructor. The REPEATED label tells reflection-based Wire code that tag 6
    // may occur many times on the wire.
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.UrlHitInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    // immutableCopyOf receives the field name for its error reporting, and the caller's list is
    // not stored directly. Later changes to a mutable list passed in therefore cannot alter this
    // message.
    @JvmField
    val url_hit_info: List<UrlHitInfo> = immutableCopyOf("url_hit_info", url_hit_info)

    // Each field is assigned to a fresh Builder, so the builder starts as an exact copy. The list
    // reference is shared, but that list is the immutable copy. Unknown fields are carried over,
    // so bytes from tags this class does not know survive a rebuild.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.message_id = message_id
        builder.trace_id = trace_id
        builder.guid_sha256 = guid_sha256
        builder.overall_classification = overall_classification
        builder.url_classification_result = url_classification_result
        builder.url_hit_info = url_hit_info
        builder.text_classification_result = text_classification_result
        builder.text_hit_info = text_hit_info
        builder.text_language = text_language
        builder.override_blacklist = override_blacklist
        builder.message_text_sha256 = message_text_sha256
        builder.dry_run = dry_run
        builder.is_advanced_endpoint = is_advanced_endpoint
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields takes part in equality, so two reports with the same known fields but
    // different unrecognized tags compare unequal. List fields compare element by element, in
    // order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SmsScamProtectionReport) return false
        if (unknownFields != other.unknownFields) return false
        if (message_id != other.message_id) return false
        if (trace_id != other.trace_id) return false
        if (guid_sha256 != other.guid_sha256) return false
        if (overall_classification != other.overall_classification) return false
        if (url_classification_result != other.url_classification_result) return false
        if (url_hit_info != other.url_hit_info) return false
        if (text_classification_result != other.text_classification_result) return false
        if (text_hit_info != other.text_hit_info) return false
        if (text_language != other.text_language) return false
        if (override_blacklist != other.override_blacklist) return false
        if (message_text_sha256 != other.message_text_sha256) return false
        if (dry_run != other.dry_run) return false
        if (is_advanced_endpoint != other.is_advanced_endpoint) return false
        return true
    }

    // super.hashCode is a cache in which 0 means not yet computed. A message whose real hash is 0
    // is recomputed on every call but still gives the same result. Fields are folded in with a
    // multiplier of 37, and an absent field adds 0; for example, a running value r with message_id
    // null becomes r * 37 at that step. The order of these lines must match across versions of the
    // class for hashes to stay comparable.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (message_id?.hashCode() ?: 0)
            result = result * 37 + (trace_id?.hashCode() ?: 0)
            result = result * 37 + (guid_sha256?.hashCode() ?: 0)
            result = result * 37 + (overall_classification?.hashCode() ?: 0)
            result = result * 37 + (url_classification_result?.hashCode() ?: 0)
            result = result * 37 + url_hit_info.hashCode()
            result = result * 37 + (text_classification_result?.hashCode() ?: 0)
            result = result * 37 + (text_hit_info?.hashCode() ?: 0)
            result = result * 37 + (text_language?.hashCode() ?: 0)
            result = result * 37 + (override_blacklist?.hashCode() ?: 0)
            result = result * 37 + (message_text_sha256?.hashCode() ?: 0)
            result = result * 37 + (dry_run?.hashCode() ?: 0)
            result = result * 37 + (is_advanced_endpoint?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Null fields and an empty url_hit_info list are left out. A report with only dry_run = true
    // prints as SmsScamProtectionReport{dry_run=true}, and one with no fields prints as
    // SmsScamProtectionReport{}. String fields go through sanitize, while nested messages and
    // lists use their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (message_id != null) result += """message_id=${sanitize(message_id)}"""
        if (trace_id != null) result += """trace_id=${sanitize(trace_id)}"""
        if (guid_sha256 != null) result += """guid_sha256=${sanitize(guid_sha256)}"""
        if (overall_classification != null) result += """overall_classification=$overall_classification"""
        if (url_classification_result != null) result += """url_classification_result=$url_classification_result"""
        if (url_hit_info.isNotEmpty()) result += """url_hit_info=$url_hit_info"""
        if (text_classification_result != null) result +=
            """text_classification_result=$text_classification_result"""
        if (text_hit_info != null) result += """text_hit_info=$text_hit_info"""
        if (text_language != null) result += """text_language=${sanitize(text_language)}"""
        if (override_blacklist != null) result += """override_blacklist=$override_blacklist"""
        if (message_text_sha256 != null) result += """message_text_sha256=${sanitize(message_text_sha256)}"""
        if (dry_run != null) result += """dry_run=$dry_run"""
        if (is_advanced_endpoint != null) result += """is_advanced_endpoint=$is_advanced_endpoint"""
        return result.joinToString(prefix = "SmsScamProtectionReport{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value. The result is built by the primary
    // constructor, so a passed list is copied again and unknownFields is kept unless replaced.
    fun copy(
        message_id: String? = this.message_id,
        trace_id: String? = this.trace_id,
        guid_sha256: String? = this.guid_sha256,
        overall_classification: OverallClassification? = this.overall_classification,
        url_classification_result: ClassificationResult? = this.url_classification_result,
        url_hit_info: List<UrlHitInfo> = this.url_hit_info,
        text_classification_result: ClassificationResult? = this.text_classification_result,
        text_hit_info: TextHitInfo? = this.text_hit_info,
        text_language: String? = this.text_language,
        override_blacklist: Boolean? = this.override_blacklist,
        message_text_sha256: String? = this.message_text_sha256,
        dry_run: Boolean? = this.dry_run,
        is_advanced_endpoint: Boolean? = this.is_advanced_endpoint,
        unknownFields: ByteString = this.unknownFields
    ): SmsScamProtectionReport = SmsScamProtectionReport(
        message_id, trace_id, guid_sha256, overall_classification,
        url_classification_result, url_hit_info, text_classification_result, text_hit_info, text_language,
        override_blacklist, message_text_sha256, dry_run, is_advanced_endpoint, unknownFields
    )

    // A mutable holder whose fields start out absent, or empty for the list. Unknown fields
    // collected through the base Builder are turned into bytes only when build runs.
    class Builder : Message.Builder<SmsScamProtectionReport, Builder>() {
        @JvmField
        var message_id: String? = null

        @JvmField
        var trace_id: String? = null

        @JvmField
        var guid_sha256: String? = null

        @JvmField
        var overall_classification: OverallClassification? = null

        @JvmField
        var url_classification_result: ClassificationResult? = null

        // The list is stored as given with no copy here; build hands it to the constructor, which
        // makes the copy.
        @JvmField
        var url_hit_info: List<UrlHitInfo> = kotlin.collections.emptyList()

        @JvmField
        var text_classification_result: ClassificationResult? = null

        @JvmField
        var text_hit_info: TextHitInfo? = null

        @JvmField
        var text_language: String? = null

        @JvmField
        var override_blacklist: Boolean? = null

        @JvmField
        var message_text_sha256: String? = null

        @JvmField
        var dry_run: Boolean? = null

        @JvmField
        var is_advanced_endpoint: Boolean? = null

        // Each call creates a new message from the current field values. The builder can be
        // changed afterwards without touching reports that were already built.
        override fun build(): SmsScamProtectionReport {
            return SmsScamProtectionReport(
                message_id = message_id,
                trace_id = trace_id,
                guid_sha256 = guid_sha256,
                overall_classification = overall_classification,
                url_classification_result = url_classification_result,
                url_hit_info = url_hit_info,
                text_classification_result = text_classification_result,
                text_hit_info = text_hit_info,
                text_language = text_language,
                override_blacklist = override_blacklist,
                message_text_sha256 = message_text_sha256,
                dry_run = dry_run,
                is_advanced_endpoint = is_advanced_endpoint,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * A message is always framed with a length prefix when nested, hence LENGTH_DELIMITED. The
         * type URL and PROTO_2 syntax identify this message to Wire's reflection and Any support.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SmsScamProtectionReport> = object : ProtoAdapter<SmsScamProtectionReport>(
            FieldEncoding.LENGTH_DELIMITED,
            SmsScamProtectionReport::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SmsScamProtectionReport",
            Syntax.PROTO_2,
            null
        ) {
            // The sum must equal exactly what encode writes, because callers use it to size
            // buffers and length prefixes. An absent field adds 0. For example, dry_run = true
            // adds 2 bytes (a one-byte key for tag 12 plus the varint 1), and message_id = "abc"
            // adds 5 bytes (key, length byte and three UTF-8 bytes).
            override fun encodedSize(value: SmsScamProtectionReport): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.trace_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.guid_sha256)
                size += OverallClassification.ADAPTER.encodedSizeWithTag(
                    4,
                    value.overall_classification
                )
                size += ClassificationResult.ADAPTER.encodedSizeWithTag(
                    5,
                    value.url_classification_result
                )
                // asRepeated gives each list element its own tag and length prefix, so an empty
                // list adds 0 and a list of n entries adds n framed records.
                size += UrlHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.url_hit_info)
                size += ClassificationResult.ADAPTER.encodedSizeWithTag(
                    7,
                    value.text_classification_result
                )
                size += TextHitInfo.ADAPTER.encodedSizeWithTag(8, value.text_hit_info)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.text_language)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.override_blacklist)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.message_text_sha256)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.dry_run)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_advanced_endpoint)
                return size
            }

            // Fields are written in ascending tag order, and absent ones produce nothing. Unknown
            // fields are appended after all known ones, so their position relative to known tags
            // can change across a decode and encode round trip.
            override fun encode(writer: ProtoWriter, value: SmsScamProtectionReport) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trace_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guid_sha256)
                OverallClassification.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.overall_classification
                )
                ClassificationResult.ADAPTER.encodeWithTag(
                    writer,
                    5,
                    value.url_classification_result
                )
                UrlHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.url_hit_info)
                ClassificationResult.ADAPTER.encodeWithTag(
                    writer,
                    7,
                    value.text_classification_result
                )
                TextHitInfo.ADAPTER.encodeWithTag(writer, 8, value.text_hit_info)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.text_language)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.override_blacklist)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.message_text_sha256)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.dry_run)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_advanced_endpoint)
                // The preserved bytes are written unchanged. They are already fully tagged records
                // from an earlier decode or from builder input.
                writer.writeBytes(value.unknownFields)
            }

            // Values are gathered into locals first because the message is immutable. Any field
            // missing from the input stays null, or stays empty for the list.
            override fun decode(reader: ProtoReader): SmsScamProtectionReport {
                var message_id: String? = null
                var trace_id: String? = null
                var guid_sha256: String? = null
                var overall_classification: OverallClassification? = null
                var url_classification_result: ClassificationResult? = null
                val url_hit_info = mutableListOf<UrlHitInfo>()
                var text_classification_result: ClassificationResult? = null
                var text_hit_info: TextHitInfo? = null
                var text_language: String? = null
                var override_blacklist: Boolean? = null
                var message_text_sha256: String? = null
                var dry_run: Boolean? = null
                var is_advanced_endpoint: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a singular tag appears more than once, each later occurrence
                        // overwrites the earlier one, so the last value read wins.
                        1 -> message_id = ProtoAdapter.STRING.decode(reader)
                        2 -> trace_id = ProtoAdapter.STRING.decode(reader)
                        3 -> guid_sha256 = ProtoAdapter.STRING.decode(reader)
                        4 -> overall_classification = OverallClassification.ADAPTER.decode(reader)
                        5 -> url_classification_result = ClassificationResult.ADAPTER.decode(reader)
                        // Each occurrence of tag 6 appends one decoded entry, so list order
                        // follows the order of the input bytes.
                        6 -> url_hit_info.add(UrlHitInfo.ADAPTER.decode(reader))
                        7 -> text_classification_result = ClassificationResult.ADAPTER.decode(reader)
                        8 -> text_hit_info = TextHitInfo.ADAPTER.decode(reader)
                        9 -> text_language = ProtoAdapter.STRING.decode(reader)
                        10 -> override_blacklist = ProtoAdapter.BOOL.decode(reader)
                        11 -> message_text_sha256 = ProtoAdapter.STRING.decode(reader)
                        12 -> dry_run = ProtoAdapter.BOOL.decode(reader)
                        13 -> is_advanced_endpoint = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is passed in here and copied by the constructor, so the
                // decoder's working list is never exposed.
                return SmsScamProtectionReport(
                    message_id = message_id,
                    trace_id = trace_id,
                    guid_sha256 = guid_sha256,
                    overall_classification = overall_classification,
                    url_classification_result = url_classification_result,
                    url_hit_info = url_hit_info,
                    text_classification_result = text_classification_result,
                    text_hit_info = text_hit_info,
                    text_language = text_language,
                    override_blacklist = override_blacklist,
                    message_text_sha256 = message_text_sha256,
                    dry_run = dry_run,
                    is_advanced_endpoint = is_advanced_endpoint,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted by their own adapters, the list is redacted element by
            // element, and unknownFields is cleared. The string and boolean fields of this message
            // are kept as they are.
            override fun redact(value: SmsScamProtectionReport): SmsScamProtectionReport = value.copy(
                overall_classification = value.overall_classification?.let(OverallClassification.ADAPTER::redact),
                url_classification_result = value.url_classification_result?.let(ClassificationResult.ADAPTER::redact),
                url_hit_info = value.url_hit_info.redactElements(UrlHitInfo.ADAPTER),
                text_classification_result = value.text_classification_result?.let(ClassificationResult.ADAPTER::redact),
                text_hit_info = value.text_hit_info?.let(TextHitInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version id for this message type at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
