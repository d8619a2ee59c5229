/*
 * Holds one APK's metadata as an immutable protobuf (proto2) message handled through the Wire
 * runtime: five optional scalars (tags 1–5), two repeated string lists (tags 6 and 7), and any
 * unrecognised field bytes. The companion ADAPTER reads the wire form in decode and writes it in
 * encode, with encodedSize used to size it first. Builder collects values field by field and then
 * calls build. copy and newBuilder start from an existing instance. The ADAPTER is passed to the
 * Message superclass, so serialising through the base class also goes through it.
 */
package com.avast.apkscanner.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Scalar fields left unset stay null and are omitted on the wire; the two list parameters are not
 * stored directly but through the annotated properties declared in the body.
 */
class ApkMetadata(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val file_size: Long? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val base_package: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val manifest_sig_sha: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val app_version: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val app_version_name: String? = null,
    certificate_sha1: List<String> = emptyList(),
    permissions: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApkMetadata, ApkMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body instead of the constructor so the incoming list can be passed through
     * immutableCopyOf before it is stored; tag 6 is written once per element.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val certificate_sha1: List<String> = immutableCopyOf("certificate_sha1", certificate_sha1)

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val permissions: List<String> = immutableCopyOf("permissions", permissions)

    /**
     * Lists are handed to the builder as the same read-only references, and unknown field bytes
     * are carried over, so build() on an unchanged builder produces an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.file_size = file_size
        builder.base_package = base_package
        builder.manifest_sig_sha = manifest_sig_sha
        builder.app_version = app_version
        builder.app_version_name = app_version_name
        builder.certificate_sha1 = certificate_sha1
        builder.permissions = permissions
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this instance's value, unknown fields included; the result is
     * always a new instance because the fields are read-only.
     */
    fun copy(
        file_size: Long? = this.file_size,
        base_package: String? = this.base_package,
        manifest_sig_sha: String? = this.manifest_sig_sha,
        app_version: String? = this.app_version,
        app_version_name: String? = this.app_version_name,
        certificate_sha1: List<String> = this.certificate_sha1,
        permissions: List<String> = this.permissions,
        unknownFields: ByteString = this.unknownFields,
    ): ApkMetadata = ApkMetadata(
        file_size = file_size,
        base_package = base_package,
        manifest_sig_sha = manifest_sig_sha,
        app_version = app_version,
        app_version_name = app_version_name,
        certificate_sha1 = certificate_sha1,
        permissions = permissions,
        unknownFields = unknownFields
    )

    /**
     * Lists are compared in order, so the same permissions in a different order make two messages
     * unequal; differing unknown bytes alone also make them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApkMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (file_size != other.file_size) return false
        if (base_package != other.base_package) return false
        if (manifest_sig_sha != other.manifest_sig_sha) return false
        if (app_version != other.app_version) return false
        if (app_version_name != other.app_version_name) return false
        if (certificate_sha1 != other.certificate_sha1) return false
        if (permissions != other.permissions) return false
        return true
    }

    /**
     * The value is computed once and kept in the inherited hashCode field, which is safe only
     * because every field is immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not yet computed", so a message whose hash really works out to 0 is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (file_size?.hashCode() ?: 0)
            result = result * 37 + (base_package?.hashCode() ?: 0)
            result = result * 37 + (manifest_sig_sha?.hashCode() ?: 0)
            result = result * 37 + (app_version?.hashCode() ?: 0)
            result = result * 37 + (app_version_name?.hashCode() ?: 0)
            result = result * 37 + certificate_sha1.hashCode()
            result = result * 37 + permissions.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null scalars and empty lists are left out. For example, a message with only file_size = 1024
     * prints as ApkMetadata{file_size=1024}, and a message with nothing set prints as
     * ApkMetadata{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (file_size != null) result += """file_size=$file_size"""
        if (base_package != null) result += """base_package=${sanitize(base_package)}"""
        if (manifest_sig_sha != null) result += """manifest_sig_sha=${sanitize(manifest_sig_sha)}"""
        if (app_version != null) result += """app_version=${sanitize(app_version)}"""
        if (app_version_name != null) result += """app_version_name=${sanitize(app_version_name)}"""
        if (certificate_sha1.isNotEmpty()) result += """certificate_sha1=${sanitize(certificate_sha1)}"""
        if (permissions.isNotEmpty()) result += """permissions=${sanitize(permissions)}"""
        return result.joinToString(prefix = "ApkMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Lists are assigned as whole values rather than appended to. Unknown fields added through the
     * base builder are only attached when build() calls buildUnknownFields().
     */
    class Builder : Message.Builder<ApkMetadata, Builder>() {
        @JvmField
        var file_size: Long? = null

        @JvmField
        var base_package: String? = null

        @JvmField
        var manifest_sig_sha: String? = null

        @JvmField
        var app_version: String? = null

        @JvmField
        var app_version_name: String? = null

        @JvmField
        var certificate_sha1: List<String> = emptyList()

        @JvmField
        var permissions: List<String> = emptyList()

        /**
         * Every field may be left unset, because proto2 fields here are optional or repeated.
         */
        override fun build(): ApkMetadata = ApkMetadata(
            file_size = file_size,
            base_package = base_package,
            manifest_sig_sha = manifest_sig_sha,
            app_version = app_version,
            app_version_name = app_version_name,
            certificate_sha1 = certificate_sha1,
            permissions = permissions,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The type URL names this message for Any packing, and the null argument means there is no
         * source file path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ApkMetadata> = object : ProtoAdapter<ApkMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            ApkMetadata::class, 
            "type.googleapis.com/com.avast.apkscanner.proto.ApkMetadata",
            Syntax.PROTO_2, 
            null
        ) {
            // The result must match exactly the number of bytes encode writes. For example,
            // base_package "com.x" costs 7 bytes: 1 key byte, 1 length byte and 5 bytes of UTF-8.
            // file_size 1024 costs 3 bytes: 1 key byte and a 2-byte varint. Null scalars and empty
            // lists add nothing.
            override fun encodedSize(value: ApkMetadata): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.file_size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.base_package)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.manifest_sig_sha)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_version_name)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.certificate_sha1)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.permissions)
                return size
            }

            // Fields are written in ascending tag order. Null values and empty lists are skipped
            // by encodeWithTag, so unset fields never appear in the output.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ApkMetadata) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.file_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.base_package)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.manifest_sig_sha)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_version_name)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.certificate_sha1)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.permissions)
                // Unknown fields are appended after all known fields, so re-encoding keeps their
                // bytes but can move them relative to their original position.
                writer.writeBytes(value.unknownFields)
            }

            // If a scalar tag occurs more than once, the last value wins. Repeated tags append in
            // the order they were read, so list order follows the input.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ApkMetadata {
                var file_size: Long? = null
                var base_package: String? = null
                var manifest_sig_sha: String? = null
                var app_version: String? = null
                var app_version_name: String? = null
                val certificate_sha1 = mutableListOf<String>()
                val permissions = mutableListOf<String>()
                // This token must be passed back to endMessageAndGetUnknownFields after the loop,
                // which closes the nested message and returns the bytes collected by
                // readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 when the message's bytes are exhausted, which is the only
                    // way out of the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> file_size = ProtoAdapter.INT64.decode(reader)
                        2 -> base_package = ProtoAdapter.STRING.decode(reader)
                        3 -> manifest_sig_sha = ProtoAdapter.STRING.decode(reader)
                        4 -> app_version = ProtoAdapter.STRING.decode(reader)
                        5 -> app_version_name = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 6 adds one element; a message with three tag-6
                        // entries yields a three-element list.
                        6 -> certificate_sha1.add(ProtoAdapter.STRING.decode(reader))
                        7 -> permissions.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists collected during decoding pass through the constructor's
                // immutableCopyOf before they are stored.
                return ApkMetadata(
                    file_size = file_size,
                    base_package = base_package,
                    manifest_sig_sha = manifest_sig_sha,
                    app_version = app_version,
                    app_version_name = app_version_name,
                    certificate_sha1 = certificate_sha1,
                    permissions = permissions,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown field bytes are dropped; all known fields, including permissions
            // and certificate hashes, are kept unchanged.
            override fun redact(value: ApkMetadata): ApkMetadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
