/*
 * Holds one URL record as an immutable proto2 message and converts it to and from the protobuf
 * wire format with Wire. The constructor stores four required fields, a set of optional strings
 * and nested messages, and three repeated lists. Each list is copied into an immutable list when
 * the object is built. Builder collects values in mutable, nullable fields and checks the required
 * ones in build(). The companion ADAPTER computes sizes, writes fields in tag order, and decodes
 * by tag while keeping fields it does not recognise as raw bytes. Those bytes are written back on
 * encode, so unknown data survives a decode and re-encode.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every instance is immutable. Required fields are non-null Kotlin types, so a RefinedUrl cannot
 * exist without them. Optional fields default to null, and the repeated ones default to empty
 * lists. unknownFields carries undecoded bytes from a previous decode and defaults to empty.
 */
class RefinedUrl(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    @JvmField
    val url: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED
    )
    @JvmField
    val insertion_time: Long,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    @JvmField
    val message_id: String,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    @JvmField
    val source_name: String,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_geo: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_geo_country: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_isp: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_platform: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.payload.urlrefinery.NormalizedUrl#ADAPTER"
    )
    @JvmField
    val normalized_url: NormalizedUrl? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.payload.urlrefinery.Connection#ADAPTER"
    )
    @JvmField
    val connection: Connection? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.payload.urlrefinery.VPS#ADAPTER"
    )
    @JvmField
    val vps: VPS? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.payload.urlrefinery.TPA#ADAPTER"
    )
    @JvmField
    val info_tpa: TPA? = null,
    info_dh: List<DirtyHydra> = listOf(),
    @field:WireField(
        tag = 14,
        adapter = "com.avast.analytics.payload.urlrefinery.ODP#ADAPTER"
    )
    @JvmField
    val info_odp: ODP? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.payload.urlrefinery.File2Url#ADAPTER"
    )
    @JvmField
    val info_f2u: File2Url? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.avast.analytics.payload.urlrefinery.DynamicAnalysis#ADAPTER"
    )
    @JvmField
    val info_dyna: DynamicAnalysis? = null,
    detections: List<Detection> = listOf(),
    brands: List<String> = listOf(),
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val batch_id: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val comment: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.avast.analytics.payload.urlrefinery.VirusTotal#ADAPTER"
    )
    @JvmField
    val info_vt: VirusTotal? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RefinedUrl, RefinedUrl.Builder>(ADAPTER, unknownFields) {
    // The repeated fields come in as plain constructor parameters and are annotated here, on body
    // properties, because each one must be copied before it is stored.
    @field:WireField(
        tag = 13,
        adapter = "com.avast.analytics.payload.urlrefinery.DirtyHydra#ADAPTER",
        label = WireField.Label.REPEATED
    )
    // immutableCopyOf stores a read-only copy under the field name, so later changes to the
    // caller's list do not reach this message.
    @JvmField
    val info_dh: List<DirtyHydra> = immutableCopyOf("info_dh", info_dh)

    // Tag 17 is repeated like tag 13. Tags must stay unique and unchanged across all fields, or
    // data already encoded will decode into the wrong field.
    @field:WireField(
        tag = 17,
        adapter = "com.avast.analytics.payload.urlrefinery.Detection#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val detections: List<Detection> = immutableCopyOf("detections", detections)

    // The brand strings at tag 18 are repeated like the other lists, and each is written as its
    // own tagged entry on the wire.
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val brands: List<String> = immutableCopyOf("brands", brands)

    // Copies every field, including the unknown bytes, into a fresh Builder so a caller can change
    // a few values and build again. The lists are shared, which is harmless because the stored
    // lists are read-only.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.insertionTime = insertion_time
        builder.messageId = message_id
        builder.sourceName = source_name
        builder.sourceGeo = source_geo
        builder.sourceGeoCountry = source_geo_country
        builder.sourceIsp = source_isp
        builder.sourcePlatform = source_platform
        builder.normalizedUrl = normalized_url
        builder.connection = connection
        builder.vps = vps
        builder.infoTpa = info_tpa
        builder.infoDh = info_dh
        builder.infoOdp = info_odp
        builder.infoF2u = info_f2u
        builder.infoDyna = info_dyna
        builder.detections = detections
        builder.brands = brands
        builder.batchId = batch_id
        builder.comment = comment
        builder.infoVt = info_vt
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(comment = "x") changes one field and
    // keeps the rest. The result goes back through the constructor, so new lists are copied into
    // read-only form again.
    fun copy(
        url: String = this.url,
        insertion_time: Long = this.insertion_time,
        message_id: String = this.message_id,
        source_name: String = this.source_name,
        source_geo: String? = this.source_geo,
        source_geo_country: String? = this.source_geo_country,
        source_isp: String? = this.source_isp,
        source_platform: String? = this.source_platform,
        normalized_url: NormalizedUrl? = this.normalized_url,
        connection: Connection? = this.connection,
        vps: VPS? = this.vps,
        info_tpa: TPA? = this.info_tpa,
        info_dh: List<DirtyHydra> = this.info_dh,
        info_odp: ODP? = this.info_odp,
        info_f2u: File2Url? = this.info_f2u,
        info_dyna: DynamicAnalysis? = this.info_dyna,
        detections: List<Detection> = this.detections,
        brands: List<String> = this.brands,
        batch_id: String? = this.batch_id,
        comment: String? = this.comment,
        info_vt: VirusTotal? = this.info_vt,
        unknownFields: ByteString = this.unknownFields
    ): RefinedUrl = RefinedUrl(url, insertion_time, message_id, source_name, source_geo,
            source_geo_country, source_isp, source_platform, normalized_url, connection, vps,
            info_tpa, info_dh, info_odp, info_f2u, info_dyna, detections, brands, batch_id, comment,
            info_vt, unknownFields)

    // Equal only when every field matches, unknownFields included. Two records with the same known
    // fields but different leftover bytes are therefore not equal. Lists and nested messages
    // compare by their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RefinedUrl) return false
        // Unknown bytes are compared first. Because the raw wire bytes differ, a decoded message
        // that carried extra fields differs from a freshly built one.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (insertion_time != other.insertion_time) return false
        if (message_id != other.message_id) return false
        if (source_name != other.source_name) return false
        if (source_geo != other.source_geo) return false
        if (source_geo_country != other.source_geo_country) return false
        if (source_isp != other.source_isp) return false
        if (source_platform != other.source_platform) return false
        if (normalized_url != other.normalized_url) return false
        if (connection != other.connection) return false
        if (vps != other.vps) return false
        if (info_tpa != other.info_tpa) return false
        if (info_dh != other.info_dh) return false
        if (info_odp != other.info_odp) return false
        if (info_f2u != other.info_f2u) return false
        if (info_dyna != other.info_dyna) return false
        if (detections != other.detections) return false
        if (brands != other.brands) return false
        if (batch_id != other.batch_id) return false
        if (comment != other.comment) return false
        if (info_vt != other.info_vt) return false
        return true
    }

    // Uses the usual 37-multiplier fold over every field that equals compares, so equal messages
    // always hash alike.
    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message. Zero means not yet computed.
        var result = hashCode
        // A sum that happens to come out as zero is never cached, so that message is rehashed on
        // every call. The result is still correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash. With a running result of
            // 2 and a url hash of 5, the step gives 2 * 37 + 5 = 79. Int overflow simply wraps.
            result = result * 37 + url.hashCode()
            result = result * 37 + insertion_time.hashCode()
            result = result * 37 + message_id.hashCode()
            result = result * 37 + source_name.hashCode()
            // A missing optional field adds 0, so null and absent hash the same.
            result = result * 37 + (source_geo?.hashCode() ?: 0)
            result = result * 37 + (source_geo_country?.hashCode() ?: 0)
            result = result * 37 + (source_isp?.hashCode() ?: 0)
            result = result * 37 + (source_platform?.hashCode() ?: 0)
            result = result * 37 + (normalized_url?.hashCode() ?: 0)
            result = result * 37 + (connection?.hashCode() ?: 0)
            result = result * 37 + (vps?.hashCode() ?: 0)
            result = result * 37 + (info_tpa?.hashCode() ?: 0)
            // Lists hash by content, and an empty list adds a fixed value of its own.
            result = result * 37 + info_dh.hashCode()
            result = result * 37 + (info_odp?.hashCode() ?: 0)
            result = result * 37 + (info_f2u?.hashCode() ?: 0)
            result = result * 37 + (info_dyna?.hashCode() ?: 0)
            result = result * 37 + detections.hashCode()
            result = result * 37 + brands.hashCode()
            result = result * 37 + (batch_id?.hashCode() ?: 0)
            result = result * 37 + (comment?.hashCode() ?: 0)
            result = result * 37 + (info_vt?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builds a readable dump of the form RefinedUrl{url=..., insertion_time=..., ...}. Required
    // fields always appear. Optional fields appear only when non-null, and lists only when
    // non-empty.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values go through sanitize, so separators or braces inside a value do not blur
        // the field boundaries in the output.
        result += """url=${sanitize(url)}"""
        result += """insertion_time=$insertion_time"""
        result += """message_id=${sanitize(message_id)}"""
        result += """source_name=${sanitize(source_name)}"""
        if (source_geo != null) {
            result += """source_geo=${sanitize(source_geo)}"""
        }
        if (source_geo_country != null) {
            result += """source_geo_country=${sanitize(source_geo_country)}"""
        }
        if (source_isp != null) {
            result += """source_isp=${sanitize(source_isp)}"""
        }
        if (source_platform != null) {
            result += """source_platform=${sanitize(source_platform)}"""
        }
        if (normalized_url != null) {
            // Nested messages are printed through their own toString, which nests their braces
            // inside this one.
            result += """normalized_url=$normalized_url"""
        }
        if (connection != null) {
            result += """connection=$connection"""
        }
        if (vps != null) {
            result += """vps=$vps"""
        }
        if (info_tpa != null) {
            result += """info_tpa=$info_tpa"""
        }
        // An empty list is treated as absent and left out, just like a null optional.
        if (info_dh.isNotEmpty()) {
            result += """info_dh=$info_dh"""
        }
        if (info_odp != null) {
            result += """info_odp=$info_odp"""
        }
        if (info_f2u != null) {
            result += """info_f2u=$info_f2u"""
        }
        if (info_dyna != null) {
            result += """info_dyna=$info_dyna"""
        }
        if (detections.isNotEmpty()) {
            result += """detections=$detections"""
        }
        if (brands.isNotEmpty()) {
            // The whole list of brand strings is passed to sanitize at once.
            result += """brands=${sanitize(brands)}"""
        }
        if (batch_id != null) {
            result += """batch_id=${sanitize(batch_id)}"""
        }
        if (comment != null) {
            result += """comment=${sanitize(comment)}"""
        }
        if (info_vt != null) {
            result += """info_vt=$info_vt"""
        }
        // Entries are joined with ", " in tag order inside the message name and braces.
        return result.joinToString(prefix = "RefinedUrl{", separator = ", ", postfix = "}")
    }

    // A mutable counterpart of the message. The required fields are nullable here so they can be
    // filled in any order, and build() checks them.
    class Builder : Message.Builder<RefinedUrl, Builder>() {
        /**
         * Required. build() throws if this is still null.
         */
        @JvmField
        var url: String? = null

        /**
         * Required. Boxed Long so that "unset" can be told apart from 0.
         */
        @JvmField
        var insertionTime: Long? = null

        @JvmField
        var messageId: String? = null

        @JvmField
        var sourceName: String? = null

        @JvmField
        var sourceGeo: String? = null

        @JvmField
        var sourceGeoCountry: String? = null

        @JvmField
        var sourceIsp: String? = null

        @JvmField
        var sourcePlatform: String? = null

        @JvmField
        var normalizedUrl: NormalizedUrl? = null

        @JvmField
        var connection: Connection? = null

        @JvmField
        var vps: VPS? = null

        @JvmField
        var infoTpa: TPA? = null

        /**
         * Repeated fields hold a whole list. Assigning a new list replaces the old one, and
         * nothing is appended.
         */
        @JvmField
        var infoDh: List<DirtyHydra> = listOf()

        @JvmField
        var infoOdp: ODP? = null

        @JvmField
        var infoF2u: File2Url? = null

        @JvmField
        var infoDyna: DynamicAnalysis? = null

        @JvmField
        var detections: List<Detection> = listOf()

        @JvmField
        var brands: List<String> = listOf()

        @JvmField
        var batchId: String? = null

        @JvmField
        var comment: String? = null

        @JvmField
        var infoVt: VirusTotal? = null

        /**
         * Fails on the first missing required field in the order url, insertion_time, message_id,
         * source_name, throwing the exception from missingRequiredFields. Optional fields pass
         * through as they are, and buildUnknownFields supplies any bytes added with
         * addUnknownFields.
         */
        override fun build(): RefinedUrl {
            return RefinedUrl(
                    url = url ?: throw missingRequiredFields(url, "url"),
                    insertion_time = insertionTime ?: throw
                            missingRequiredFields(insertionTime, "insertion_time"),
                    message_id = messageId ?: throw missingRequiredFields(messageId, "message_id"),
                    source_name = sourceName ?: throw missingRequiredFields(sourceName,
                            "source_name"),
                    source_geo = sourceGeo,
                    source_geo_country = sourceGeoCountry,
                    source_isp = sourceIsp,
                    source_platform = sourcePlatform,
                    normalized_url = normalizedUrl,
                    connection = connection,
                    vps = vps,
                    info_tpa = infoTpa,
                    info_dh = infoDh,
                    info_odp = infoOdp,
                    info_f2u = infoF2u,
                    info_dyna = infoDyna,
                    detections = detections,
                    brands = brands,
                    batch_id = batchId,
                    comment = comment,
                    info_vt = infoVt,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    // Holds the single ProtoAdapter that the Message base class and every nested reference to
    // RefinedUrl use for serialisation.
    companion object {
        /**
         * Set up as a length-delimited proto2 message, with the type URL string that names this
         * message when it is packed inside other messages.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RefinedUrl> = object : ProtoAdapter<RefinedUrl>(
            FieldEncoding.LENGTH_DELIMITED,
            RefinedUrl::class,
            "type.googleapis.com/com.avast.analytics.payload.urlrefinery.RefinedUrl",
            PROTO_2,
            null
        ) {
            // The result must match exactly what encode writes, because the writer sizes a nested
            // message before writing its bytes. Any field added to encode must be added here too.
            override fun encodedSize(value: RefinedUrl): Int {
                // Starts from the raw unknown bytes, since encode writes them back verbatim.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.insertion_time)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.source_name)
                // For an optional field that is null, encodedSizeWithTag adds 0, so a missing
                // value costs no bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.source_geo)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.source_geo_country)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.source_isp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.source_platform)
                size += NormalizedUrl.ADAPTER.encodedSizeWithTag(9, value.normalized_url)
                size += Connection.ADAPTER.encodedSizeWithTag(10, value.connection)
                size += VPS.ADAPTER.encodedSizeWithTag(11, value.vps)
                size += TPA.ADAPTER.encodedSizeWithTag(12, value.info_tpa)
                // Repeated message fields count one tag and length prefix per element, with
                // nothing for an empty list.
                size += DirtyHydra.ADAPTER.asRepeated().encodedSizeWithTag(13, value.info_dh)
                size += ODP.ADAPTER.encodedSizeWithTag(14, value.info_odp)
                size += File2Url.ADAPTER.encodedSizeWithTag(15, value.info_f2u)
                size += DynamicAnalysis.ADAPTER.encodedSizeWithTag(16, value.info_dyna)
                size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(17, value.detections)
                // Strings cannot be packed, so each brand counts as its own tagged entry.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.brands)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.batch_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.comment)
                size += VirusTotal.ADAPTER.encodedSizeWithTag(21, value.info_vt)
                return size
            }

            // Writes the fields in ascending tag order. Null optionals and empty lists produce no
            // bytes at all. Required fields are always written, because the constructor guarantees
            // they are non-null.
            override fun encode(writer: ProtoWriter, value: RefinedUrl) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.insertion_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source_geo)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_geo_country)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.source_isp)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.source_platform)
                NormalizedUrl.ADAPTER.encodeWithTag(writer, 9, value.normalized_url)
                Connection.ADAPTER.encodeWithTag(writer, 10, value.connection)
                VPS.ADAPTER.encodeWithTag(writer, 11, value.vps)
                TPA.ADAPTER.encodeWithTag(writer, 12, value.info_tpa)
                // Writes each DirtyHydra as a separate tag-13 record, in list order.
                DirtyHydra.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.info_dh)
                ODP.ADAPTER.encodeWithTag(writer, 14, value.info_odp)
                File2Url.ADAPTER.encodeWithTag(writer, 15, value.info_f2u)
                DynamicAnalysis.ADAPTER.encodeWithTag(writer, 16, value.info_dyna)
                Detection.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.detections)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.brands)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.batch_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.comment)
                VirusTotal.ADAPTER.encodeWithTag(writer, 21, value.info_vt)
                // Unknown bytes go last, after every known field, so a message with extra fields
                // keeps them across a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            // Reads the tagged fields in any order into local holders, then builds the message. If
            // a singular field appears more than once, the last value wins. Each occurrence of a
            // repeated tag appends one element.
            override fun decode(reader: ProtoReader): RefinedUrl {
                var url: String? = null
                var insertion_time: Long? = null
                var message_id: String? = null
                var source_name: String? = null
                var source_geo: String? = null
                var source_geo_country: String? = null
                var source_isp: String? = null
                var source_platform: String? = null
                var normalized_url: NormalizedUrl? = null
                var connection: Connection? = null
                var vps: VPS? = null
                var info_tpa: TPA? = null
                // Lists start empty rather than null, so an encoding without tag 13 decodes to an
                // empty info_dh.
                val info_dh = mutableListOf<DirtyHydra>()
                var info_odp: ODP? = null
                var info_f2u: File2Url? = null
                var info_dyna: DynamicAnalysis? = null
                val detections = mutableListOf<Detection>()
                val brands = mutableListOf<String>()
                var batch_id: String? = null
                var comment: String? = null
                var info_vt: VirusTotal? = null
                // forEachTag runs the block once per field and returns the unknown fields that
                // readUnknownField collected as one ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> insertion_time = ProtoAdapter.INT64.decode(reader)
                        3 -> message_id = ProtoAdapter.STRING.decode(reader)
                        4 -> source_name = ProtoAdapter.STRING.decode(reader)
                        5 -> source_geo = ProtoAdapter.STRING.decode(reader)
                        6 -> source_geo_country = ProtoAdapter.STRING.decode(reader)
                        7 -> source_isp = ProtoAdapter.STRING.decode(reader)
                        8 -> source_platform = ProtoAdapter.STRING.decode(reader)
                        9 -> normalized_url = NormalizedUrl.ADAPTER.decode(reader)
                        10 -> connection = Connection.ADAPTER.decode(reader)
                        11 -> vps = VPS.ADAPTER.decode(reader)
                        12 -> info_tpa = TPA.ADAPTER.decode(reader)
                        // One element is appended per occurrence. Three tag-13 records in the
                        // input give a list of size 3, in input order.
                        13 -> info_dh.add(DirtyHydra.ADAPTER.decode(reader))
                        14 -> info_odp = ODP.ADAPTER.decode(reader)
                        15 -> info_f2u = File2Url.ADAPTER.decode(reader)
                        16 -> info_dyna = DynamicAnalysis.ADAPTER.decode(reader)
                        17 -> detections.add(Detection.ADAPTER.decode(reader))
                        // Brand strings are appended in the order they were read.
                        18 -> brands.add(ProtoAdapter.STRING.decode(reader))
                        19 -> batch_id = ProtoAdapter.STRING.decode(reader)
                        20 -> comment = ProtoAdapter.STRING.decode(reader)
                        21 -> info_vt = VirusTotal.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The required-field check runs only after the whole input has been read. A
                // message missing url fails here even if every other field decoded fine.
                return RefinedUrl(
                        url = url ?: throw missingRequiredFields(url, "url"),
                        insertion_time = insertion_time ?: throw
                                missingRequiredFields(insertion_time, "insertion_time"),
                        message_id = message_id ?: throw missingRequiredFields(message_id,
                                "message_id"),
                        source_name = source_name ?: throw missingRequiredFields(source_name,
                                "source_name"),
                        source_geo = source_geo,
                        source_geo_country = source_geo_country,
                        source_isp = source_isp,
                        source_platform = source_platform,
                        normalized_url = normalized_url,
                        connection = connection,
                        vps = vps,
                        info_tpa = info_tpa,
                        info_dh = info_dh,
                        info_odp = info_odp,
                        info_f2u = info_f2u,
                        info_dyna = info_dyna,
                        detections = detections,
                        brands = brands,
                        batch_id = batch_id,
                        comment = comment,
                        info_vt = info_vt,
                        unknownFields = unknownFields
                )
            }

            // Returns a copy in which every nested message, and every element of the repeated
            // message lists, is passed through its own adapter's redact. The unknown bytes are
            // dropped. The strings, the long and brands stay unchanged, since none of those fields
            // is marked as redacted.
            override fun redact(value: RefinedUrl): RefinedUrl = value.copy(
                    normalized_url = value.normalized_url?.let(NormalizedUrl.ADAPTER::redact),
                    connection = value.connection?.let(Connection.ADAPTER::redact),
                    vps = value.vps?.let(VPS.ADAPTER::redact),
                    info_tpa = value.info_tpa?.let(TPA.ADAPTER::redact),
                    info_dh = value.info_dh.redactElements(DirtyHydra.ADAPTER),
                    info_odp = value.info_odp?.let(ODP.ADAPTER::redact),
                    info_f2u = value.info_f2u?.let(File2Url.ADAPTER::redact),
                    info_dyna = value.info_dyna?.let(DynamicAnalysis.ADAPTER::redact),
                    detections = value.detections.redactElements(Detection.ADAPTER),
                    info_vt = value.info_vt?.let(VirusTotal.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization version of this message class at zero.
         */
        private const val serialVersionUID: Long = 0L
    }
}
