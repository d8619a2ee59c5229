/*
 * Defines an immutable proto2 message holding an event name, three nested parameter messages, a
 * type string and an ignored flag, together with its mutable Builder and its Wire ProtoAdapter.
 * Instances are made by the constructor, by copy, or by filling a Builder and calling build, and
 * newBuilder goes the other way. ADAPTER converts instances to bytes and back: encodedSize and
 * encode walk tags 1 to 6 in order, and decode collects tags into locals before constructing the
 * message. Tags the adapter does not recognise are kept as unknownFields, so they survive a decode
 * and re-encode.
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
 * Every field is optional, and null means absent on the wire. The WireField tag and adapter on
 * each property must agree with the tags ADAPTER uses below.
 */
class LocationRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val event_name: String? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER")
    @JvmField
    val user_properties: UserProperties? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.proto.blob.skyring.DeviceParams#ADAPTER")
    @JvmField
    val device_params: DeviceParams? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.proto.blob.skyring.LocationParams#ADAPTER")
    @JvmField
    val location_params: LocationParams? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val type: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val ignored: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationRequest, LocationRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields and the retained unknown bytes, so calling build() on an untouched
     * Builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_name = event_name
        builder.user_properties = user_properties
        builder.device_params = device_params
        builder.location_params = location_params
        builder.type = type
        builder.ignored = ignored
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(ignored = true) changes only that flag
     * and keeps everything else, unknown bytes included.
     */
    fun copy(
        event_name: String? = this.event_name,
        user_properties: UserProperties? = this.user_properties,
        device_params: DeviceParams? = this.device_params,
        location_params: LocationParams? = this.location_params,
        type: String? = this.type,
        ignored: Boolean? = this.ignored,
        unknownFields: ByteString = this.unknownFields
    ): LocationRequest = LocationRequest(event_name, user_properties, device_params, location_params, type, ignored,
            unknownFields)

    /**
     * Unknown bytes count toward equality, so a message decoded with extra tags never equals one
     * built without them, even when all six fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (device_params != other.device_params) return false
        if (location_params != other.location_params) return false
        if (type != other.type) return false
        if (ignored != other.ignored) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, where 0 means not yet computed. A hash
     * that works out to exactly 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step computes result * 37 plus the field's hash, with null counting as 0, in
            // the same field order that equals compares.
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (device_params?.hashCode() ?: 0)
            result = result * 37 + (location_params?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (ignored?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, strings pass through sanitize, and nested messages print
     * through their own toString. For example, event_name "x" with ignored true prints
     * LocationRequest{event_name=x, ignored=true}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (device_params != null) result += """device_params=$device_params"""
        if (location_params != null) result += """location_params=$location_params"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (ignored != null) result += """ignored=$ignored"""
        return result.joinToString(prefix = "LocationRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<LocationRequest, Builder>() {
        @JvmField
        var event_name: String? = null

        @JvmField
        var user_properties: UserProperties? = null

        @JvmField
        var device_params: DeviceParams? = null

        @JvmField
        var location_params: LocationParams? = null

        @JvmField
        var type: String? = null

        @JvmField
        var ignored: Boolean? = null

        override fun build(): LocationRequest = LocationRequest(event_name, user_properties, device_params,
            location_params, type, ignored, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationRequest> = object : ProtoAdapter<LocationRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocationRequest::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.LocationRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums each present field's key, length and content bytes, plus the unknown bytes;
            // null fields add 0. For example, event_name "ab" costs one key byte, one length byte
            // and two content bytes, 4 in all, while ignored true costs 2.
            override fun encodedSize(value: LocationRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
                size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
                size += DeviceParams.ADAPTER.encodedSizeWithTag(3, value.device_params)
                size += LocationParams.ADAPTER.encodedSizeWithTag(4, value.location_params)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.type)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.ignored)
                return size
            }

            // Null fields are skipped. Unknown bytes are written last, so after a round trip they
            // always follow fields 1 to 6, whatever their original position.
            override fun encode(writer: ProtoWriter, value: LocationRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                DeviceParams.ADAPTER.encodeWithTag(writer, 3, value.device_params)
                LocationParams.ADAPTER.encodeWithTag(writer, 4, value.location_params)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.type)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.ignored)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LocationRequest {
                var event_name: String? = null
                var user_properties: UserProperties? = null
                var device_params: DeviceParams? = null
                var location_params: LocationParams? = null
                var type: String? = null
                var ignored: Boolean? = null
                // forEachTag reads tags until the message ends and returns the bytes of every tag
                // passed to readUnknownField. A tag that appears twice simply overwrites the
                // earlier local value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event_name = ProtoAdapter.STRING.decode(reader)
                        2 -> user_properties = UserProperties.ADAPTER.decode(reader)
                        3 -> device_params = DeviceParams.ADAPTER.decode(reader)
                        4 -> location_params = LocationParams.ADAPTER.decode(reader)
                        5 -> type = ProtoAdapter.STRING.decode(reader)
                        6 -> ignored = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocationRequest(
                    event_name = event_name,
                    user_properties = user_properties,
                    device_params = device_params,
                    location_params = location_params,
                    type = type,
                    ignored = ignored,
                    unknownFields = unknownFields
                )
            }

            // Passes each present nested message to its own adapter's redact and drops the unknown
            // bytes. event_name, type and ignored are kept unchanged.
            override fun redact(value: LocationRequest): LocationRequest = value.copy(
                user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                device_params = value.device_params?.let(DeviceParams.ADAPTER::redact),
                location_params = value.location_params?.let(LocationParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
