/*
 * Defines a protocol buffer message carrying a location response: an event name plus optional
 * nested user, device and location records. It comes with the Wire adapter that writes and reads
 * those four fields under tags 1 to 4. The message is immutable, and changes go through
 * newBuilder, which copies the fields into a mutable Builder, or through copy. Unrecognised tags
 * seen while decoding are kept as unknownFields and written again after the known fields.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * All four fields default to null, and null means the field is absent on the wire.
 */
class LocationResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER"
    )
    @JvmField
    val user_properties: UserProperties? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.skyring.DeviceParams#ADAPTER"
    )
    @JvmField
    val device_params: DeviceParams? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.skyring.LocationParams#ADAPTER"
    )
    @JvmField
    val location_params: LocationParams? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationResponse, LocationResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * The copied unknown bytes ensure that a builder round trip returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventName = event_name
        builder.userProperties = user_properties
        builder.deviceParams = device_params
        builder.locationParams = location_params
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Builds a fresh instance and reuses the existing nested objects for any argument not
     * supplied.
     */
    fun copy(
        event_name: String? = this.event_name,
        user_properties: UserProperties? = this.user_properties,
        device_params: DeviceParams? = this.device_params,
        location_params: LocationParams? = this.location_params,
        unknownFields: ByteString = this.unknownFields
    ): LocationResponse = LocationResponse(event_name, user_properties, device_params, location_params, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationResponse) return false
        // Unknown bytes are compared before the fields, so a difference only in unrecognised tags
        // still makes two messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (device_params != other.device_params) return false
        if (location_params != other.location_params) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base-class field after the first computation. A computed value
        // of 0 cannot be told apart from "not cached" and is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (device_params?.hashCode() ?: 0)
            result = result * 37 + (location_params?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (device_params != null) result += """device_params=$device_params"""
        if (location_params != null) result += """location_params=$location_params"""
        // Produces a brace-wrapped list of only the set fields, for example
        // LocationResponse{event_name=x} when only the event name is present.
        return result.joinToString(prefix = "LocationResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<LocationResponse, Builder>() {
        @JvmField
        var eventName: String? = null

        @JvmField
        var userProperties: UserProperties? = null

        @JvmField
        var deviceParams: DeviceParams? = null

        @JvmField
        var locationParams: LocationParams? = null

        /**
         * Maps the builder's camelCase fields back to the message and attaches any accumulated
         * unknown bytes.
         */
        override fun build(): LocationResponse = LocationResponse(
            event_name = eventName,
            user_properties = userProperties,
            device_params = deviceParams,
            location_params = locationParams,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationResponse> = object : ProtoAdapter<LocationResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocationResponse::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.LocationResponse", 
            Syntax.PROTO_2, 
            null
        ) {
            // The total must match the byte count produced by encode exactly, because it feeds the
            // length prefix when this message is nested. Null fields count as 0.
            override fun encodedSize(value: LocationResponse): Int = 
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name) +
                    UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties) +
                    DeviceParams.ADAPTER.encodedSizeWithTag(3, value.device_params) +
                    LocationParams.ADAPTER.encodedSizeWithTag(4, value.location_params) +
                    value.unknownFields.size

            // Tags are written in order 1 to 4, and null fields produce no bytes. The stored
            // unknown bytes are appended at the end.
            override fun encode(writer: ProtoWriter, value: LocationResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                DeviceParams.ADAPTER.encodeWithTag(writer, 3, value.device_params)
                LocationParams.ADAPTER.encodeWithTag(writer, 4, value.location_params)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LocationResponse {
                var eventName: String? = null
                var userProperties: UserProperties? = null
                var deviceParams: DeviceParams? = null
                var locationParams: LocationParams? = null
                val token = reader.beginMessage()
                // The loop reads tags until nextTag returns -1. A repeated tag replaces the
                // earlier value, and tags outside 1 to 4 are buffered for unknownFields.
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    when (tag) {
                        1 -> eventName = ProtoAdapter.STRING.decode(reader)
                        2 -> userProperties = UserProperties.ADAPTER.decode(reader)
                        3 -> deviceParams = DeviceParams.ADAPTER.decode(reader)
                        4 -> locationParams = LocationParams.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return LocationResponse(
                    event_name = eventName,
                    user_properties = userProperties,
                    device_params = deviceParams,
                    location_params = locationParams,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested record through its own adapter and clears the unknown bytes, but
            // keeps event_name unchanged.
            override fun redact(value: LocationResponse): LocationResponse = value.copy(
                user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                device_params = value.device_params?.let(DeviceParams.ADAPTER::redact),
                location_params = value.location_params?.let(LocationParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of the class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
