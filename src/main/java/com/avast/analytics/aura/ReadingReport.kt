/*
 * Models a protobuf message that groups three optional nested messages: a request under tag 1, a
 * response under tag 2 and a Metadata under tag 3. Its ADAPTER hands each field to the nested
 * type's own ADAPTER, so sizing, encoding, decoding and redaction all recurse into the children.
 * Values are immutable; newBuilder and copy produce changed versions, and Builder.build assembles
 * them. Unknown tags read during decode are kept and written back after the known fields.
 */
package com.avast.analytics.aura

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ReadingReport(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.aura.ReadingReportRequest#ADAPTER"
    )
    @JvmField
    val request: ReadingReportRequest? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.aura.ReadingReportResponse#ADAPTER"
    )
    @JvmField
    val response: ReadingReportResponse? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.aura.Metadata#ADAPTER"
    )
    @JvmField
    val metadata: Metadata? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReadingReport, ReadingReport.Builder>(ADAPTER, unknownFields) {
    /**
     * Hands the builder the same child references and the retained unknown bytes, so building
     * without edits yields an equal report.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.request = request
        builder.response = response
        builder.metadata = metadata
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        request: ReadingReportRequest? = this.request,
        response: ReadingReportResponse? = this.response,
        metadata: Metadata? = this.metadata,
        unknownFields: ByteString = this.unknownFields
    ): ReadingReport = ReadingReport(request, response, metadata, unknownFields)

    /**
     * Unknown bytes are compared first, then each child through its own equals. Two separately
     * decoded reports with the same content are therefore equal even though they are different
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadingReport) return false
        if (unknownFields != other.unknownFields) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * Uses the same caching scheme as the children, where 0 in the inherited hashCode field means
     * not computed yet. Each child's hash is folded in with result*37 and a null child adds 0, so
     * the fold order affects the value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (metadata?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Nested messages print through their own toString, and null children are left out entirely.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (request != null) result += """request=$request"""
        if (response != null) result += """response=$response"""
        if (metadata != null) result += """metadata=$metadata"""
        return result.joinToString(prefix = "ReadingReport{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReadingReport, Builder>() {
        

        @JvmField
        var request: ReadingReportRequest? = null

        @JvmField
        var response: ReadingReportResponse? = null

        @JvmField
        var metadata: Metadata? = null

        override fun build(): ReadingReport {
            return ReadingReport(
                request = request,
                response = response,
                metadata = metadata,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReadingReport> = object : ProtoAdapter<ReadingReport>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReadingReport::class, 
            "type.googleapis.com/com.avast.analytics.aura.ReadingReport", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each present child costs its key byte, a length prefix and the child's own size. For
            // a Metadata child of size 5 under tag 3 that is 1 + 1 + 5 = 7 bytes, while a null
            // child adds nothing. The sum must match what encode writes.
            override fun encodedSize(value: ReadingReport): Int {
                var size = value.unknownFields.size
                size += ReadingReportRequest.ADAPTER.encodedSizeWithTag(1, value.request)
                size += ReadingReportResponse.ADAPTER.encodedSizeWithTag(2, value.response)
                size += Metadata.ADAPTER.encodedSizeWithTag(3, value.metadata)
                return size
            }

            // Writes the children in tag order and the unknown bytes last, in the same field set
            // that encodedSize counts.
            override fun encode(writer: ProtoWriter, value: ReadingReport) {
                ReadingReportRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
                ReadingReportResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
                Metadata.ADAPTER.encodeWithTag(writer, 3, value.metadata)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ReadingReport {
                var request: ReadingReportRequest? = null
                var response: ReadingReportResponse? = null
                var metadata: Metadata? = null
                // Each nested decode consumes only that field's length-delimited bytes from the
                // reader. A tag seen twice replaces the earlier child rather than merging with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> request = ReadingReportRequest.ADAPTER.decode(reader)
                        2 -> response = ReadingReportResponse.ADAPTER.decode(reader)
                        3 -> metadata = Metadata.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReadingReport(
                    request = request,
                    response = response,
                    metadata = metadata,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present child through its own adapter and drops this message's unknown
            // bytes; null children stay null.
            override fun redact(value: ReadingReport): ReadingReport = value.copy(
                request = value.request?.let(ReadingReportRequest.ADAPTER::redact),
                response = value.response?.let(ReadingReportResponse.ADAPTER::redact),
                metadata = value.metadata?.let(Metadata.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
