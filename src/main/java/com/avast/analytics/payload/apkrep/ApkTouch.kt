/*
 * Holds one APK event record as an immutable proto2 message on the Wire runtime, with optional
 * nested metadata, several optional byte-string fields and a repeated list of certificates.
 * Instances come from the constructor, from copy, or from the mutable Builder returned by
 * newBuilder, which carries every field and the retained unknown bytes back into build. The
 * companion ADAPTER converts between instances and wire bytes. encodedSize and encode walk tags 1
 * to 8 in order and append unknown bytes last. decode gathers tags into locals before it
 * constructs the message. Nested Metadata, ApkMetadata and Certificate values go through their own
 * adapters.
 */
package com.avast.analytics.payload.apkrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every constructor argument is nullable or defaults to empty, so a call with no arguments gives a
 * valid message that encodes to nothing beyond its unknownFields.
 */
class ApkTouch(
    metadata: Metadata? = null,
    sha256: ByteString? = null,
    guid: ByteString? = null,
    device_id: ByteString? = null,
    apk_metadata: ApkMetadata? = null,
    certificates: List<Certificate> = emptyList(),
    quickhash_sha256_legacy: ByteString? = null,
    quickhash_sha256: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApkTouch, ApkTouch.Builder>(ADAPTER, unknownFields) {
    /**
     * Common metadata for this event
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.apkrep.Metadata#ADAPTER"
    )
    val metadata: Metadata? = metadata

    /**
     * APK SHA256
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val sha256: ByteString? = sha256

    /**
     * Opaque bytes under tag 3. As with the other byte fields, null means absent and adds nothing
     * to the encoding, and equality compares byte content.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val guid: ByteString? = guid

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val device_id: ByteString? = device_id

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.apkrep.ApkMetadata#ADAPTER"
    )
    val apk_metadata: ApkMetadata? = apk_metadata

    /**
     * Certificate information
     */
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.apkrep.Certificate#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Never null. An empty list means the field is absent and encodes to zero bytes, and each
     * element is written as its own tag 6 entry in list order.
     */
    val certificates: List<Certificate> = immutableCopyOf("certificates", certificates)

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val quickhash_sha256_legacy: ByteString? = quickhash_sha256_legacy

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val quickhash_sha256: ByteString? = quickhash_sha256

    /**
     * The builder is preloaded with this message's fields and unknown bytes, so editing it and
     * calling build yields a changed message while this instance stays as it is.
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
     * Each argument defaults to the current value, so copy(guid = x) changes only guid and passes
     * every other field, including unknownFields, through to the constructor.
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
        unknownFields: ByteString = this.unknownFields,
    ): ApkTouch = ApkTouch(
        metadata,
        sha256,
        guid,
        device_id,
        apk_metadata,
        certificates,
        quickhash_sha256_legacy,
        quickhash_sha256,
        unknownFields
    )

    /**
     * Equal only when every field and the retained unknown bytes match, so a message decoded from
     * bytes that carry an extra tag differs from one built without it, even if all named fields
     * agree.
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
     * The result is cached in the base class's hashCode slot, with 0 meaning not yet computed, so
     * a message whose hash really works out to 0 is recomputed on each call. Each step multiplies
     * by 37 and adds the next field's hash, with null counting as 0 and Int overflow wrapping. For
     * example, unknown-field hash u and metadata hash m give u*37+m after the first two steps.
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
     * Lists only the fields that are set and skips nulls and an empty certificate list, so a
     * message with only guid prints as ApkTouch{guid=...} and an empty one as ApkTouch{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (metadata != null) result += """metadata=$metadata"""
        if (sha256 != null) result += """sha256=$sha256"""
        if (guid != null) result += """guid=$guid"""
        if (device_id != null) result += """device_id=$device_id"""
        if (apk_metadata != null) result += """apk_metadata=$apk_metadata"""
        if (certificates.isNotEmpty()) result += """certificates=$certificates"""
        if (quickhash_sha256_legacy != null) result +=
            """quickhash_sha256_legacy=$quickhash_sha256_legacy"""
        if (quickhash_sha256 != null) result += """quickhash_sha256=$quickhash_sha256"""
        return result.joinToString(prefix = "ApkTouch{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart with public JVM fields. build does no validation, so any combination,
     * including all nulls, produces a message.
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

        /**
         * buildUnknownFields packs whatever unknown bytes were added to this builder, such as
         * those copied in by newBuilder.
         */
        override fun build(): ApkTouch = ApkTouch(
            metadata = metadata,
            sha256 = sha256,
            guid = guid,
            device_id = device_id,
            apk_metadata = apk_metadata,
            certificates = certificates,
            quickhash_sha256_legacy = quickhash_sha256_legacy,
            quickhash_sha256 = quickhash_sha256,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * One shared codec for the message. Nested and repeated fields delegate to the adapters of
         * their own types, and the type URL names the message when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ApkTouch> = object : ProtoAdapter<ApkTouch>(
            FieldEncoding.LENGTH_DELIMITED,
            ApkTouch::class,
            "type.googleapis.com/com.avast.rep.apk.proto.ApkTouch",
            PROTO_2,
            null
        ) {
            // Must match exactly what encode writes, because enclosing messages use this size for
            // the length prefix ahead of the bytes. A null field and an empty certificate list
            // each add 0.
            override fun encodedSize(`value`: ApkTouch): Int {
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

            // Writes the known tags in ascending order, then writes the unknown bytes verbatim at
            // the end, so fields this code does not recognise survive a decode and re-encode round
            // trip.
            override fun encode(writer: ProtoWriter, `value`: ApkTouch) {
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

            // Fields start null or empty and are filled as tags arrive, in any order. forEachTag
            // returns the bytes of every tag routed to readUnknownField.
            override fun decode(reader: ProtoReader): ApkTouch {
                var metadata: Metadata? = null
                var sha256: ByteString? = null
                var guid: ByteString? = null
                var device_id: ByteString? = null
                var apk_metadata: ApkMetadata? = null
                val certificates = mutableListOf<Certificate>()
                var quickhash_sha256_legacy: ByteString? = null
                var quickhash_sha256: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a single-valued tag appears twice, only the last value is kept,
                        // because each branch assigns over the previous one.
                        1 -> metadata = Metadata.ADAPTER.decode(reader)
                        2 -> sha256 = ProtoAdapter.BYTES.decode(reader)
                        3 -> guid = ProtoAdapter.BYTES.decode(reader)
                        4 -> device_id = ProtoAdapter.BYTES.decode(reader)
                        5 -> apk_metadata = ApkMetadata.ADAPTER.decode(reader)
                        // Each tag 6 entry appends one certificate, so three entries give a list
                        // of three in wire order.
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

            // Returns a copy in which nested messages are redacted through their own adapters and
            // unknown bytes are dropped. The byte fields sha256, guid, device_id and both
            // quickhash fields pass through unchanged.
            override fun redact(`value`: ApkTouch): ApkTouch = value.copy(
                metadata = value.metadata?.let(Metadata.ADAPTER::redact),
                apk_metadata = value.apk_metadata?.let(ApkMetadata.ADAPTER::redact),
                certificates = value.certificates.redactElements(Certificate.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
