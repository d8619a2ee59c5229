/*
 * Defines an immutable proto2 message that shares the event name and the three nested parameter
 * messages with LocationRequest, and adds two string fields, app_standby_bucket and push_priority.
 * The constructor, copy, and the Builder with build create instances, and newBuilder turns an
 * instance back into a Builder. The companion ADAPTER serialises fields by tags 1 to 6 and
 * rebuilds messages from bytes. Tags it does not know travel along as unknownFields, so a receiver
 * can re-encode a message without losing them.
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
 * All six properties may be null, meaning the field was not present. Each WireField tag must match
 * the tag number that ADAPTER uses for the same property.
 */
class LocationRequestReceive(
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
    val app_standby_bucket: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val push_priority: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationRequestReceive, LocationRequestReceive.Builder>(ADAPTER, unknownFields) {
    /**
     * Transfers every field plus the unknown bytes into a fresh Builder. Editing that Builder
     * leaves this message untouched, because the message's properties are read-only.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_name = event_name
        builder.user_properties = user_properties
        builder.device_params = device_params
        builder.location_params = location_params
        builder.app_standby_bucket = app_standby_bucket
        builder.push_priority = push_priority
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments that are left out keep this message's values, so copy(push_priority = null)
     * removes only that field from the result.
     */
    fun copy(
        event_name: String? = this.event_name,
        user_properties: UserProperties? = this.user_properties,
        device_params: DeviceParams? = this.device_params,
        location_params: LocationParams? = this.location_params,
        app_standby_bucket: String? = this.app_standby_bucket,
        push_priority: String? = this.push_priority,
        unknownFields: ByteString = this.unknownFields
    ): LocationRequestReceive = LocationRequestReceive(event_name, user_properties, device_params, location_params,
            app_standby_bucket, push_priority, unknownFields)

    /**
     * Compares unknown bytes first, then each field in declaration order. Any difference,
     * including a null field against an empty string, makes the messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationRequestReceive) return false
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (device_params != other.device_params) return false
        if (location_params != other.location_params) return false
        if (app_standby_bucket != other.app_standby_bucket) return false
        if (push_priority != other.push_priority) return false
        return true
    }

    /**
     * The result is stored in the inherited hashCode slot after the first computation. The value 0
     * doubles as the not-computed marker, so an all-absent message whose hash comes out as 0 is
     * recalculated on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds fields one at a time as result * 37 + hash, with a null field adding 0.
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (device_params?.hashCode() ?: 0)
            result = result * 37 + (location_params?.hashCode() ?: 0)
            result = result * 37 + (app_standby_bucket?.hashCode() ?: 0)
            result = result * 37 + (push_priority?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Absent fields are left out entirely. With only push_priority set to "high", the output is
     * LocationRequestReceive{push_priority=high}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (device_params != null) result += """device_params=$device_params"""
        if (location_params != null) result += """location_params=$location_params"""
        if (app_standby_bucket != null) result += """app_standby_bucket=${sanitize(app_standby_bucket)}"""
        if (push_priority != null) result += """push_priority=${sanitize(push_priority)}"""
        return result.joinToString(prefix = "LocationRequestReceive{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable holder for assembling a message field by field. It performs no checks, because every
     * field may remain null when build is called.
     */
    class Builder : Message.Builder<LocationRequestReceive, Builder>() {
        @JvmField
        var event_name: String? = null

        @JvmField
        var user_properties: UserProperties? = null

        @JvmField
        var device_params: DeviceParams? = null

        @JvmField
        var location_params: LocationParams? = null

        @JvmField
        var app_standby_bucket: String? = null

        @JvmField
        var push_priority: String? = null

        /**
         * Unknown bytes collected through the inherited builder methods are attached by
         * buildUnknownFields.
         */
        override fun build(): LocationRequestReceive = LocationRequestReceive(event_name, user_properties,
            device_params, location_params, app_standby_bucket, push_priority, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationRequestReceive> = object : ProtoAdapter<LocationRequestReceive>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocationRequestReceive::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.LocationRequestReceive", 
            Syntax.PROTO_2, 
            null
        ) {
            // Adds the tagged size of each present field to the size of the unknown bytes. For
            // example, app_standby_bucket "rare" takes one key byte, one length byte and four
            // content bytes, 6 in all, and the null fields add nothing.
            override fun encodedSize(value: LocationRequestReceive): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
                size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
                size += DeviceParams.ADAPTER.encodedSizeWithTag(3, value.device_params)
                size += LocationParams.ADAPTER.encodedSizeWithTag(4, value.location_params)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_standby_bucket)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.push_priority)
                return size
            }

            // Fields are written in tag order and null ones are omitted. The result must match
            // encodedSize byte for byte, since the length prefix of an enclosing message relies on
            // it.
            override fun encode(writer: ProtoWriter, value: LocationRequestReceive) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                DeviceParams.ADAPTER.encodeWithTag(writer, 3, value.device_params)
                LocationParams.ADAPTER.encodeWithTag(writer, 4, value.location_params)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_standby_bucket)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.push_priority)
                // Unknown bytes are appended after the known fields rather than at their original
                // positions.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LocationRequestReceive {
                var event_name: String? = null
                var user_properties: UserProperties? = null
                var device_params: DeviceParams? = null
                var location_params: LocationParams? = null
                var app_standby_bucket: String? = null
                var push_priority: String? = null
                // Each recognised tag is decoded into its local variable, and every other tag is
                // read by readUnknownField. forEachTag returns those leftover bytes once the input
                // is exhausted.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event_name = ProtoAdapter.STRING.decode(reader)
                        2 -> user_properties = UserProperties.ADAPTER.decode(reader)
                        3 -> device_params = DeviceParams.ADAPTER.decode(reader)
                        4 -> location_params = LocationParams.ADAPTER.decode(reader)
                        5 -> app_standby_bucket = ProtoAdapter.STRING.decode(reader)
                        6 -> push_priority = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any field whose tag never appeared stays null. When the same tag occurs more
                // than once, the value read last is the one used here.
                return LocationRequestReceive(
                    event_name = event_name,
                    user_properties = user_properties,
                    device_params = device_params,
                    location_params = location_params,
                    app_standby_bucket = app_standby_bucket,
                    push_priority = push_priority,
                    unknownFields = unknownFields
                )
            }

            // Only the nested messages are redacted, each by its own adapter, and the unknown
            // bytes are cleared. The three string fields are copied unchanged.
            override fun redact(value: LocationRequestReceive): LocationRequestReceive = value.copy(
                user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                device_params = value.device_params?.let(DeviceParams.ADAPTER::redact),
                location_params = value.location_params?.let(LocationParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version identifier used by Java serialisation of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
