/*
 * Holds one proto2 message with four optional unsigned numeric fields and an optional nested
 * HaruspexRPC, plus the ADAPTER that turns it to and from wire bytes. Instances are immutable, and
 * changes go through copy or through newBuilder followed by Builder.build. Both paths carry
 * unknownFields along, so tags this type cannot read survive a decode and re-encode. ADAPTER's
 * encodedSize and encode must list the same tags with the same adapters, because a writer sizes
 * the length prefix with one and writes the bytes with the other. A null field means its tag is
 * absent on the wire.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Fields declared UINT32 or UINT64 are held in signed Kotlin types, so a wire value above the
 * signed maximum reads as negative; for example, uint32 4294967295 becomes -1 in
 * meta_classif_retval.
 */
class AlgoFeedback(
    @field:WireField(
        tag = 1169,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val meta_classif_request_time_ms: Long? = null,
    @field:WireField(
        tag = 1170,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val meta_classif_retval: Int? = null,
    @field:WireField(
        tag = 1171,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val meta_classif_result: Int? = null,
    @field:WireField(
        tag = 10000,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val vps_version: Int? = null,
    @field:WireField(
        tag = 10002,
        adapter = "com.avast.analytics.proto.blob.haruspex.HaruspexRPC#ADAPTER",
    )
    @JvmField
    val request: HaruspexRPC? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AlgoFeedback, AlgoFeedback.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field plus the retained unknown bytes, so newBuilder().build() yields an object
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.meta_classif_request_time_ms = meta_classif_request_time_ms
        builder.meta_classif_retval = meta_classif_retval
        builder.meta_classif_result = meta_classif_result
        builder.vps_version = vps_version
        builder.request = request
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        meta_classif_request_time_ms: Long? = this.meta_classif_request_time_ms,
        meta_classif_retval: Int? = this.meta_classif_retval,
        meta_classif_result: Int? = this.meta_classif_result,
        vps_version: Int? = this.vps_version,
        request: HaruspexRPC? = this.request,
        unknownFields: ByteString = this.unknownFields
    ): AlgoFeedback = AlgoFeedback(meta_classif_request_time_ms, meta_classif_retval, meta_classif_result, vps_version, request, unknownFields)

    /**
     * Unknown fields count toward equality, so two messages with identical known fields but
     * different unread tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlgoFeedback) return false
        if (unknownFields != other.unknownFields) return false
        if (meta_classif_request_time_ms != other.meta_classif_request_time_ms) return false
        if (meta_classif_retval != other.meta_classif_retval) return false
        if (meta_classif_result != other.meta_classif_result) return false
        if (vps_version != other.vps_version) return false
        if (request != other.request) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (meta_classif_request_time_ms?.hashCode() ?: 0)
            result = result * 37 + (meta_classif_retval?.hashCode() ?: 0)
            result = result * 37 + (meta_classif_result?.hashCode() ?: 0)
            result = result * 37 + (vps_version?.hashCode() ?: 0)
            result = result * 37 + (request?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Absent fields are skipped, so a message with only vps_version = 5 prints
     * AlgoFeedback{vps_version=5} and an empty one prints AlgoFeedback{}. Unknown fields are never
     * printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (meta_classif_request_time_ms != null) result += """meta_classif_request_time_ms=$meta_classif_request_time_ms"""
        if (meta_classif_retval != null) result += """meta_classif_retval=$meta_classif_retval"""
        if (meta_classif_result != null) result += """meta_classif_result=$meta_classif_result"""
        if (vps_version != null) result += """vps_version=$vps_version"""
        if (request != null) result += """request=$request"""
        return result.joinToString(prefix = "AlgoFeedback{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<AlgoFeedback, Builder>() {
        @JvmField
        var meta_classif_request_time_ms: Long? = null

        @JvmField
        var meta_classif_retval: Int? = null

        @JvmField
        var meta_classif_result: Int? = null

        @JvmField
        var vps_version: Int? = null

        @JvmField
        var request: HaruspexRPC? = null

        /**
         * Unknown bytes collected by the builder reach the new message through buildUnknownFields.
         */
        override fun build(): AlgoFeedback = AlgoFeedback(meta_classif_request_time_ms, meta_classif_retval, meta_classif_result, vps_version, request, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AlgoFeedback> = object : ProtoAdapter<AlgoFeedback>(
            FieldEncoding.LENGTH_DELIMITED, 
            AlgoFeedback::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.AlgoFeedback", 
            Syntax.PROTO_2, 
            null
        ) {
            // Null fields contribute 0 bytes, and key size grows with the tag number. Tag 1169
            // with varint type gives key 9352, a 2-byte varint, while tag 10000 gives key 80000,
            // which needs 3 bytes, so vps_version = 5 costs 4 bytes in total.
            override fun encodedSize(`value`: AlgoFeedback): Int {
                var size = value.unknownFields.size 
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1169, value.meta_classif_request_time_ms)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1170, value.meta_classif_retval)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1171, value.meta_classif_result)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(10000, value.vps_version)
                size += HaruspexRPC.ADAPTER.encodedSizeWithTag(10002, value.request)
                return size
            }

            // Known fields go out in ascending tag order and retained unknown bytes are appended
            // last, so re-encoding can move unknown fields relative to where they were read.
            override fun encode(writer: ProtoWriter, `value`: AlgoFeedback) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1169, value.meta_classif_request_time_ms)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1170, value.meta_classif_retval)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1171, value.meta_classif_result)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10000, value.vps_version)
                HaruspexRPC.ADAPTER.encodeWithTag(writer, 10002, value.request)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag arm assigns, so if a tag repeats, the last occurrence replaces earlier
            // ones, and that includes request. Unrecognized tags are buffered by readUnknownField,
            // and forEachTag returns them as unknownFields.
            override fun decode(reader: ProtoReader): AlgoFeedback {
                var meta_classif_request_time_ms: Long? = null
                var meta_classif_retval: Int? = null
                var meta_classif_result: Int? = null
                var vps_version: Int? = null
                var request: HaruspexRPC? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1169 -> meta_classif_request_time_ms = ProtoAdapter.UINT64.decode(reader)
                        1170 -> meta_classif_retval = ProtoAdapter.UINT32.decode(reader)
                        1171 -> meta_classif_result = ProtoAdapter.UINT32.decode(reader)
                        10000 -> vps_version = ProtoAdapter.UINT32.decode(reader)
                        10002 -> request = HaruspexRPC.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AlgoFeedback(
                    meta_classif_request_time_ms = meta_classif_request_time_ms,
                    meta_classif_retval = meta_classif_retval,
                    meta_classif_result = meta_classif_result,
                    vps_version = vps_version,
                    request = request,
                    unknownFields = unknownFields
                )
            }

            // Scalar fields pass through unchanged and only the nested request is redacted through
            // its own adapter. Unknown bytes are dropped, so a redacted message re-encodes only
            // known tags.
            override fun redact(`value`: AlgoFeedback): AlgoFeedback = value.copy(
                request = value.request?.let(HaruspexRPC.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is serializable, and this fixes the serialization version ID for the class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
