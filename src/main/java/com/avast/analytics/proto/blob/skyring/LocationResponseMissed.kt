/*
 * Models an immutable proto2 message with six optional fields: four strings and two nested
 * messages, UserProperties and LocationParams. Any bytes for tags it does not recognize are kept
 * in unknownFields. The companion ADAPTER handles the wire format: encodedSize and encode walk
 * tags 1 to 6 in order and then append the unknown bytes, while decode gathers tags into locals
 * and builds one instance at the end. newBuilder and copy both produce new instances from the
 * current values, and equals, hashCode and toString all cover the same six fields.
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

class LocationResponseMissed(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val event_name: String? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER")
    @JvmField
    val user_properties: UserProperties? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.proto.blob.skyring.LocationParams#ADAPTER")
    @JvmField
    val location_params: LocationParams? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val missed_timestamp: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val missed_location_result_id: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val location_trigger_timestamp: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationResponseMissed, LocationResponseMissed.Builder>(ADAPTER, unknownFields) {
    /**
     * The unknown bytes are carried over as well, so a message rebuilt through its builder still
     * re-encodes tags this class does not model.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_name = event_name
        builder.user_properties = user_properties
        builder.location_params = location_params
        builder.missed_timestamp = missed_timestamp
        builder.missed_location_result_id = missed_location_result_id
        builder.location_trigger_timestamp = location_trigger_timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(missed_timestamp = null) clears only
     * that field; nested messages are passed along as the same references.
     */
    fun copy(
        event_name: String? = this.event_name,
        user_properties: UserProperties? = this.user_properties,
        location_params: LocationParams? = this.location_params,
        missed_timestamp: String? = this.missed_timestamp,
        missed_location_result_id: String? = this.missed_location_result_id,
        location_trigger_timestamp: String? = this.location_trigger_timestamp,
        unknownFields: ByteString = this.unknownFields,
    ): LocationResponseMissed = LocationResponseMissed(event_name, user_properties, location_params,
        missed_timestamp, missed_location_result_id, location_trigger_timestamp, unknownFields)

    /**
     * Unknown bytes take part in equality, so two instances with identical known fields but
     * different unrecognized tags compare unequal. Nested messages use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationResponseMissed) return false
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (location_params != other.location_params) return false
        if (missed_timestamp != other.missed_timestamp) return false
        if (missed_location_result_id != other.missed_location_result_id) return false
        if (location_trigger_timestamp != other.location_trigger_timestamp) return false
        return true
    }

    /**
     * The hash is cached in the base-class field, and 0 there means not yet computed, so a hash
     * that really comes out as 0 is recomputed on each call. Null fields add 0, and each step
     * multiplies the running value by 37 before adding, so field order affects the result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (location_params?.hashCode() ?: 0)
            result = result * 37 + (missed_timestamp?.hashCode() ?: 0)
            result = result * 37 + (missed_location_result_id?.hashCode() ?: 0)
            result = result * 37 + (location_trigger_timestamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, in tag order, and unknown bytes are never shown; an
     * all-null message prints LocationResponseMissed{}. Strings go through Internal.sanitize,
     * while nested messages print through their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (location_params != null) result += """location_params=$location_params"""
        if (missed_timestamp != null) result += """missed_timestamp=${sanitize(missed_timestamp)}"""
        if (missed_location_result_id != null) result +=
                """missed_location_result_id=${sanitize(missed_location_result_id)}"""
        if (location_trigger_timestamp != null) result +=
                """location_trigger_timestamp=${sanitize(location_trigger_timestamp)}"""
        return result.joinToString(prefix = "LocationResponseMissed{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart filled by newBuilder; every field starts null and build accepts any
     * combination, since all fields are optional.
     */
    class Builder : Message.Builder<LocationResponseMissed, Builder>() {
        @JvmField
        var event_name: String? = null

        @JvmField
        var user_properties: UserProperties? = null

        @JvmField
        var location_params: LocationParams? = null

        @JvmField
        var missed_timestamp: String? = null

        @JvmField
        var missed_location_result_id: String? = null

        @JvmField
        var location_trigger_timestamp: String? = null

        /**
         * buildUnknownFields returns what addUnknownFields collected, so unknown tags survive a
         * newBuilder-then-build round trip.
         */
        override fun build(): LocationResponseMissed = LocationResponseMissed(
            event_name = event_name,
            user_properties = user_properties,
            location_params = location_params,
            missed_timestamp = missed_timestamp,
            missed_location_result_id = missed_location_result_id,
            location_trigger_timestamp = location_trigger_timestamp,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Shared adapter, also passed to the Message base constructor, through which this type is
         * sized, encoded, decoded and redacted.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LocationResponseMissed> = object : ProtoAdapter<LocationResponseMissed>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocationResponseMissed::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.LocationResponseMissed", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode exactly, because the result becomes the length prefix when this
            // message is nested in another. A null field adds 0, so a message with only event_name
            // set costs that field's tag, its length and its UTF-8 bytes, plus any unknown bytes.
            override fun encodedSize(value: LocationResponseMissed): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
                size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
                size += LocationParams.ADAPTER.encodedSizeWithTag(3, value.location_params)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.missed_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.missed_location_result_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.location_trigger_timestamp)
                return size
            }

            // encodeWithTag writes nothing for a null field. The unknown bytes are appended raw
            // after the known tags, so they survive re-encoding but end up after the known fields.
            override fun encode(writer: ProtoWriter, value: LocationResponseMissed) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                LocationParams.ADAPTER.encodeWithTag(writer, 3, value.location_params)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.missed_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.missed_location_result_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.location_trigger_timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts null, so a tag missing from the input leaves its field null. If a
            // tag repeats, the later value replaces the earlier one, and nested messages are
            // replaced, not merged.
            override fun decode(reader: ProtoReader): LocationResponseMissed {
                var event_name: String? = null
                var user_properties: UserProperties? = null
                var location_params: LocationParams? = null
                var missed_timestamp: String? = null
                var missed_location_result_id: String? = null
                var location_trigger_timestamp: String? = null
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField captured for unrecognized tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event_name = ProtoAdapter.STRING.decode(reader)
                        2 -> user_properties = UserProperties.ADAPTER.decode(reader)
                        3 -> location_params = LocationParams.ADAPTER.decode(reader)
                        4 -> missed_timestamp = ProtoAdapter.STRING.decode(reader)
                        5 -> missed_location_result_id = ProtoAdapter.STRING.decode(reader)
                        6 -> location_trigger_timestamp = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocationResponseMissed(
                    event_name = event_name,
                    user_properties = user_properties,
                    location_params = location_params,
                    missed_timestamp = missed_timestamp,
                    missed_location_result_id = missed_location_result_id,
                    location_trigger_timestamp = location_trigger_timestamp,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are replaced by their own redacted forms, and unknown bytes are
            // dropped. The four strings are copied unchanged.
            override fun redact(value: LocationResponseMissed): LocationResponseMissed = value.copy(
                user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                location_params = value.location_params?.let(LocationParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
