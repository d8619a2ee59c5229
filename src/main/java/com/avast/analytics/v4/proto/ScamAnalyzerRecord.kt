/*
 * Defines an immutable proto2 record made of eleven optional singular sub-values, three repeated
 * hit lists and one more optional message, together with the Wire ProtoAdapter that converts it to
 * and from bytes. The constructor, copy and Builder.build all end in the primary constructor, so
 * the three lists are always stored through immutableCopyOf. ADAPTER.encode writes fields in
 * ascending tag order and then any retained unknown bytes. ADAPTER.decode accepts tags in any
 * order and keeps unrecognized tags and unmatched enum numbers in unknownFields, so they survive a
 * decode and re-encode. equals, hashCode and toString all cover every field, and hashCode caches
 * its result in the Message base class.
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
import okio.ByteString

/**
 * Singular fields are nullable and default to null, which means absent on the wire. The three list
 * parameters are plain constructor parameters, not properties, because the class body turns them
 * into the stored fields. The tag numbers in these annotations must match the ones used in
 * ADAPTER. Changing a tag makes existing encoded data decode into a different field or into
 * unknownFields.
 */
class ScamAnalyzerRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
    )
    @JvmField
    val identity: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
    )
    @JvmField
    val geo: Geo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
    )
    @JvmField
    val installation: Installation? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
    )
    @JvmField
    val shepherd: Shepherd? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.v4.proto.MessagingPlatform#ADAPTER",
    )
    @JvmField
    val messaging_platform: MessagingPlatform? = null,
    @field:WireField(
        tag = 100,
        adapter = "com.avast.analytics.v4.proto.ScamAnalyzerProduct#ADAPTER",
    )
    @JvmField
    val data_source: ScamAnalyzerProduct? = null,
    @field:WireField(
        tag = 101,
        adapter = "com.avast.analytics.v4.proto.ScamAnalyzerReport#ADAPTER",
    )
    @JvmField
    val common_report: ScamAnalyzerReport? = null,
    text_reports: List<CommonHitInfo> = emptyList(),
    url_reports: List<CommonHitInfo> = emptyList(),
    video_reports: List<VideoHitInfo> = emptyList(),
    @field:WireField(
        tag = 204,
        adapter = "com.avast.analytics.v4.proto.MessageScamScore#ADAPTER",
    )
    @JvmField
    val message_scam_score: MessageScamScore? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScamAnalyzerRecord, ScamAnalyzerRecord.Builder>(ADAPTER, unknownFields) {
    // Repeated field with tag 200. encode writes each element as its own tag-200 entry, and an
    // empty list writes nothing at all.
    @field:WireField(
        tag = 200,
        adapter = "com.avast.analytics.v4.proto.CommonHitInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val text_reports: List<CommonHitInfo> = immutableCopyOf("text_reports", text_reports)

    // Uses the same element type as text_reports, so tag 201 is the only thing that keeps these
    // entries out of text_reports on decode.
    @field:WireField(
        tag = 201,
        adapter = "com.avast.analytics.v4.proto.CommonHitInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val url_reports: List<CommonHitInfo> = immutableCopyOf("url_reports", url_reports)

    // Tag 203 is not declared in this message, so decode stores a tag-203 entry in unknownFields.
    @field:WireField(
        tag = 202,
        adapter = "com.avast.analytics.v4.proto.VideoHitInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val video_reports: List<VideoHitInfo> = immutableCopyOf("video_reports", video_reports)

    // Puts every field and the retained unknown bytes into a fresh Builder, so calling build() on
    // an untouched builder gives a record equal to this one. The lists are handed over as they
    // are, and the builder replaces them by assignment instead of mutating them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        builder.shepherd = shepherd
        builder.messaging_platform = messaging_platform
        builder.data_source = data_source
        builder.common_report = common_report
        builder.text_reports = text_reports
        builder.url_reports = url_reports
        builder.video_reports = video_reports
        builder.message_scam_score = message_scam_score
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so record.copy(geo = null) changes only geo.
    // The result goes through the primary constructor, so the lists pass through immutableCopyOf
    // again. redact relies on these defaults to keep the fields it does not name.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        messaging_platform: MessagingPlatform? = this.messaging_platform,
        data_source: ScamAnalyzerProduct? = this.data_source,
        common_report: ScamAnalyzerReport? = this.common_report,
        text_reports: List<CommonHitInfo> = this.text_reports,
        url_reports: List<CommonHitInfo> = this.url_reports,
        video_reports: List<VideoHitInfo> = this.video_reports,
        message_scam_score: MessageScamScore? = this.message_scam_score,
        unknownFields: ByteString = this.unknownFields
    ): ScamAnalyzerRecord =
            ScamAnalyzerRecord(event, identity, product, platform, geo, installation, license,
            shepherd, messaging_platform, data_source, common_report, text_reports, url_reports,
            video_reports, message_scam_score, unknownFields)

    // Compares unknownFields first and then every field with ==. Lists therefore match only when
    // they hold equal elements in the same order. Two records that differ only in retained unknown
    // bytes are not equal, which matches hashCode because hashCode also includes those bytes.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScamAnalyzerRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (shepherd != other.shepherd) return false
        if (messaging_platform != other.messaging_platform) return false
        if (data_source != other.data_source) return false
        if (common_report != other.common_report) return false
        if (text_reports != other.text_reports) return false
        if (url_reports != other.url_reports) return false
        if (video_reports != other.video_reports) return false
        if (message_scam_score != other.message_scam_score) return false
        return true
    }

    // A cached value of 0 means the hash has not been computed yet. The hash starts from the
    // unknownFields hash and folds in each field as result * 37 + fieldHash, using 0 for a null
    // field. For example, a running result of 2 and an event hash of 5 give 2 * 37 + 5 = 79. Int
    // overflow wraps silently. A record whose final hash is exactly 0 is recomputed on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (shepherd?.hashCode() ?: 0)
            result = result * 37 + (messaging_platform?.hashCode() ?: 0)
            result = result * 37 + (data_source?.hashCode() ?: 0)
            result = result * 37 + (common_report?.hashCode() ?: 0)
            result = result * 37 + text_reports.hashCode()
            result = result * 37 + url_reports.hashCode()
            result = result * 37 + video_reports.hashCode()
            result = result * 37 + (message_scam_score?.hashCode() ?: 0)
            // The cached value can be reused because no field can change after construction.
            super.hashCode = result
        }
        return result
    }

    // Prints only the fields that are set. Null singular fields and empty lists are left out, so a
    // record with nothing set prints as ScamAnalyzerRecord{}. unknownFields are never included in
    // the output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (shepherd != null) result += """shepherd=$shepherd"""
        if (messaging_platform != null) result += """messaging_platform=$messaging_platform"""
        if (data_source != null) result += """data_source=$data_source"""
        if (common_report != null) result += """common_report=$common_report"""
        if (text_reports.isNotEmpty()) result += """text_reports=$text_reports"""
        if (url_reports.isNotEmpty()) result += """url_reports=$url_reports"""
        if (video_reports.isNotEmpty()) result += """video_reports=$video_reports"""
        if (message_scam_score != null) result += """message_scam_score=$message_scam_score"""
        return result.joinToString(prefix = "ScamAnalyzerRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the record. Its fields use the same defaults as the constructor, and
    // build() feeds them into it.
    class Builder : Message.Builder<ScamAnalyzerRecord, Builder>() {
        @JvmField
        var event: Event? = null

        @JvmField
        var identity: Identity? = null

        @JvmField
        var product: Product? = null

        @JvmField
        var platform: Platform? = null

        @JvmField
        var geo: Geo? = null

        @JvmField
        var installation: Installation? = null

        @JvmField
        var license: License? = null

        @JvmField
        var shepherd: Shepherd? = null

        @JvmField
        var messaging_platform: MessagingPlatform? = null

        @JvmField
        var data_source: ScamAnalyzerProduct? = null

        @JvmField
        var common_report: ScamAnalyzerReport? = null

        /**
         * The field type is a read-only List, so elements are added by assigning a new list, not
         * by calling add.
         */
        @JvmField
        var text_reports: List<CommonHitInfo> = emptyList()

        @JvmField
        var url_reports: List<CommonHitInfo> = emptyList()

        @JvmField
        var video_reports: List<VideoHitInfo> = emptyList()

        @JvmField
        var message_scam_score: MessageScamScore? = null

        /**
         * Passes the current field values, plus any bytes added through addUnknownFields, to the
         * primary constructor. The lists are stored through immutableCopyOf just as in direct
         * construction.
         */
        override fun build(): ScamAnalyzerRecord =
                ScamAnalyzerRecord(
            event, identity, product, platform, geo, installation, license, shepherd,
            messaging_platform, data_source, common_report, text_reports, url_reports, video_reports,
            message_scam_score, buildUnknownFields())
    }

    companion object {
        /**
         * Fixed Java serialization version id for this class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Shared adapter, referenced by name in the WireField annotations of any message that
         * contains this one and passed to the Message base class. LENGTH_DELIMITED is how a
         * message value is framed when it is nested in another message. The string is the type URL
         * that identifies this type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ScamAnalyzerRecord> = object : ProtoAdapter<ScamAnalyzerRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScamAnalyzerRecord::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.ScamAnalyzerRecord", 
        Syntax.PROTO_2, 
        null
      ) {
            // Must return exactly the number of bytes that encode writes, because an enclosing
            // message uses this number as the length prefix. Absent singular fields and empty
            // lists add 0, and unknownFields add their raw byte length.
            override fun encodedSize(value: ScamAnalyzerRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
                size += MessagingPlatform.ADAPTER.encodedSizeWithTag(9, value.messaging_platform)
                size += ScamAnalyzerProduct.ADAPTER.encodedSizeWithTag(100, value.data_source)
                size += ScamAnalyzerReport.ADAPTER.encodedSizeWithTag(101, value.common_report)
                // asRepeated sizes each element with its own tag and length prefix, which matches
                // the per-element writes in encode.
                size += CommonHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(200, value.text_reports)
                size += CommonHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(201, value.url_reports)
                size += VideoHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(202, value.video_reports)
                size += MessageScamScore.ADAPTER.encodedSizeWithTag(204, value.message_scam_score)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields unchanged at the end,
            // so unknown data kept by decode is written back out.
            override fun encode(writer: ProtoWriter, value: ScamAnalyzerRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                MessagingPlatform.ADAPTER.encodeWithTag(writer, 9, value.messaging_platform)
                ScamAnalyzerProduct.ADAPTER.encodeWithTag(writer, 100, value.data_source)
                ScamAnalyzerReport.ADAPTER.encodeWithTag(writer, 101, value.common_report)
                CommonHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 200, value.text_reports)
                CommonHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 201, value.url_reports)
                VideoHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 202, value.video_reports)
                MessageScamScore.ADAPTER.encodeWithTag(writer, 204, value.message_scam_score)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts at its absent value and is filled as tags arrive, in whatever
            // order the input uses. Each singular branch assigns, so a tag that appears twice
            // keeps only the later value. Repeated tags append their elements in input order.
            override fun decode(reader: ProtoReader): ScamAnalyzerRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var messaging_platform: MessagingPlatform? = null
                var data_source: ScamAnalyzerProduct? = null
                var common_report: ScamAnalyzerReport? = null
                val text_reports = mutableListOf<CommonHitInfo>()
                val url_reports = mutableListOf<CommonHitInfo>()
                val video_reports = mutableListOf<VideoHitInfo>()
                var message_scam_score: MessageScamScore? = null
                // forEachTag runs the block once per field and returns the bytes recorded as
                // unknown, whether they came from readUnknownField or from addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> event = Event.ADAPTER.decode(reader)
                    2 -> identity = Identity.ADAPTER.decode(reader)
                    3 -> product = Product.ADAPTER.decode(reader)
                    4 -> platform = Platform.ADAPTER.decode(reader)
                    5 -> geo = Geo.ADAPTER.decode(reader)
                    6 -> installation = Installation.ADAPTER.decode(reader)
                    7 -> license = License.ADAPTER.decode(reader)
                    8 -> shepherd = Shepherd.ADAPTER.decode(reader)
                    // The catch shows that tags 9 and 100 hold enums. A number with no matching
                    // constant leaves the field null and is recorded again as a varint unknown
                    // field under the same tag, so re-encoding still carries it.
                    9 -> try {
                      messaging_platform = MessagingPlatform.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // Handles an unmatched data_source number the same way as tag 9.
                    100 -> try {
                      data_source = ScamAnalyzerProduct.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    101 -> common_report = ScamAnalyzerReport.ADAPTER.decode(reader)
                    // Each tag-200 entry decodes a single element. The mutable list built here
                    // goes to the constructor, which stores it through immutableCopyOf.
                    200 -> text_reports.add(CommonHitInfo.ADAPTER.decode(reader))
                    201 -> url_reports.add(CommonHitInfo.ADAPTER.decode(reader))
                    202 -> video_reports.add(VideoHitInfo.ADAPTER.decode(reader))
                    204 -> message_scam_score = MessageScamScore.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                // Named arguments tie each local to its parameter. Construction follows the same
                // path as build(), so decoded and built records are handled alike.
                return ScamAnalyzerRecord(
                  event = event,
                  identity = identity,
                  product = product,
                  platform = platform,
                  geo = geo,
                  installation = installation,
                  license = license,
                  shepherd = shepherd,
                  messaging_platform = messaging_platform,
                  data_source = data_source,
                  common_report = common_report,
                  text_reports = text_reports,
                  url_reports = url_reports,
                  video_reports = video_reports,
                  message_scam_score = message_scam_score,
                  unknownFields = unknownFields
                )
            }

            // Replaces each set sub-message, and every element of each list, with its adapter's
            // redacted form, and drops unknownFields entirely. messaging_platform and data_source
            // are not passed, so copy keeps their current values.
            override fun redact(value: ScamAnalyzerRecord): ScamAnalyzerRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                common_report = value.common_report?.let(ScamAnalyzerReport.ADAPTER::redact),
                text_reports = value.text_reports.redactElements(CommonHitInfo.ADAPTER),
                url_reports = value.url_reports.redactElements(CommonHitInfo.ADAPTER),
                video_reports = value.video_reports.redactElements(VideoHitInfo.ADAPTER),
                message_scam_score = value.message_scam_score?.let(MessageScamScore.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
              )
          }
    }
}
