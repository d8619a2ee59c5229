/*
 * Models one feed record as a proto2 message and converts it to and from the protobuf wire format
 * with the Wire runtime. Instances are immutable. The Builder is the mutable path, and newBuilder
 * plus build carry every field across, including unrecognized ones. Encoding, decoding and
 * redaction all go through the companion ADAPTER, which hands each nested field to the ADAPTER of
 * VpsInfo, ScanInfo, HttpMetadata or ReferrerCacheDump. Every field is optional, so null means
 * absent on the wire rather than a default value.
 */
package com.avast.analytics.proto.blob.redirkill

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
 * Each constructor parameter maps to one tag from 1 to 5. unknownFields holds the bytes of tags
 * this class does not know, so they survive a decode and re-encode.
 */
class RedirkillFeed(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val submit_trigger: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.redirkill.VpsInfo#ADAPTER",
    )
    @JvmField
    val vps_info: VpsInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.redirkill.ScanInfo#ADAPTER",
    )
    @JvmField
    val scan_info: ScanInfo? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.redirkill.HttpMetadata#ADAPTER",
    )
    @JvmField
    val http_metadata: HttpMetadata? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.redirkill.ReferrerCacheDump#ADAPTER",
    )
    @JvmField
    val referrer_cache: ReferrerCacheDump? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedirkillFeed, RedirkillFeed.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field into its camelCase Builder field and re-adds the unknown bytes, so calling
     * build() on the result without changes yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.submitTrigger = submit_trigger
        builder.vpsInfo = vps_info
        builder.scanInfo = scan_info
        builder.httpMetadata = http_metadata
        builder.referrerCache = referrer_cache
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments default to the current values, so copy(scan_info = null) keeps the other four
     * fields and the unknown bytes and drops only tag 3.
     */
    fun copy(
        submit_trigger: String? = this.submit_trigger,
        vps_info: VpsInfo? = this.vps_info,
        scan_info: ScanInfo? = this.scan_info,
        http_metadata: HttpMetadata? = this.http_metadata,
        referrer_cache: ReferrerCacheDump? = this.referrer_cache,
        unknownFields: ByteString = this.unknownFields,
    ): RedirkillFeed = RedirkillFeed(submit_trigger, vps_info, scan_info, http_metadata,
        referrer_cache, unknownFields)

    /**
     * Unknown bytes must match too, so a message decoded with an extra tag is not equal to one
     * built from the same known fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RedirkillFeed) return false
        if (unknownFields != other.unknownFields) return false
        if (submit_trigger != other.submit_trigger) return false
        if (vps_info != other.vps_info) return false
        if (scan_info != other.scan_info) return false
        if (http_metadata != other.http_metadata) return false
        if (referrer_cache != other.referrer_cache) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that
     * really comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds the
     * next field's hash, with 0 for null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (submit_trigger?.hashCode() ?: 0)
            result = result * 37 + (vps_info?.hashCode() ?: 0)
            result = result * 37 + (scan_info?.hashCode() ?: 0)
            result = result * 37 + (http_metadata?.hashCode() ?: 0)
            result = result * 37 + (referrer_cache?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so an empty message prints RedirkillFeed{} and one with only
     * submit_trigger "a" prints RedirkillFeed{submit_trigger=a}. The string passes through
     * sanitize before it joins the comma-separated list.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (submit_trigger != null) result += """submit_trigger=${sanitize(submit_trigger)}"""
        if (vps_info != null) result += """vps_info=$vps_info"""
        if (scan_info != null) result += """scan_info=$scan_info"""
        if (http_metadata != null) result += """http_metadata=$http_metadata"""
        if (referrer_cache != null) result += """referrer_cache=$referrer_cache"""
        return result.joinToString(prefix = "RedirkillFeed{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<RedirkillFeed, Builder>() {
        @JvmField
        var submitTrigger: String? = null

        @JvmField
        var vpsInfo: VpsInfo? = null

        @JvmField
        var scanInfo: ScanInfo? = null

        @JvmField
        var httpMetadata: HttpMetadata? = null

        @JvmField
        var referrerCache: ReferrerCacheDump? = null

        /**
         * Snapshots the current field values and the collected unknown bytes into a new immutable
         * message, so later changes to the Builder do not reach it.
         */
        override fun build(): RedirkillFeed = RedirkillFeed(
            submit_trigger = submitTrigger,
            vps_info = vpsInfo,
            scan_info = scanInfo,
            http_metadata = httpMetadata,
            referrer_cache = referrerCache,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RedirkillFeed> = object :
                ProtoAdapter<RedirkillFeed>(
            FieldEncoding.LENGTH_DELIMITED, 
            RedirkillFeed::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.RedirkillFeed", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because a parent message writes this count as
            // the length prefix before the body. A null field adds 0.
            override fun encodedSize(value: RedirkillFeed): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.submit_trigger)
                size += VpsInfo.ADAPTER.encodedSizeWithTag(2, value.vps_info)
                size += ScanInfo.ADAPTER.encodedSizeWithTag(3, value.scan_info)
                size += HttpMetadata.ADAPTER.encodedSizeWithTag(4, value.http_metadata)
                size += ReferrerCacheDump.ADAPTER.encodedSizeWithTag(5, value.referrer_cache)
                return size
            }

            // Writes the known fields in ascending tag order and appends the unknown bytes last. A
            // decoded message whose unknown tags sat between known ones therefore comes out
            // reordered, with the same content.
            override fun encode(writer: ProtoWriter, value: RedirkillFeed) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.submit_trigger)
                VpsInfo.ADAPTER.encodeWithTag(writer, 2, value.vps_info)
                ScanInfo.ADAPTER.encodeWithTag(writer, 3, value.scan_info)
                HttpMetadata.ADAPTER.encodeWithTag(writer, 4, value.http_metadata)
                ReferrerCacheDump.ADAPTER.encodeWithTag(writer, 5, value.referrer_cache)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts at null and is filled when its tag appears. forEachTag returns
            // the bytes of any unhandled tag that readUnknownField collected.
            override fun decode(reader: ProtoReader): RedirkillFeed {
                var submit_trigger: String? = null
                var vps_info: VpsInfo? = null
                var scan_info: ScanInfo? = null
                var http_metadata: HttpMetadata? = null
                var referrer_cache: ReferrerCacheDump? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears twice, the later value replaces the earlier one. This
                        // holds for the nested message fields too, which are not merged.
                        1 -> submit_trigger = ProtoAdapter.STRING.decode(reader)
                        2 -> vps_info = VpsInfo.ADAPTER.decode(reader)
                        3 -> scan_info = ScanInfo.ADAPTER.decode(reader)
                        4 -> http_metadata = HttpMetadata.ADAPTER.decode(reader)
                        5 -> referrer_cache = ReferrerCacheDump.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RedirkillFeed(
                    submit_trigger = submit_trigger,
                    vps_info = vps_info,
                    scan_info = scan_info,
                    http_metadata = http_metadata,
                    referrer_cache = referrer_cache,
                    unknownFields = unknownFields
                )
            }

            // Keeps submit_trigger unchanged and replaces each present nested message with its own
            // adapter's redacted form. Null ones stay null, and all unknown bytes are discarded.
            override fun redact(value: RedirkillFeed): RedirkillFeed = value.copy(
                vps_info = value.vps_info?.let(VpsInfo.ADAPTER::redact),
                scan_info = value.scan_info?.let(ScanInfo.ADAPTER::redact),
                http_metadata = value.http_metadata?.let(HttpMetadata.ADAPTER::redact),
                referrer_cache = value.referrer_cache?.let(ReferrerCacheDump.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the Java-serializable message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
