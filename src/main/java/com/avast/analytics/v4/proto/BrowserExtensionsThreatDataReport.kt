/*
 * Models a proto2 report with seven optional or repeated fields and converts it to and from the
 * protobuf wire format through the Wire runtime. Callers create instances through the constructor,
 * copy or Builder, and every path ends in the primary constructor, which turns the three list
 * arguments into immutable copies. The companion ADAPTER writes fields in tag order and then
 * appends the unrecognized bytes kept in unknownFields, so fields from a newer schema survive a
 * decode and re-encode. Equality, hashing and toString all read the same seven fields plus
 * unknownFields.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Tags 1, 3, 4 and 6 are nullable, and null means the field is absent. The list parameters for
 * tags 2, 5 and 7 are plain constructor parameters rather than properties, so the stored
 * properties below can hold copies instead of the caller's lists.
 */
class BrowserExtensionsThreatDataReport(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val url: String? = null,
    detection_names: List<String> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val threat_blocked: Boolean? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val suppression_reason: String? = null,
    remote_referrers: List<String> = emptyList(),
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val detection_uuid: String? = null,
    site_rating: List<Finding> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowserExtensionsThreatDataReport, BrowserExtensionsThreatDataReport.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * Because the list is copied, later changes to the list the caller passed in never reach this
     * message. An empty argument yields an empty list, which the adapter writes as zero bytes.
     */
    @JvmField
    val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val remote_referrers: List<String> = immutableCopyOf("remote_referrers", remote_referrers)

    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.Finding#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val site_rating: List<Finding> = immutableCopyOf("site_rating", site_rating)

    /**
     * The builder receives the same immutable lists, so assigning a new list to a builder field
     * replaces the reference without touching this message. unknownFields are carried over, so a
     * rebuilt message re-encodes them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.detectionNames = detection_names
        builder.threatBlocked = threat_blocked
        builder.suppressionReason = suppression_reason
        builder.remoteReferrers = remote_referrers
        builder.detectionUuid = detection_uuid
        builder.siteRating = site_rating
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this instance's value. The call goes through the primary
     * constructor, so list arguments are copied again and the result is a distinct message even
     * when nothing changes.
     */
    fun copy(
        url: String? = this.url,
        detection_names: List<String> = this.detection_names,
        threat_blocked: Boolean? = this.threat_blocked,
        suppression_reason: String? = this.suppression_reason,
        remote_referrers: List<String> = this.remote_referrers,
        detection_uuid: String? = this.detection_uuid,
        site_rating: List<Finding> = this.site_rating,
        unknownFields: ByteString = this.unknownFields
    ): BrowserExtensionsThreatDataReport {
        return BrowserExtensionsThreatDataReport(url, detection_names, threat_blocked, suppression_reason, remote_referrers, detection_uuid,
            site_rating, unknownFields)
    }

    /**
     * unknownFields take part in the comparison, so two reports with identical known fields but
     * different retained unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserExtensionsThreatDataReport) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (detection_names != other.detection_names) return false
        if (threat_blocked != other.threat_blocked) return false
        if (suppression_reason != other.suppression_reason) return false
        if (remote_referrers != other.remote_referrers) return false
        if (detection_uuid != other.detection_uuid) return false
        if (site_rating != other.site_rating) return false
        return true
    }

    /**
     * The hash is memoized in the inherited hashCode field, where 0 means not yet computed. Each
     * field folds in as result * 37 + field hash, and a null field contributes 0. For example,
     * with an unknownFields hash of 1 and a null url, the first two steps give 1 and then 37. If
     * the combined hash is itself 0, it is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + detection_names.hashCode()
            result = result * 37 + (threat_blocked?.hashCode() ?: 0)
            result = result * 37 + (suppression_reason?.hashCode() ?: 0)
            result = result * 37 + remote_referrers.hashCode()
            result = result * 37 + (detection_uuid?.hashCode() ?: 0)
            result = result * 37 + site_rating.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields appear, so an empty report prints as BrowserExtensionsThreatDataReport{}.
     * Strings and string lists pass through sanitize, while the Boolean and the Finding list use
     * their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (url != null) result += """url=${sanitize(url)}"""
        if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
        if (threat_blocked != null) result += """threat_blocked=$threat_blocked"""
        if (suppression_reason != null) result += """suppression_reason=${sanitize(suppression_reason)}"""
        if (remote_referrers.isNotEmpty()) result += """remote_referrers=${sanitize(remote_referrers)}"""
        if (detection_uuid != null) result += """detection_uuid=${sanitize(detection_uuid)}"""
        if (site_rating.isNotEmpty()) result += """site_rating=$site_rating"""
        return result.joinToString(prefix = "BrowserExtensionsThreatDataReport{", separator = ", ", postfix = "}")
    }

    /**
     * Holds mutable state for assembling a report field by field. Lists default to empty and
     * scalars to null, matching the constructor defaults.
     */
    class Builder : Message.Builder<BrowserExtensionsThreatDataReport, Builder>() {
        @JvmField
        var url: String? = null

        @JvmField
        var detectionNames: List<String> = emptyList()

        @JvmField
        var threatBlocked: Boolean? = null

        @JvmField
        var suppressionReason: String? = null

        @JvmField
        var remoteReferrers: List<String> = emptyList()

        @JvmField
        var detectionUuid: String? = null

        @JvmField
        var siteRating: List<Finding> = emptyList()

        /**
         * buildUnknownFields supplies the bytes gathered through addUnknownFields, such as those
         * copied in by newBuilder.
         */
        override fun build(): BrowserExtensionsThreatDataReport {
            return BrowserExtensionsThreatDataReport(
                url,
                detectionNames,
                threatBlocked,
                suppressionReason,
                remoteReferrers,
                detectionUuid,
                siteRating,
                buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserExtensionsThreatDataReport> = object : ProtoAdapter<BrowserExtensionsThreatDataReport>(
            FieldEncoding.LENGTH_DELIMITED,
            BrowserExtensionsThreatDataReport::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.BrowserExtensionsThreatDataReport",
            Syntax.PROTO_2,
            null
        ) {
            // The result must agree byte for byte with encode, because Wire uses this total when
            // writing the length prefix for the message. Null scalars and empty lists add nothing,
            // and repeated fields add one tagged entry per element.
            override fun encodedSize(value: BrowserExtensionsThreatDataReport): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.detection_names)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.threat_blocked)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.suppression_reason)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.remote_referrers)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.detection_uuid)
                size += Finding.ADAPTER.asRepeated().encodedSizeWithTag(7, value.site_rating)
                return size
            }

            // Known fields go out in ascending tag order, and the retained unknown bytes are
            // written last.
            override fun encode(writer: ProtoWriter, value: BrowserExtensionsThreatDataReport) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.detection_names)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.threat_blocked)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.suppression_reason)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.remote_referrers)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.detection_uuid)
                Finding.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.site_rating)
                writer.writeBytes(value.unknownFields)
            }

            // When a singular tag repeats, the last value read wins, while each occurrence of tag
            // 2, 5 or 7 appends one element. Tags outside 1 to 7 are stored through
            // readUnknownField. nextTag returns -1 at the end of this message's bytes, and the
            // token from beginMessage must be passed back to endMessageAndGetUnknownFields.
            override fun decode(reader: ProtoReader): BrowserExtensionsThreatDataReport {
                var url: String? = null
                val detection_names = mutableListOf<String>()
                var threat_blocked: Boolean? = null
                var suppression_reason: String? = null
                val remote_referrers = mutableListOf<String>()
                var detection_uuid: String? = null
                val site_rating = mutableListOf<Finding>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> detection_names.add(ProtoAdapter.STRING.decode(reader))
                        3 -> threat_blocked = ProtoAdapter.BOOL.decode(reader)
                        4 -> suppression_reason = ProtoAdapter.STRING.decode(reader)
                        5 -> remote_referrers.add(ProtoAdapter.STRING.decode(reader))
                        6 -> detection_uuid = ProtoAdapter.STRING.decode(reader)
                        // If decoding an element raises EnumConstantNotFoundException, its numeric
                        // value is recorded as a varint unknown field under tag 7 and decoding
                        // continues. The value then lives in unknownFields rather than in
                        // site_rating.
                        7 -> try {
                            site_rating.add(Finding.ADAPTER.decode(reader))
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BrowserExtensionsThreatDataReport(
                    url = url,
                    detection_names = detection_names,
                    threat_blocked = threat_blocked,
                    suppression_reason = suppression_reason,
                    remote_referrers = remote_referrers,
                    detection_uuid = detection_uuid,
                    site_rating = site_rating,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the retained unknown bytes are cleared; every known field, including the
            // Finding elements, is kept as is.
            override fun redact(value: BrowserExtensionsThreatDataReport): BrowserExtensionsThreatDataReport {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
