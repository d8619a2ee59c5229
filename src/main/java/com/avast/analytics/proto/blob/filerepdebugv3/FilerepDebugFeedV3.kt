/*
 * Holds one debug record that pairs a FileRepRequest with its FileRepResponse, a list of integer
 * submit reasons and an unsigned version number, and converts it to and from protobuf bytes.
 * Decoding goes through ADAPTER.decode, which reads tags into locals and then builds an immutable
 * instance. Encoding writes the known fields in tag order and then appends any unknown bytes kept
 * from decoding. Changed instances come from newBuilder() or copy(), and both carry the unknown
 * fields along. The first hashCode() call caches its result in the Message base state.
 */
package com.avast.analytics.proto.blob.filerepdebugv3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import kotlin.jvm.JvmField
import okio.ByteString

class FilerepDebugFeedV3(
    submit_reason: List<Int> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.filerepdebugv3.FileRepRequest#ADAPTER"
    )
    @JvmField
    val request: FileRepRequest? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.filerepdebugv3.FileRepResponse#ADAPTER"
    )
    @JvmField
    val response: FileRepResponse? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val vps_version: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FilerepDebugFeedV3, FilerepDebugFeedV3.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is declared in the body rather than the constructor so that the caller's list goes
     * through immutableCopyOf before it is stored.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val submit_reason: List<Int> = immutableCopyOf("submit_reason", submit_reason)

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
     * unchanged builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.submit_reason = submit_reason
        builder.request = request
        builder.response = response
        builder.vps_version = vps_version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two feeds with the same known fields but different
     * unrecognised tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilerepDebugFeedV3) return false
        if (unknownFields != other.unknownFields) return false
        if (submit_reason != other.submit_reason) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (vps_version != other.vps_version) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a feed whose hash
     * really is 0 is recomputed on every call. Each field is folded in with multiplier 37, and
     * nulls count as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + submit_reason.hashCode()
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (vps_version?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed, so a default feed prints as FilerepDebugFeedV3{}. Unknown fields
     * never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (submit_reason.isNotEmpty()) result += """submit_reason=$submit_reason"""
        if (request != null) result += """request=$request"""
        if (response != null) result += """response=$response"""
        if (vps_version != null) result += """vps_version=$vps_version"""
        return result.joinToString(
            prefix = "FilerepDebugFeedV3{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Every argument defaults to the current value, so copy(vps_version = 5) changes only that
     * field and keeps the unknown bytes.
     */
    fun copy(
        submit_reason: List<Int> = this.submit_reason,
        request: FileRepRequest? = this.request,
        response: FileRepResponse? = this.response,
        vps_version: Int? = this.vps_version,
        unknownFields: ByteString = this.unknownFields
    ): FilerepDebugFeedV3 = FilerepDebugFeedV3(submit_reason, request, response, vps_version,
        unknownFields)

    class Builder : Message.Builder<FilerepDebugFeedV3, Builder>() {
        @JvmField
        var submit_reason: List<Int> = emptyList()

        @JvmField
        var request: FileRepRequest? = null

        @JvmField
        var response: FileRepResponse? = null

        @JvmField
        var vps_version: Int? = null

        override fun build(): FilerepDebugFeedV3 = FilerepDebugFeedV3(
            submit_reason = submit_reason,
            request = request,
            response = response,
            vps_version = vps_version,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FilerepDebugFeedV3> = object :
            ProtoAdapter<FilerepDebugFeedV3>(
                FieldEncoding.LENGTH_DELIMITED,
                FilerepDebugFeedV3::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.FilerepDebugFeedV3",
                Syntax.PROTO_2,
                null
            ) {
            // Reads tags until the message ends. Each tag 1 appends to submit_reason, while a
            // second occurrence of tag 2, 3 or 4 replaces the earlier value. All other tags are
            // kept by readUnknownField and returned by forEachTag as the unknown bytes.
            override fun decode(reader: ProtoReader): FilerepDebugFeedV3 {
                var submit_reason: MutableList<Int>? = null
                var request: FileRepRequest? = null
                var response: FileRepResponse? = null
                var vps_version: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The list is created only when the first tag-1 element arrives. If none
                        // arrive, orEmpty() below turns the null into an empty list.
                        1 -> (submit_reason ?: mutableListOf<Int>().also { submit_reason = it }).add(INT32.decode(reader))
                        2 -> request = FileRepRequest.ADAPTER.decode(reader)
                        3 -> response = FileRepResponse.ADAPTER.decode(reader)
                        // UINT32 reads into a signed Int, so a wire value of 4294967295 arrives as
                        // -1.
                        4 -> vps_version = UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FilerepDebugFeedV3(
                    submit_reason = submit_reason.orEmpty(),
                    request = request,
                    response = response,
                    vps_version = vps_version,
                    unknownFields = unknownFields
                )
            }

            // Must agree with encode byte for byte. Absent singular fields and an empty list add
            // 0, and each list element is sized together with its own tag.
            override fun encodedSize(value: FilerepDebugFeedV3): Int {
                var size = value.unknownFields.size
                size += INT32.asRepeated().encodedSizeWithTag(1, value.submit_reason)
                size += FileRepRequest.ADAPTER.encodedSizeWithTag(2, value.request)
                size += FileRepResponse.ADAPTER.encodedSizeWithTag(3, value.response)
                size += UINT32.encodedSizeWithTag(4, value.vps_version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FilerepDebugFeedV3) {
                // Each element is written with its own tag 1, not packed. A negative reason such
                // as -1 takes 10 varint bytes under INT32.
                INT32.asRepeated().encodeWithTag(writer, 1, value.submit_reason)
                FileRepRequest.ADAPTER.encodeWithTag(writer, 2, value.request)
                FileRepResponse.ADAPTER.encodeWithTag(writer, 3, value.response)
                UINT32.encodeWithTag(writer, 4, value.vps_version)
                // Unknown bytes always go after the known fields, so their position relative to
                // known tags can differ from the decoded input.
                writer.writeBytes(value.unknownFields)
            }

            // Redaction recurses into request and response through their own adapters and drops
            // unknown bytes. submit_reason and vps_version are kept unchanged.
            override fun redact(value: FilerepDebugFeedV3): FilerepDebugFeedV3 = value.copy(
                request = value.request?.let(FileRepRequest.ADAPTER::redact),
                response = value.response?.let(FileRepResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
