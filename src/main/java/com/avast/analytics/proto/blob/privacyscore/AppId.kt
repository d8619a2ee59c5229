/*
 * Holds an immutable proto2 message with two strings, a numeric version code and three byte-string
 * fields named as SHA-256 and SHA-1 digests, and converts it to and from Wire's binary form
 * through the companion ADAPTER. The code never checks the length or content of those byte fields.
 * Decoding maps tags 1 to 6 onto the fields and keeps any other tag as raw unknownFields bytes,
 * which encode writes back after the known fields. newBuilder, copy and Builder.build all carry
 * every field plus unknownFields, so a message can be changed and rebuilt without losing data.
 * equals and hashCode cover all seven values, while redact clears only the unknown bytes.
 */
package com.avast.analytics.proto.blob.privacyscore

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Application identification. Application name, version and hashes.
 */
class AppId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version_name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val version_code: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val apk_sha256: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val certificate_sha256: ByteString? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val certificate_sha1: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppId, AppId.Builder>(ADAPTER, unknownFields) {
    /**
     * Builder properties use camelCase while the message uses the snake_case names, so each is
     * mapped one by one; a field added on one side must be added to newBuilder, build and copy
     * alike.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.packageName = package_name
        builder.versionName = version_name
        builder.versionCode = version_code
        builder.apkSha256 = apk_sha256
        builder.certificateSha256 = certificate_sha256
        builder.certificateSha1 = certificate_sha1
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep current values, e.g. copy(version_code = 43) on a message holding 42
     * changes only that field and keeps the digests and unknown bytes.
     */
    fun copy(
        package_name: String? = this.package_name,
        version_name: String? = this.version_name,
        version_code: Long? = this.version_code,
        apk_sha256: ByteString? = this.apk_sha256,
        certificate_sha256: ByteString? = this.certificate_sha256,
        certificate_sha1: ByteString? = this.certificate_sha1,
        unknownFields: ByteString = this.unknownFields
    ): AppId = AppId(package_name, version_name, version_code, apk_sha256, certificate_sha256,
            certificate_sha1, unknownFields)

    /**
     * ByteString compares by content, so digests held in distinct ByteString instances with the
     * same bytes are equal; differing unknownFields alone make two messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppId) return false
        if (unknownFields != other.unknownFields) return false
        if (package_name != other.package_name) return false
        if (version_name != other.version_name) return false
        if (version_code != other.version_code) return false
        if (apk_sha256 != other.apk_sha256) return false
        if (certificate_sha256 != other.certificate_sha256) return false
        if (certificate_sha1 != other.certificate_sha1) return false
        return true
    }

    /**
     * Computed once and cached in the inherited hashCode field, 0 meaning not yet computed;
     * because each step multiplies by 37 before adding the next field, swapping the two
     * certificate digests changes the hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (package_name?.hashCode() ?: 0)
            result = result * 37 + (version_name?.hashCode() ?: 0)
            // Long.hashCode folds the high 32 bits into the low ones, so version_code 1 and 1 shl
            // 32 both contribute 1 here; equals still tells them apart.
            result = result * 37 + (version_code?.hashCode() ?: 0)
            result = result * 37 + (apk_sha256?.hashCode() ?: 0)
            result = result * 37 + (certificate_sha256?.hashCode() ?: 0)
            result = result * 37 + (certificate_sha1?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize, version_code prints as a plain number, and the digest fields
     * print through ByteString.toString rather than as raw bytes; null fields are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (package_name != null) result += """package_name=${sanitize(package_name)}"""
        if (version_name != null) result += """version_name=${sanitize(version_name)}"""
        if (version_code != null) result += """version_code=$version_code"""
        if (apk_sha256 != null) result += """apk_sha256=$apk_sha256"""
        if (certificate_sha256 != null) result += """certificate_sha256=$certificate_sha256"""
        if (certificate_sha1 != null) result += """certificate_sha1=$certificate_sha1"""
        return result.joinToString(prefix = "AppId{", separator = ", ", postfix = "}")
    }

    /**
     * Every property starts null, so build() on a fresh Builder gives a message with all six
     * fields absent and no unknown bytes.
     */
    class Builder : Message.Builder<AppId, Builder>() {
        @JvmField
        var packageName: String? = null

        @JvmField
        var versionName: String? = null

        @JvmField
        var versionCode: Long? = null

        @JvmField
        var apkSha256: ByteString? = null

        @JvmField
        var certificateSha256: ByteString? = null

        @JvmField
        var certificateSha1: ByteString? = null

        override fun build(): AppId = AppId(
            package_name = packageName,
            version_name = versionName,
            version_code = versionCode,
            apk_sha256 = apkSha256,
            certificate_sha256 = certificateSha256,
            certificate_sha1 = certificateSha1,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Shared codec also handed to the Message constructor; LENGTH_DELIMITED means an AppId
         * nested in another message is written as a length-prefixed block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AppId> = object : ProtoAdapter<AppId>(
            FieldEncoding.LENGTH_DELIMITED,
            AppId::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.privacyscore.AppId",
            Syntax.PROTO_2,
            null
        ) {
            // Must match what encode writes; INT64 is a varint, so version_code 300 takes 1 tag
            // byte + 2 = 3 bytes, a negative code always takes a 10-byte varint, and a 32-byte
            // digest takes 1 + 1 + 32 = 34 bytes.
            override fun encodedSize(`value`: AppId): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version_name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.version_code)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.apk_sha256)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.certificate_sha256)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.certificate_sha1)
                return size
            }

            // Fields are written in tag order and skipped when null; the unknown bytes go last,
            // exactly as they were captured.
            override fun encode(writer: ProtoWriter, `value`: AppId) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version_name)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version_code)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.apk_sha256)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.certificate_sha256)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.certificate_sha1)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts null and keeps the last value seen for its tag, so input without
            // tag 3 yields version_code = null rather than 0.
            override fun decode(reader: ProtoReader): AppId {
                var packageName: String? = null
                var versionName: String? = null
                var versionCode: Long? = null
                var apkSha256: ByteString? = null
                var certificateSha256: ByteString? = null
                var certificateSha1: ByteString? = null
                // Tags other than 1 to 6 are read by readUnknownField and collected, and
                // forEachTag returns them once the message's bytes are used up.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        2 -> versionName = ProtoAdapter.STRING.decode(reader)
                        3 -> versionCode = ProtoAdapter.INT64.decode(reader)
                        4 -> apkSha256 = ProtoAdapter.BYTES.decode(reader)
                        5 -> certificateSha256 = ProtoAdapter.BYTES.decode(reader)
                        6 -> certificateSha1 = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppId(
                    package_name = packageName,
                    version_name = versionName,
                    version_code = versionCode,
                    apk_sha256 = apkSha256,
                    certificate_sha256 = certificateSha256,
                    certificate_sha1 = certificateSha1,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; names, versions and digests are kept because no
            // field here is marked redacted.
            override fun redact(`value`: AppId): AppId = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
