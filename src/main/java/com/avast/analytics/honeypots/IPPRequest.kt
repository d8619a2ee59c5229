/*
 * Defines an immutable proto2 message with five optional fields, four INT32 numbers and a nested
 * IPPOperation, along with its Builder and the ProtoAdapter that converts it to and from bytes.
 * ADAPTER is handed to the Message base class, so encoding and redaction go through the adapter
 * below, while equality, hashing, text output and copying are defined in this class. Decoding
 * collects values into locals and then builds one instance, and newBuilder, copy and Builder.build
 * also create instances through the same constructor. Tags the adapter does not know are kept as
 * unknownFields and written back after the known fields.
 */
package com.avast.analytics.honeypots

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
 * Every field is nullable with a null default; null means the field was absent on the wire, and
 * encode and toString skip it.
 */
class IPPRequest(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val major: Int? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val minor: Int? = null,
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val operation_id: Int? = null,
    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val request_id: Int? = null,
    @JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.honeypots.IPPOperation#ADAPTER",
    )
    val operation: IPPOperation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IPPRequest, IPPRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every value into a fresh Builder, including unknown fields, so a message rebuilt
     * without changes keeps its unrecognised tags; snake_case fields map to camelCase builder
     * properties.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.major = major
        builder.minor = minor
        builder.operationId = operation_id
        builder.requestId = request_id
        builder.operation = operation
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IPPRequest) return false
        // Unknown fields count toward equality, so two messages with equal known values but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (operation_id != other.operation_id) return false
        if (request_id != other.request_id) return false
        if (operation != other.operation) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in the base class's hashCode field, and zero means not yet
        // computed, so a message whose hash really is zero is recomputed on every call; null
        // fields contribute 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (major?.hashCode() ?: 0)
            result = result * 37 + (minor?.hashCode() ?: 0)
            result = result * 37 + (operation_id?.hashCode() ?: 0)
            result = result * 37 + (request_id?.hashCode() ?: 0)
            result = result * 37 + (operation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only minor = 2 prints as
        // IPPRequest{minor=2}; unknown fields are never printed.
        if (major != null) result += """major=$major"""
        if (minor != null) result += """minor=$minor"""
        if (operation_id != null) result += """operation_id=$operation_id"""
        if (request_id != null) result += """request_id=$request_id"""
        if (operation != null) result += """operation=$operation"""
        return result.joinToString(prefix = "IPPRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so only named arguments change; unknown fields
     * carry over unless replaced.
     */
    fun copy(
        major: Int? = this.major,
        minor: Int? = this.minor,
        operation_id: Int? = this.operation_id,
        request_id: Int? = this.request_id,
        operation: IPPOperation? = this.operation,
        unknownFields: ByteString = this.unknownFields,
    ): IPPRequest = IPPRequest(major, minor, operation_id, request_id, operation, unknownFields)

    /**
     * build passes the properties as they stand, so any property left null becomes an absent
     * field.
     */
    class Builder : Message.Builder<IPPRequest, Builder>() {
        @JvmField
        var major: Int? = null

        @JvmField
        var minor: Int? = null

        @JvmField
        var operationId: Int? = null

        @JvmField
        var requestId: Int? = null

        @JvmField
        var operation: IPPOperation? = null

        override fun build(): IPPRequest {
            return IPPRequest(
                major = major,
                minor = minor,
                operation_id = operationId,
                request_id = requestId,
                operation = operation,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IPPRequest> = object : ProtoAdapter<IPPRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            IPPRequest::class, 
            "type.googleapis.com/com.avast.analytics.honeypots.IPPRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must equal the byte count that encode writes, because it sizes the length
            // prefix when this message is nested. Null values add nothing. For example, major = 1
            // costs one key byte plus one varint byte, 2 in total, while request_id = -1 costs 1 +
            // 10 = 11 bytes as a negative int32.
            override fun encodedSize(value: IPPRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.major)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minor)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.operation_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.request_id)
                size += IPPOperation.ADAPTER.encodedSizeWithTag(5, value.operation)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IPPRequest) {
                // Known fields are written in tag order and followed by the raw unknown bytes,
                // which matches the terms summed in encodedSize.
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.major)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minor)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.operation_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.request_id)
                IPPOperation.ADAPTER.encodeWithTag(writer, 5, value.operation)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IPPRequest {
                var major: Int? = null
                var minor: Int? = null
                var operation_id: Int? = null
                var request_id: Int? = null
                var operation: IPPOperation? = null
                // forEachTag reads to the end of the message and returns the bytes of tags not
                // handled here; if a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> major = ProtoAdapter.INT32.decode(reader)
                        2 -> minor = ProtoAdapter.INT32.decode(reader)
                        3 -> operation_id = ProtoAdapter.INT32.decode(reader)
                        4 -> request_id = ProtoAdapter.INT32.decode(reader)
                        5 -> operation = IPPOperation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IPPRequest(
                    major = major,
                    minor = minor,
                    operation_id = operation_id,
                    request_id = request_id,
                    operation = operation,
                    unknownFields = unknownFields
                )
            }

            // No IPPRequest field is marked redacted, so only the nested operation is redacted
            // through its own adapter and the unknown fields are dropped; a null operation stays
            // null.
            override fun redact(value: IPPRequest): IPPRequest = value.copy(
                operation = value.operation?.let(IPPOperation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
