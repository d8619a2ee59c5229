/*
 * Defines an immutable proto2 report message, a mutable Builder for it, and the ProtoAdapter that
 * turns it into bytes and back. The message carries a hashed identifier, session and trace ids,
 * text similarity data, URL and text classification results with their hit details, two flags, a
 * language and a country. Decoding reads tags into local variables and then calls the constructor
 * once. Encoding writes the fields in tag order and then the retained unknown bytes. newBuilder
 * and Builder.build copy every field both ways, so an edit made through a builder round trip keeps
 * all data, including fields this code does not recognise.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every scalar and nested field is nullable, and null means the field was absent on the wire.
 * url_hit_info is a plain constructor parameter rather than a property so that the property
 * declared below can store a copy. unknownFields holds the raw bytes of tags that decode did not
 * recognise, which encode writes back out.
 */
public class GenieReport(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val guid_sha256: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val session_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val trace_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val text_similarity_vector: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val text_similarity_vector_version: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val text_full_hash: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.OverallClassification#ADAPTER",
    )
    public val overall_classification: OverallClassification? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.ClassificationResult#ADAPTER",
    )
    public val url_classification_result: ClassificationResult? = null,
    url_hit_info: List<UrlHitInfo> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.ClassificationResult#ADAPTER",
    )
    public val text_classification_result: ClassificationResult? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.v4.proto.TextHitInfo#ADAPTER",
    )
    public val text_hit_info: TextHitInfo? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    public val deeper_scan: Boolean? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val text_language: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    public val override_blacklist: Boolean? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    public val country: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenieReport, GenieReport.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.v4.proto.UrlHitInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    // The constructor always copies the incoming list, so a caller that later changes its own
    // mutable list cannot change this message. The mutable list built in decode and the Builder's
    // list both depend on this copy.
    public val url_hit_info: List<UrlHitInfo> = immutableCopyOf("url_hit_info", url_hit_info)

    // Copies each property and the unknown bytes into a fresh Builder, so calling build() on an
    // untouched builder gives a message equal to this one. The list is passed by reference here,
    // and the constructor copies it again when build() runs.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.guid_sha256 = guid_sha256
        builder.session_id = session_id
        builder.trace_id = trace_id
        builder.text_similarity_vector = text_similarity_vector
        builder.text_similarity_vector_version = text_similarity_vector_version
        builder.text_full_hash = text_full_hash
        builder.overall_classification = overall_classification
        builder.url_classification_result = url_classification_result
        builder.url_hit_info = url_hit_info
        builder.text_classification_result = text_classification_result
        builder.text_hit_info = text_hit_info
        builder.deeper_scan = deeper_scan
        builder.text_language = text_language
        builder.override_blacklist = override_blacklist
        builder.country = country
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each default is the current value, so copy(country = x) changes only country. The result
    // goes through the primary constructor, which means url_hit_info is copied again and any list
    // passed in here is protected the same way.
    public fun copy(
        guid_sha256: String? = this.guid_sha256,
        session_id: String? = this.session_id,
        trace_id: String? = this.trace_id,
        text_similarity_vector: String? = this.text_similarity_vector,
        text_similarity_vector_version: String? = this.text_similarity_vector_version,
        text_full_hash: String? = this.text_full_hash,
        overall_classification: OverallClassification? = this.overall_classification,
        url_classification_result: ClassificationResult? = this.url_classification_result,
        url_hit_info: List<UrlHitInfo> = this.url_hit_info,
        text_classification_result: ClassificationResult? = this.text_classification_result,
        text_hit_info: TextHitInfo? = this.text_hit_info,
        deeper_scan: Boolean? = this.deeper_scan,
        text_language: String? = this.text_language,
        override_blacklist: Boolean? = this.override_blacklist,
        country: String? = this.country,
        unknownFields: ByteString = this.unknownFields,
    ): GenieReport = GenieReport(guid_sha256, session_id, trace_id, text_similarity_vector,
        text_similarity_vector_version, text_full_hash, overall_classification,
        url_classification_result, url_hit_info, text_classification_result, text_hit_info,
        deeper_scan, text_language, override_blacklist, country, unknownFields)

    // Compares unknownFields first, so two reports with identical known fields but different
    // retained unknown bytes are not equal. Nullable fields compare with ==, which treats two
    // nulls as equal. url_hit_info compares element by element in order, so the same hits in a
    // different order are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenieReport) return false
        if (unknownFields != other.unknownFields) return false
        if (guid_sha256 != other.guid_sha256) return false
        if (session_id != other.session_id) return false
        if (trace_id != other.trace_id) return false
        if (text_similarity_vector != other.text_similarity_vector) return false
        if (text_similarity_vector_version != other.text_similarity_vector_version) return false
        if (text_full_hash != other.text_full_hash) return false
        if (overall_classification != other.overall_classification) return false
        if (url_classification_result != other.url_classification_result) return false
        if (url_hit_info != other.url_hit_info) return false
        if (text_classification_result != other.text_classification_result) return false
        if (text_hit_info != other.text_hit_info) return false
        if (deeper_scan != other.deeper_scan) return false
        if (text_language != other.text_language) return false
        if (override_blacklist != other.override_blacklist) return false
        if (country != other.country) return false
        return true
    }

    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose true hash is 0 is therefore recomputed on every call. Caching is sound
    // only because every field is immutable.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Calling hashCode on a nullable value gives 0 for null. For example, a running result
            // of 1 followed by a null guid_sha256 becomes 1 * 37 + 0 = 37. Int overflow wraps
            // silently, which is acceptable for a hash.
            result = result * 37 + guid_sha256.hashCode()
            result = result * 37 + session_id.hashCode()
            result = result * 37 + trace_id.hashCode()
            result = result * 37 + text_similarity_vector.hashCode()
            result = result * 37 + text_similarity_vector_version.hashCode()
            result = result * 37 + text_full_hash.hashCode()
            result = result * 37 + overall_classification.hashCode()
            result = result * 37 + url_classification_result.hashCode()
            result = result * 37 + url_hit_info.hashCode()
            result = result * 37 + text_classification_result.hashCode()
            result = result * 37 + text_hit_info.hashCode()
            result = result * 37 + deeper_scan.hashCode()
            result = result * 37 + text_language.hashCode()
            result = result * 37 + override_blacklist.hashCode()
            result = result * 37 + country.hashCode()
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are present, skipping nulls and an empty url_hit_info. A report
    // with only deeper_scan = true prints GenieReport{deeper_scan=true}, and an empty report
    // prints GenieReport{}. String fields go through sanitize, while nested messages, lists and
    // booleans use their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (guid_sha256 != null) result += """guid_sha256=${sanitize(guid_sha256)}"""
        if (session_id != null) result += """session_id=${sanitize(session_id)}"""
        if (trace_id != null) result += """trace_id=${sanitize(trace_id)}"""
        if (text_similarity_vector != null) result += """text_similarity_vector=${sanitize(text_similarity_vector)}"""
        if (text_similarity_vector_version != null) result += """text_similarity_vector_version=${sanitize(text_similarity_vector_version)}"""
        if (text_full_hash != null) result += """text_full_hash=${sanitize(text_full_hash)}"""
        if (overall_classification != null) result += """overall_classification=$overall_classification"""
        if (url_classification_result != null) result += """url_classification_result=$url_classification_result"""
        if (url_hit_info.isNotEmpty()) result += """url_hit_info=$url_hit_info"""
        if (text_classification_result != null) result += """text_classification_result=$text_classification_result"""
        if (text_hit_info != null) result += """text_hit_info=$text_hit_info"""
        if (deeper_scan != null) result += """deeper_scan=$deeper_scan"""
        if (text_language != null) result += """text_language=${sanitize(text_language)}"""
        if (override_blacklist != null) result += """override_blacklist=$override_blacklist"""
        if (country != null) result += """country=${sanitize(country)}"""
        return result.joinToString(prefix = "GenieReport{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the message, with public JVM fields that callers assign directly.
    // There are no required fields, so build() never rejects an incomplete builder.
    public class Builder : Message.Builder<GenieReport, Builder>() {
        @JvmField
        public var guid_sha256: String? = null

        @JvmField
        public var session_id: String? = null

        @JvmField
        public var trace_id: String? = null

        @JvmField
        public var text_similarity_vector: String? = null

        @JvmField
        public var text_similarity_vector_version: String? = null

        @JvmField
        public var text_full_hash: String? = null

        @JvmField
        public var overall_classification: OverallClassification? = null

        @JvmField
        public var url_classification_result: ClassificationResult? = null

        /**
         * Starts empty rather than null because the message's list is non-null. A mutable list
         * assigned here is copied by the constructor when build() runs, so later changes to it do
         * not reach reports that were already built.
         */
        @JvmField
        public var url_hit_info: List<UrlHitInfo> = emptyList()

        @JvmField
        public var text_classification_result: ClassificationResult? = null

        @JvmField
        public var text_hit_info: TextHitInfo? = null

        @JvmField
        public var deeper_scan: Boolean? = null

        @JvmField
        public var text_language: String? = null

        @JvmField
        public var override_blacklist: Boolean? = null

        @JvmField
        public var country: String? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, including those
         * carried over by newBuilder, so retained unknown fields survive a builder round trip.
         */
        public override fun build(): GenieReport = GenieReport(
            guid_sha256 = guid_sha256,
            session_id = session_id,
            trace_id = trace_id,
            text_similarity_vector = text_similarity_vector,
            text_similarity_vector_version = text_similarity_vector_version,
            text_full_hash = text_full_hash,
            overall_classification = overall_classification,
            url_classification_result = url_classification_result,
            url_hit_info = url_hit_info,
            text_classification_result = text_classification_result,
            text_hit_info = text_hit_info,
            deeper_scan = deeper_scan,
            text_language = text_language,
            override_blacklist = override_blacklist,
            country = country,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Uses length-delimited encoding because a GenieReport nested inside another message is
         * written as a length-prefixed byte block. The type URL and PROTO_2 syntax identify this
         * message to Wire, and proto2 syntax is why absent fields stay null instead of taking
         * default values.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<GenieReport> = object : ProtoAdapter<GenieReport>(
            FieldEncoding.LENGTH_DELIMITED, 
            GenieReport::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.GenieReport", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must add up exactly the bytes that encode writes, field for field. A length prefix
            // computed from this sum would be wrong if a field were added to one method and not
            // the other. encodedSizeWithTag counts 0 bytes for a null value, so absent fields cost
            // nothing, and the unknown bytes are counted at their raw size.
            public override fun encodedSize(`value`: GenieReport): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.guid_sha256)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.trace_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.text_similarity_vector)
                size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.text_similarity_vector_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.text_full_hash)
                size += OverallClassification.ADAPTER.encodedSizeWithTag(7,
                        value.overall_classification)
                size += ClassificationResult.ADAPTER.encodedSizeWithTag(8,
                        value.url_classification_result)
                // Each list element is sized as its own tag-9 record. Message elements cannot be
                // packed, so an empty list adds 0 bytes and three hits add three tagged records.
                size += UrlHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.url_hit_info)
                size += ClassificationResult.ADAPTER.encodedSizeWithTag(10,
                        value.text_classification_result)
                size += TextHitInfo.ADAPTER.encodedSizeWithTag(11, value.text_hit_info)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.deeper_scan)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.text_language)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.override_blacklist)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.country)
                return size
            }

            // Writes the known fields in ascending tag order and skips nulls. The retained unknown
            // bytes are appended last and unchanged, so a report decoded and then re-encoded still
            // carries fields this code does not understand.
            public override fun encode(writer: ProtoWriter, `value`: GenieReport) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guid_sha256)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trace_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text_similarity_vector)
                ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.text_similarity_vector_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.text_full_hash)
                OverallClassification.ADAPTER.encodeWithTag(writer, 7,
                        value.overall_classification)
                ClassificationResult.ADAPTER.encodeWithTag(writer, 8,
                        value.url_classification_result)
                UrlHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.url_hit_info)
                ClassificationResult.ADAPTER.encodeWithTag(writer, 10,
                        value.text_classification_result)
                TextHitInfo.ADAPTER.encodeWithTag(writer, 11, value.text_hit_info)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.deeper_scan)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.text_language)
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.override_blacklist)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.country)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag reads tags until the end of this message and returns the bytes that
            // readUnknownField kept. If a scalar or nested tag appears more than once, the last
            // value overwrites the earlier ones.
            public override fun decode(reader: ProtoReader): GenieReport {
                var guid_sha256: String? = null
                var session_id: String? = null
                var trace_id: String? = null
                var text_similarity_vector: String? = null
                var text_similarity_vector_version: String? = null
                var text_full_hash: String? = null
                var overall_classification: OverallClassification? = null
                var url_classification_result: ClassificationResult? = null
                // Kept mutable only while reading; the constructor call below copies it into the
                // message's immutable list.
                val url_hit_info = mutableListOf<UrlHitInfo>()
                var text_classification_result: ClassificationResult? = null
                var text_hit_info: TextHitInfo? = null
                var deeper_scan: Boolean? = null
                var text_language: String? = null
                var override_blacklist: Boolean? = null
                var country: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> guid_sha256 = ProtoAdapter.STRING.decode(reader)
                        2 -> session_id = ProtoAdapter.STRING.decode(reader)
                        3 -> trace_id = ProtoAdapter.STRING.decode(reader)
                        4 -> text_similarity_vector = ProtoAdapter.STRING.decode(reader)
                        5 -> text_similarity_vector_version = ProtoAdapter.STRING.decode(reader)
                        6 -> text_full_hash = ProtoAdapter.STRING.decode(reader)
                        7 -> overall_classification =
                                OverallClassification.ADAPTER.decode(reader)
                        8 -> url_classification_result =
                                ClassificationResult.ADAPTER.decode(reader)
                        // Each occurrence of tag 9 appends one element, so hits keep their wire
                        // order and repeats are all kept.
                        9 -> url_hit_info.add(UrlHitInfo.ADAPTER.decode(reader))
                        10 -> text_classification_result =
                                ClassificationResult.ADAPTER.decode(reader)
                        11 -> text_hit_info = TextHitInfo.ADAPTER.decode(reader)
                        12 -> deeper_scan = ProtoAdapter.BOOL.decode(reader)
                        13 -> text_language = ProtoAdapter.STRING.decode(reader)
                        14 -> override_blacklist = ProtoAdapter.BOOL.decode(reader)
                        15 -> country = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenieReport(
                    guid_sha256 = guid_sha256,
                    session_id = session_id,
                    trace_id = trace_id,
                    text_similarity_vector = text_similarity_vector,
                    text_similarity_vector_version = text_similarity_vector_version,
                    text_full_hash = text_full_hash,
                    overall_classification = overall_classification,
                    url_classification_result = url_classification_result,
                    url_hit_info = url_hit_info,
                    text_classification_result = text_classification_result,
                    text_hit_info = text_hit_info,
                    deeper_scan = deeper_scan,
                    text_language = text_language,
                    override_blacklist = override_blacklist,
                    country = country,
                    unknownFields = unknownFields
                )
            }

            // Only nested message fields are passed to their own adapters' redact, recursively,
            // and the hit list is redacted element by element. The string and boolean fields are
            // copied unchanged. The unknown bytes are cleared because their contents cannot be
            // inspected here.
            public override fun redact(`value`: GenieReport): GenieReport = value.copy(
                overall_classification = value.overall_classification?.let(OverallClassification.ADAPTER::redact),
                url_classification_result = value.url_classification_result?.let(ClassificationResult.ADAPTER::redact),
                url_hit_info = value.url_hit_info.redactElements(UrlHitInfo.ADAPTER),
                text_classification_result = value.text_classification_result?.let(ClassificationResult.ADAPTER::redact),
                text_hit_info = value.text_hit_info?.let(TextHitInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version id at 0, so serialized forms are not tied to an id
         * computed from the class layout.
         */
        private const val serialVersionUID: Long = 0L
    }
}
