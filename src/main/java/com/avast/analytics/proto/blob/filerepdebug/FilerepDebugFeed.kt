/*
 * Defines a protobuf message that pairs a debug stream id with one file-reputation request and its
 * response, plus a command-line string under tag 19. It has the same parts as a Wire message: an
 * immutable value class, a Builder for step-by-step construction, and a companion ADAPTER that
 * sizes, writes, reads and redacts instances. Tags 4 through 18 have no field here, so on decode
 * they pass into unknownFields and are written back unchanged after the known fields.
 */
package com.avast.analytics.proto.blob.filerepdebug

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

class FilerepDebugFeed(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val debug_stream_id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.filerepdebug.FileRepSingleRequest#ADAPTER",
    )
    val request: FileRepSingleRequest? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.filerepdebug.FileRepSingleResponse#ADAPTER",
    )
    val response: FileRepSingleResponse? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val cmd_line: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FilerepDebugFeed, FilerepDebugFeed.Builder>(ADAPTER, unknownFields) {
    /**
     * Copying unknownFields keeps unrecognised tags, such as anything numbered 4 to 18, when the
     * instance is rebuilt.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.debug_stream_id = debug_stream_id
        builder.request = request
        builder.response = response
        builder.cmd_line = cmd_line
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilerepDebugFeed) return false
        // The raw unknown bytes take part in equality, so the same known values with different
        // extra tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (debug_stream_id != other.debug_stream_id) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (cmd_line != other.cmd_line) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value is reused only when it is non-zero. Computing it again gives the same
        // number, because every input is immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (debug_stream_id?.hashCode() ?: 0)
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (cmd_line?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (debug_stream_id != null) result += """debug_stream_id=$debug_stream_id"""
        if (request != null) result += """request=$request"""
        if (response != null) result += """response=$response"""
        // cmd_line is the one field passed through sanitize before printing.
        if (cmd_line != null) result += """cmd_line=${sanitize(cmd_line)}"""
        return result.joinToString(prefix = "FilerepDebugFeed{", separator = ", ", postfix = "}")
    }

    /**
     * Creates a new instance, so the cached hash of this one is not carried over.
     */
    fun copy(
        debug_stream_id: Int? = this.debug_stream_id,
        request: FileRepSingleRequest? = this.request,
        response: FileRepSingleResponse? = this.response,
        cmd_line: String? = this.cmd_line,
        unknownFields: ByteString = this.unknownFields,
    ): FilerepDebugFeed = FilerepDebugFeed(debug_stream_id, request, response, cmd_line,
            unknownFields)

    class Builder : Message.Builder<FilerepDebugFeed, Builder>() {
        @JvmField
        var debug_stream_id: Int? = null

        @JvmField
        var request: FileRepSingleRequest? = null

        @JvmField
        var response: FileRepSingleResponse? = null

        @JvmField
        var cmd_line: String? = null

        // Builds without validation, so any field left unset stays null in the result.
        override fun build(): FilerepDebugFeed = FilerepDebugFeed(
            debug_stream_id = debug_stream_id,
            request = request,
            response = response,
            cmd_line = cmd_line,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FilerepDebugFeed> = object : ProtoAdapter<FilerepDebugFeed>(
            FieldEncoding.LENGTH_DELIMITED,
            FilerepDebugFeed::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebug.FilerepDebugFeed",
            Syntax.PROTO_2,
            null
        ) {
            // Tag 19 still fits in a single tag byte, because field numbers below 16 and up to
            // 2047 need one and two bytes respectively only when shifted; here (19 << 3) | 2 = 154
            // is a two-byte varint, so cmd_line costs two tag bytes plus its length prefix and
            // UTF-8 bytes.
            override fun encodedSize(value: FilerepDebugFeed): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.debug_stream_id)
                size += FileRepSingleRequest.ADAPTER.encodedSizeWithTag(2, value.request)
                size += FileRepSingleResponse.ADAPTER.encodedSizeWithTag(3, value.response)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.cmd_line)
                return size
            }

            // This must match encodedSize. A field written here but not counted there would make
            // the length prefixes written by an enclosing message wrong.
            override fun encode(writer: ProtoWriter, value: FilerepDebugFeed) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.debug_stream_id)
                FileRepSingleRequest.ADAPTER.encodeWithTag(writer, 2, value.request)
                FileRepSingleResponse.ADAPTER.encodeWithTag(writer, 3, value.response)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.cmd_line)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null, so any tag missing from the input leaves its field
            // absent.
            override fun decode(reader: ProtoReader): FilerepDebugFeed {
                var debug_stream_id: Int? = null
                var request: FileRepSingleRequest? = null
                var response: FileRepSingleResponse? = null
                var cmd_line: String? = null
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // This has no unknown-enum handling, because none of these fields uses an
                        // enum adapter.
                        1 -> debug_stream_id = ProtoAdapter.INT32.decode(reader)
                        2 -> request = FileRepSingleRequest.ADAPTER.decode(reader)
                        3 -> response = FileRepSingleResponse.ADAPTER.decode(reader)
                        19 -> cmd_line = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return FilerepDebugFeed(
                    debug_stream_id = debug_stream_id,
                    request = request,
                    response = response,
                    cmd_line = cmd_line,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps debug_stream_id and cmd_line as they are, redacts the nested request
            // and response through their adapters, and discards every unknown byte.
            override fun redact(value: FilerepDebugFeed): FilerepDebugFeed = value.copy(
                request = value.request?.let(FileRepSingleRequest.ADAPTER::redact),
                response = value.response?.let(FileRepSingleResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
