/*
 * Holds a proto2 message carrying one optional text description of a location error, null when
 * absent. Instances are immutable and come from the constructor, copy or the Builder. A companion
 * ADAPTER converts them to and from protobuf bytes. Unrecognised tags are kept as raw
 * unknownFields bytes that equality, hashing and re-encoding all carry.
 */
package com.avast.vpn.analytics.proto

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

class LocationError(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationError, LocationError.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the unknown bytes as well, so a rebuilt message still re-encodes tags this class
     * cannot read.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.description = description
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(description: String? = this.description, unknownFields: ByteString = this.unknownFields):
            LocationError = LocationError(description, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationError) return false
        // Unknown bytes count toward equality, so matching descriptions alone do not make two
        // messages equal.
        if (unknownFields != other.unknownFields) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, 0 meaning not yet computed; with unknown-bytes
        // hash u and description hash d the result is u*37+d, or u*37 when description is null.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (description?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An absent description gives just LocationError{}; a present one is passed through
        // Internal.sanitize first.
        if (description != null) result += """description=${sanitize(description)}"""
        return result.joinToString(prefix = "LocationError{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<LocationError, Builder>() {
        @JvmField
        var description: String? = null

        override fun build(): LocationError = LocationError(description, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationError> = object : ProtoAdapter<LocationError>(
            FieldEncoding.LENGTH_DELIMITED,
            LocationError::class,
            "type.googleapis.com/com.avast.vpn.analytics.LocationError",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: LocationError): Int {
                var size = value.unknownFields.size
                // Adds nothing when description is null, matching encode, which then writes no
                // field 1.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LocationError) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LocationError {
                var description: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // Reads until nextTag reports -1; a repeated tag 1 keeps the last string, and
                    // other tags are saved as unknown bytes returned by
                    // endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> description = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocationError(
                    description = description,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps the description and drops only the unknown bytes, since no field is marked as
            // redacted.
            override fun redact(value: LocationError): LocationError = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
