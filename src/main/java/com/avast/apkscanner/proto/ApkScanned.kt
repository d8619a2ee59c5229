/*
 * Holds one scan record: two hashes, scan ID, partner, URI, three nested metadata messages and a
 * creation time, plus the Wire adapter that turns it into protobuf bytes and back. Instances never
 * change once built; edits go through newBuilder or copy, and Builder.build produces a new
 * message. ADAPTER computes sizes, encodes fields in tag order, and decodes by looping over tags.
 * Tags it does not recognize are kept as unknown fields, so they survive a decode and re-encode.
 * equals and hashCode include those unknown bytes, while toString lists only the declared fields
 * that are set.
 */
package com.avast.apkscanner.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means absent in proto2. The tag in each
 * WireField must match the tag that the adapter's encode and decode use for that field.
 * unknownFields carries the raw bytes of tags this class does not declare.
 */
@Suppress("NewApi", "ReplaceJavaStaticMethodWithKotlinAnalog")
class ApkScanned(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
        @JvmField
        val sha256: ByteString? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
        @JvmField
        val md5: ByteString? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val scan_id: String? = null,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val partner: String? = null,
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val uri: String? = null,
        @field:WireField(tag = 7, adapter = "com.avast.apkscanner.proto.ScanMetadata#ADAPTER")
        @JvmField
        val scan_metadata: ScanMetadata? = null,
        @field:WireField(tag = 8, adapter = "com.avast.apkscanner.proto.CloudMetadata#ADAPTER")
        @JvmField
        val cloud_metadata: CloudMetadata? = null,
        @field:WireField(tag = 9, adapter = "com.avast.apkscanner.proto.ApkMetadata#ADAPTER")
        @JvmField
        val apk_metadata: ApkMetadata? = null,
        @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
        @JvmField
        val created_timestamp: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkScanned, ApkScanned.Builder>(ADAPTER, unknownFields) {

    // Copies each field and the unknown bytes into a new Builder, so calling build() on an
    // unchanged builder gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sha256 = sha256
        builder.md5 = md5
        builder.scanId = scan_id
        builder.partner = partner
        builder.uri = uri
        builder.scanMetadata = scan_metadata
        builder.cloudMetadata = cloud_metadata
        builder.apkMetadata = apk_metadata
        builder.createdTimestamp = created_timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown fields are compared first, then every declared field. Two messages that differ only
    // in unrecognized bytes are therefore unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApkScanned) return false
        if (unknownFields != other.unknownFields) return false
        if (sha256 != other.sha256) return false
        if (md5 != other.md5) return false
        if (scan_id != other.scan_id) return false
        if (partner != other.partner) return false
        if (uri != other.uri) return false
        if (scan_metadata != other.scan_metadata) return false
        if (cloud_metadata != other.cloud_metadata) return false
        if (apk_metadata != other.apk_metadata) return false
        if (created_timestamp != other.created_timestamp) return false
        return true
    }

    // The result is cached in the inherited hashCode property, and 0 means "not yet computed". A
    // message whose combined hash really is 0 is recomputed on every call. Each step multiplies by
    // 37 and adds the next field's hash, with null adding 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (sha256?.hashCode() ?: 0)
        result = result * 37 + (md5?.hashCode() ?: 0)
        result = result * 37 + (scan_id?.hashCode() ?: 0)
        result = result * 37 + (partner?.hashCode() ?: 0)
        result = result * 37 + (uri?.hashCode() ?: 0)
        result = result * 37 + (scan_metadata?.hashCode() ?: 0)
        result = result * 37 + (cloud_metadata?.hashCode() ?: 0)
        result = result * 37 + (apk_metadata?.hashCode() ?: 0)
        result = result * 37 + (created_timestamp?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    // Only non-null fields are listed; a message with nothing set prints ApkScanned{}. String
    // fields go through Internal.sanitize, while byte strings and nested messages use their own
    // toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sha256 != null) result += """sha256=$sha256"""
        if (md5 != null) result += """md5=$md5"""
        if (scan_id != null) result += """scan_id=${sanitize(scan_id)}"""
        if (partner != null) result += """partner=${sanitize(partner)}"""
        if (uri != null) result += """uri=${sanitize(uri)}"""
        if (scan_metadata != null) result += """scan_metadata=$scan_metadata"""
        if (cloud_metadata != null) result += """cloud_metadata=$cloud_metadata"""
        if (apk_metadata != null) result += """apk_metadata=$apk_metadata"""
        if (created_timestamp != null) result += """created_timestamp=$created_timestamp"""
        return result.joinToString(prefix = "ApkScanned{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value, so naming only the changed ones builds a new
    // message with the rest kept. Parameter names are camelCase here, but the properties are
    // snake_case.
    fun copy(
            sha256: ByteString? = this.sha256,
            md5: ByteString? = this.md5,
            scanId: String? = this.scan_id,
            partner: String? = this.partner,
            uri: String? = this.uri,
            scanMetadata: ScanMetadata? = this.scan_metadata,
            cloudMetadata: CloudMetadata? = this.cloud_metadata,
            apkMetadata: ApkMetadata? = this.apk_metadata,
            createdTimestamp: Long? = this.created_timestamp,
            unknownFields: ByteString = this.unknownFields
    ) = ApkScanned(sha256, md5, scanId, partner, uri, scanMetadata, cloudMetadata, apkMetadata, createdTimestamp, unknownFields)

    // Mutable collector for a message, with camelCase fields mirroring the message's properties.
    // Unknown bytes added through addUnknownFields build up in the base builder and are read back
    // by buildUnknownFields.
    class Builder : Message.Builder<ApkScanned, Builder>() {
        @JvmField
        var sha256: ByteString? = null

        @JvmField
        var md5: ByteString? = null

        @JvmField
        var scanId: String? = null

        @JvmField
        var partner: String? = null

        @JvmField
        var uri: String? = null

        @JvmField
        var scanMetadata: ScanMetadata? = null

        @JvmField
        var cloudMetadata: CloudMetadata? = null

        @JvmField
        var apkMetadata: ApkMetadata? = null

        @JvmField
        var createdTimestamp: Long? = null

        // No field is required, so build runs no checks and any mix of null fields is accepted.
        override fun build() = ApkScanned(
                sha256 = sha256,
                md5 = md5,
                scan_id = scanId,
                partner = partner,
                uri = uri,
                scan_metadata = scanMetadata,
                cloud_metadata = cloudMetadata,
                apk_metadata = apkMetadata,
                created_timestamp = createdTimestamp,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED lets this message be nested inside others with a length prefix. The
         * type URL identifies it when packed into a google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ApkScanned> = object : ProtoAdapter<ApkScanned>(
                FieldEncoding.LENGTH_DELIMITED,
                ApkScanned::class,
                "type.googleapis.com/com.avast.apkscanner.proto.ApkScanned",
                Syntax.PROTO_2,
                null
        ) {
            // encodedSizeWithTag returns 0 for null values, so absent fields cost nothing. This
            // must stay in step with encode, because length prefixes written for enclosing
            // messages depend on it. For example, a 32-byte sha256 under tag 1 takes 1 tag byte, 1
            // length byte and 32 data bytes, 34 in all.
            override fun encodedSize(value: ApkScanned): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.md5)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.scan_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.partner)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.uri)
                size += ScanMetadata.ADAPTER.encodedSizeWithTag(7, value.scan_metadata)
                size += CloudMetadata.ADAPTER.encodedSizeWithTag(8, value.cloud_metadata)
                size += ApkMetadata.ADAPTER.encodedSizeWithTag(9, value.apk_metadata)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.created_timestamp)
                return size
            }

            // Null fields are skipped, fields go out in ascending tag order, and the stored
            // unknown bytes are appended last, unchanged.
            override fun encode(writer: ProtoWriter, value: ApkScanned) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.md5)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.scan_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.partner)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.uri)
                ScanMetadata.ADAPTER.encodeWithTag(writer, 7, value.scan_metadata)
                CloudMetadata.ADAPTER.encodeWithTag(writer, 8, value.cloud_metadata)
                ApkMetadata.ADAPTER.encodeWithTag(writer, 9, value.apk_metadata)
                ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.created_timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null, so a field missing from the input stays null. If a tag
            // occurs more than once, the later value replaces the earlier one, nested messages
            // included.
            override fun decode(reader: ProtoReader): ApkScanned {
                var sha256: ByteString? = null
                var md5: ByteString? = null
                var scanId: String? = null
                var partner: String? = null
                var uri: String? = null
                var scanMetadata: ScanMetadata? = null
                var cloudMetadata: CloudMetadata? = null
                var apkMetadata: ApkMetadata? = null
                var createdTimestamp: Long? = null
                // The token from beginMessage must be passed back to endMessageAndGetUnknownFields
                // so the reader knows where this message ends.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Any tag not listed here, including tag 5, is read as an unknown field
                    // instead of being rejected.
                    when (tag) {
                        1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
                        2 -> md5 = ProtoAdapter.BYTES.decode(reader)
                        3 -> scanId = ProtoAdapter.STRING.decode(reader)
                        4 -> partner = ProtoAdapter.STRING.decode(reader)
                        6 -> uri = ProtoAdapter.STRING.decode(reader)
                        7 -> scanMetadata = ScanMetadata.ADAPTER.decode(reader)
                        8 -> cloudMetadata = CloudMetadata.ADAPTER.decode(reader)
                        9 -> apkMetadata = ApkMetadata.ADAPTER.decode(reader)
                        // UINT64 is decoded into a signed Long, so values above Long.MAX_VALUE
                        // come out negative.
                        10 -> createdTimestamp = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ApkScanned(sha256, md5, scanId, partner, uri, scanMetadata, cloudMetadata, apkMetadata, createdTimestamp, unknownFields)
            }

            // Redaction recurses into the three nested messages and drops the unknown bytes.
            // Hashes, strings and the timestamp keep their values, because none of them is marked
            // as redacted.
            override fun redact(value: ApkScanned): ApkScanned = value.copy(
                    scanMetadata = value.scan_metadata?.let(ScanMetadata.ADAPTER::redact),
                    cloudMetadata = value.cloud_metadata?.let(CloudMetadata.ADAPTER::redact),
                    apkMetadata = value.apk_metadata?.let(ApkMetadata.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
