/*
 * Defines a protocol buffer message recording how a location request was resolved, along with the
 * Wire adapter that converts it to and from bytes. Seven optional fields hold the event name,
 * nested user, device and location records, a duplicate request id, a cached-location flag and a
 * resolution string. The ADAPTER sizes, writes and reads the fields by tag number 1 to 7,
 * delegating the nested records to their own adapters. Instances are immutable: newBuilder and
 * copy produce new values, and tags the decoder doesn't recognise are kept as unknownFields so
 * they survive a decode and re-encode round trip.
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
 * Every field is nullable and defaults to null. Null means the field is absent, so encode writes
 * nothing for it and decode leaves it null when its tag never appears.
 */
class LocationRequestResolve(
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
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val duplicated_location_request_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_cached_location: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val resolution: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationRequestResolve, LocationRequestResolve.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the raw unknown bytes, into a mutable Builder so that build()
     * on an unchanged builder returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventName = event_name
        builder.userProperties = user_properties
        builder.deviceParams = device_params
        builder.locationParams = location_params
        builder.duplicatedLocationRequestId = duplicated_location_request_id
        builder.isCachedLocation = is_cached_location
        builder.resolution = resolution
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Returns a new instance that differs only in the arguments passed. Nested messages are shared
     * with the original instance, not copied.
     */
    fun copy(
        event_name: String? = this.event_name,
        user_properties: UserProperties? = this.user_properties,
        device_params: DeviceParams? = this.device_params,
        location_params: LocationParams? = this.location_params,
        duplicated_location_request_id: String? = this.duplicated_location_request_id,
        is_cached_location: Boolean? = this.is_cached_location,
        resolution: String? = this.resolution,
        unknownFields: ByteString = this.unknownFields
    ): LocationRequestResolve = LocationRequestResolve(
        event_name,
        user_properties,
        device_params,
        location_params,
        duplicated_location_request_id,
        is_cached_location,
        resolution,
        unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationRequestResolve) return false
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (device_params != other.device_params) return false
        if (location_params != other.location_params) return false
        if (duplicated_location_request_id != other.duplicated_location_request_id) return false
        if (is_cached_location != other.is_cached_location) return false
        if (resolution != other.resolution) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field in the Message base class, where 0 means not yet computed. A
        // message whose real hash happens to be 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null, and Int
            // overflow wraps silently. With every field null and unknown-bytes hash h, the result
            // is h·37^7 truncated to 32 bits.
            result = unknownFields.hashCode()
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (device_params?.hashCode() ?: 0)
            result = result * 37 + (location_params?.hashCode() ?: 0)
            result = result * 37 + (duplicated_location_request_id?.hashCode() ?: 0)
            result = result * 37 + (is_cached_location?.hashCode() ?: 0)
            result = result * 37 + (resolution?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields. Strings go through sanitize, while nested messages use their
     * own toString. With only resolution set to x, the output is
     * LocationRequestResolve{resolution=x}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (device_params != null) result += """device_params=$device_params"""
        if (location_params != null) result += """location_params=$location_params"""
        if (duplicated_location_request_id != null) result +=
            """duplicated_location_request_id=${sanitize(duplicated_location_request_id)}"""
        if (is_cached_location != null) result += """is_cached_location=$is_cached_location"""
        if (resolution != null) result += """resolution=${sanitize(resolution)}"""
        return result.joinToString(prefix = "LocationRequestResolve{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable counterpart used by newBuilder. Its fields mirror the message fields under
     * camelCase names, and build() maps them back by position in the same order.
     */
    class Builder : Message.Builder<LocationRequestResolve, Builder>() {
        @JvmField
        var eventName: String? = null

        @JvmField
        var userProperties: UserProperties? = null

        @JvmField
        var deviceParams: DeviceParams? = null

        @JvmField
        var locationParams: LocationParams? = null

        @JvmField
        var duplicatedLocationRequestId: String? = null

        @JvmField
        var isCachedLocation: Boolean? = null

        @JvmField
        var resolution: String? = null

        /**
         * buildUnknownFields() carries along any bytes added through addUnknownFields, such as
         * those copied in by newBuilder.
         */
        override fun build(): LocationRequestResolve = LocationRequestResolve(
            event_name = eventName,
            user_properties = userProperties,
            device_params = deviceParams,
            location_params = locationParams,
            duplicated_location_request_id = duplicatedLocationRequestId,
            is_cached_location = isCachedLocation,
            resolution = resolution,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The type URL and PROTO_2 syntax identify the message for Any-style packing.
         * LENGTH_DELIMITED means that, when nested, the message is written as a length prefix
         * followed by its bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LocationRequestResolve> = object : ProtoAdapter<LocationRequestResolve>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocationRequestResolve::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.LocationRequestResolve", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must add up to exactly the bytes that encode writes, because the length prefix
            // of an enclosing message depends on it. A null field contributes 0. Any field added
            // to encode needs a matching term here and a matching branch in decode.
            override fun encodedSize(value: LocationRequestResolve): Int = 
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name) +
                    UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties) +
                    DeviceParams.ADAPTER.encodedSizeWithTag(3, value.device_params) +
                    LocationParams.ADAPTER.encodedSizeWithTag(4, value.location_params) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.duplicated_location_request_id) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_cached_location) +
                    ProtoAdapter.STRING.encodedSizeWithTag(7, value.resolution) +
                    value.unknownFields.size

            // Fields are written in ascending tag order, and null fields are skipped. Unknown
            // bytes go last, unchanged, so tags that were not understood are re-emitted as they
            // were read.
            override fun encode(writer: ProtoWriter, value: LocationRequestResolve) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                DeviceParams.ADAPTER.encodeWithTag(writer, 3, value.device_params)
                LocationParams.ADAPTER.encodeWithTag(writer, 4, value.location_params)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.duplicated_location_request_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_cached_location)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.resolution)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LocationRequestResolve {
                var eventName: String? = null
                var userProperties: UserProperties? = null
                var deviceParams: DeviceParams? = null
                var locationParams: LocationParams? = null
                var duplicatedLocationRequestId: String? = null
                var isCachedLocation: Boolean? = null
                var resolution: String? = null
                // The token marks where this message's bytes begin, and it must be passed to
                // endMessageAndGetUnknownFields once the loop ends.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    // A repeated tag overwrites the earlier value instead of merging with it. For
                    // example, two tag-4 entries leave only the second LocationParams. Any tag
                    // outside 1 to 7 is buffered as an unknown field.
                    when (tag) {
                        1 -> eventName = ProtoAdapter.STRING.decode(reader)
                        2 -> userProperties = UserProperties.ADAPTER.decode(reader)
                        3 -> deviceParams = DeviceParams.ADAPTER.decode(reader)
                        4 -> locationParams = LocationParams.ADAPTER.decode(reader)
                        5 -> duplicatedLocationRequestId = ProtoAdapter.STRING.decode(reader)
                        6 -> isCachedLocation = ProtoAdapter.BOOL.decode(reader)
                        7 -> resolution = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return LocationRequestResolve(
                    event_name = eventName,
                    user_properties = userProperties,
                    device_params = deviceParams,
                    location_params = locationParams,
                    duplicated_location_request_id = duplicatedLocationRequestId,
                    is_cached_location = isCachedLocation,
                    resolution = resolution,
                    unknownFields = unknownFields
                )
            }

            // Nested records are replaced by their adapters' redacted forms, and null ones stay
            // null. The four scalar fields are kept unchanged, while all unknown bytes are
            // dropped.
            override fun redact(value: LocationRequestResolve): LocationRequestResolve = value.copy(
                user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                device_params = value.device_params?.let(DeviceParams.ADAPTER::redact),
                location_params = value.location_params?.let(LocationParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization version of the class to a fixed value.
         */
        private const val serialVersionUID: Long = 0L
    }
}
