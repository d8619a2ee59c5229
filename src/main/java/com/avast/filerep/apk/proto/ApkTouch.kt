/*
 * Defines an immutable Wire protobuf (proto2) message with optional fields: a nested Metadata (tag
 * 1), the byte strings sha256, guid and device_id (tags 2-4), a nested ApkMetadata (tag 5), a
 * repeated Certificate list (tag 6) and the byte strings quickhash_sha256_legacy and
 * quickhash_sha256 (tags 7-8). Every optional field defaults to null and the list defaults to
 * empty. The companion ADAPTER encodes the fields in tag order, followed by the retained unknown
 * bytes, and decodes them back. newBuilder, Builder.build and copy move all nine values,
 * unknownFields included, between instances, so adding a field means updating each of these
 * members and the adapter together.
 */
package com.avast.filerep.apk.proto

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
 * copy relies on this parameter order positionally, so a new parameter must go in the same place
 * in both. Only certificates and unknownFields are plain parameters; all the others are declared
 * directly as properties here.
 */
class ApkTouch(
        @WireField(
                tag = 1,
                adapter = "com.avast.filerep.apk.proto.Metadata#ADAPTER"
        )
        @JvmField
        val metadata: Metadata? = null,
        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val sha256: ByteString? = null,
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val guid: ByteString? = null,
        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val device_id: ByteString? = null,
        @WireField(
                tag = 5,
                adapter = "com.avast.filerep.apk.proto.ApkMetadata#ADAPTER"
        )
        @JvmField
        val apk_metadata: ApkMetadata? = null,
        certificates: List<Certificate> = emptyList(),
        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val quickhash_sha256_legacy: ByteString? = null,
        @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val quickhash_sha256: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkTouch, ApkTouch.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than the constructor so that the constructor's list goes through
     * immutableCopyOf first. Element order follows the input list, or the order of arrival on the
     * wire after decode.
     */
    @WireField(
            tag = 6,
            adapter = "com.avast.filerep.apk.proto.Certificate#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val certificates: List<Certificate> = immutableCopyOf("certificates", certificates)

    /**
     * Every field and the unknown bytes go to the builder, so build() without edits gives an
     * instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.metadata = metadata
        builder.sha256 = sha256
        builder.guid = guid
        builder.device_id = device_id
        builder.apk_metadata = apk_metadata
        builder.certificates = certificates
        builder.quickhash_sha256_legacy = quickhash_sha256_legacy
        builder.quickhash_sha256 = quickhash_sha256
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * All eight fields and the unknown bytes must match; certificates are compared element by
     * element in order, and byte strings by content.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApkTouch) return false
        if (unknownFields != other.unknownFields) return false
        if (metadata != other.metadata) return false
        if (sha256 != other.sha256) return false
        if (guid != other.guid) return false
        if (device_id != other.device_id) return false
        if (apk_metadata != other.apk_metadata) return false
        if (certificates != other.certificates) return false
        if (quickhash_sha256_legacy != other.quickhash_sha256_legacy) return false
        if (quickhash_sha256 != other.quickhash_sha256) return false
        return true
    }

    /**
     * Cached in the base class, with 0 meaning not computed. Starting from h(unknownFields), each
     * field in tag order applies result = result * 37 + h(field), and a null field adds 0. With
     * every field null, the result works out to h(unknownFields) * 37^8 + h(certificates) * 37^2
     * in Int arithmetic, which wraps on overflow. A computed value of 0 is recomputed on each
     * call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (metadata?.hashCode() ?: 0)
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (apk_metadata?.hashCode() ?: 0)
            result = result * 37 + certificates.hashCode()
            result = result * 37 + (quickhash_sha256_legacy?.hashCode() ?: 0)
            result = result * 37 + (quickhash_sha256?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty certificate list are skipped, so a message with all defaults prints
     * as ApkTouch{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (metadata != null) result += """metadata=$metadata"""
        if (sha256 != null) result += """sha256=$sha256"""
        if (guid != null) result += """guid=$guid"""
        if (device_id != null) result += """device_id=$device_id"""
        if (apk_metadata != null) result += """apk_metadata=$apk_metadata"""
        if (certificates.isNotEmpty()) result += """certificates=$certificates"""
        if (quickhash_sha256_legacy != null) result += """quickhash_sha256_legacy=$quickhash_sha256_legacy"""
        if (quickhash_sha256 != null) result += """quickhash_sha256=$quickhash_sha256"""
        return result.joinToString(prefix = "ApkTouch{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values. The positional call below must follow the
     * constructor's parameter order: five parameters share the type ByteString?, so swapping two
     * of them would still compile.
     */
    fun copy(
            metadata: Metadata? = this.metadata,
            sha256: ByteString? = this.sha256,
            guid: ByteString? = this.guid,
            device_id: ByteString? = this.device_id,
            apk_metadata: ApkMetadata? = this.apk_metadata,
            certificates: List<Certificate> = this.certificates,
            quickhash_sha256_legacy: ByteString? = this.quickhash_sha256_legacy,
            quickhash_sha256: ByteString? = this.quickhash_sha256,
            unknownFields: ByteString = this.unknownFields
    ): ApkTouch = ApkTouch(metadata, sha256, guid, device_id, apk_metadata, certificates,
            quickhash_sha256_legacy, quickhash_sha256, unknownFields)

    /**
     * Mutable staging for a new message; every field starts null or empty, matching the
     * constructor defaults.
     */
    class Builder : Message.Builder<ApkTouch, Builder>() {
        @JvmField
        var metadata: Metadata? = null

        @JvmField
        var sha256: ByteString? = null

        @JvmField
        var guid: ByteString? = null

        @JvmField
        var device_id: ByteString? = null

        @JvmField
        var apk_metadata: ApkMetadata? = null

        @JvmField
        var certificates: List<Certificate> = emptyList()

        @JvmField
        var quickhash_sha256_legacy: ByteString? = null

        @JvmField
        var quickhash_sha256: ByteString? = null

        // Unknown fields gathered by addUnknownFields, such as those copied in by newBuilder, are
        // folded into the new instance here.
        override fun build(): ApkTouch = ApkTouch(
                metadata = metadata,
                sha256 = sha256,
                guid = guid,
                device_id = device_id,
                apk_metadata = apk_metadata,
                certificates = certificates,
                quickhash_sha256_legacy = quickhash_sha256_legacy,
                quickhash_sha256 = quickhash_sha256,
                unknownFields = super.buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApkTouch> = object : ProtoAdapter<ApkTouch>(
                FieldEncoding.LENGTH_DELIMITED,
                ApkTouch::class,
                "type.googleapis.com/com.avast.filerep.apk.proto.ApkTouch",
                Syntax.PROTO_2,
                null
        ) {
            // Must agree field for field with encode below; certificates are sized as one tagged
            // entry per element.
            override fun encodedSize(value: ApkTouch): Int {
                var size = value.unknownFields.size
                size += Metadata.ADAPTER.encodedSizeWithTag(1, value.metadata)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.sha256)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.guid)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.device_id)
                size += ApkMetadata.ADAPTER.encodedSizeWithTag(5, value.apk_metadata)
                size += Certificate.ADAPTER.asRepeated().encodedSizeWithTag(6, value.certificates)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.quickhash_sha256_legacy)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(8, value.quickhash_sha256)
                return size
            }

            // Writes tags 1 through 8 in order and then the retained unknown bytes, so unknown
            // fields always come after the known ones, wherever they appeared in the input.
            override fun encode(writer: ProtoWriter, value: ApkTouch) {
                Metadata.ADAPTER.encodeWithTag(writer, 1, value.metadata)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.sha256)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.guid)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.device_id)
                ApkMetadata.ADAPTER.encodeWithTag(writer, 5, value.apk_metadata)
                Certificate.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.certificates)
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.quickhash_sha256_legacy)
                ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.quickhash_sha256)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts null and the list starts empty, so any tag absent from the input
            // leaves its default in the result.
            override fun decode(reader: ProtoReader): ApkTouch {
                var metadata: Metadata? = null
                var sha256: ByteString? = null
                var guid: ByteString? = null
                var device_id: ByteString? = null
                var apk_metadata: ApkMetadata? = null
                val certificates = mutableListOf<Certificate>()
                var quickhash_sha256_legacy: ByteString? = null
                var quickhash_sha256: ByteString? = null
                // forEachTag runs until the message ends and returns the bytes collected by
                // readUnknownField for tags other than 1-8.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A singular tag seen more than once is overwritten, so the last
                        // occurrence wins; nested messages are replaced, not merged.
                        1 -> metadata = Metadata.ADAPTER.decode(reader)
                        2 -> sha256 = ProtoAdapter.BYTES.decode(reader)
                        3 -> guid = ProtoAdapter.BYTES.decode(reader)
                        4 -> device_id = ProtoAdapter.BYTES.decode(reader)
                        5 -> apk_metadata = ApkMetadata.ADAPTER.decode(reader)
                        // Each tag-6 occurrence appends one certificate, keeping wire order.
                        6 -> certificates.add(Certificate.ADAPTER.decode(reader))
                        7 -> quickhash_sha256_legacy = ProtoAdapter.BYTES.decode(reader)
                        8 -> quickhash_sha256 = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApkTouch(
                        metadata = metadata,
                        sha256 = sha256,
                        guid = guid,
                        device_id = device_id,
                        apk_metadata = apk_metadata,
                        certificates = certificates,
                        quickhash_sha256_legacy = quickhash_sha256_legacy,
                        quickhash_sha256 = quickhash_sha256,
                        unknownFields = unknownFields
                )
            }

            // The nested metadata, apk_metadata and every certificate are redacted through their
            // own adapters, and unknown fields are dropped. The byte-string fields are not passed,
            // so copy keeps their values unchanged.
            override fun redact(value: ApkTouch): ApkTouch = value.copy(
                    metadata = value.metadata?.let(Metadata.ADAPTER::redact),
                    apk_metadata = value.apk_metadata?.let(ApkMetadata.ADAPTER::redact),
                    certificates = value.certificates.redactElements(Certificate.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
