/*
 * Defines an immutable protobuf (proto2) message for a geofence event record, using Wire, and the
 * adapter that turns it into bytes and back. Every field is nullable, and null means the field is
 * absent on the wire. The companion ADAPTER is the single codec: encodedSize and encode write the
 * present fields in tag order, and decode rebuilds an instance while keeping any tags it does not
 * recognise. Builder and copy give two ways to derive a changed instance, because the message
 * itself is never mutated. UserProperties and DeviceParams are nested messages handled through
 * their own ADAPTERs.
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
 * The class must keep the same ten tags and adapters as ADAPTER below, because reflection-based
 * Wire tooling reads the WireField annotations while the hand-written adapter uses fixed numbers.
 */
class Geofence(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val potential_geofence_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val place_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val radius_meters: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val triggering_location_accuracy: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val triggering_location_distance_to_place: Double? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val publish_success: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val publish_error: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.proto.blob.skyring.DeviceParams#ADAPTER"
  )
  @JvmField
  val device_params: DeviceParams? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Geofence, Geofence.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder, so the Builder can be edited without touching this
  // instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_name = event_name
    builder.user_properties = user_properties
    builder.potential_geofence_id = potential_geofence_id
    builder.place_id = place_id
    builder.radius_meters = radius_meters
    builder.triggering_location_accuracy = triggering_location_accuracy
    builder.triggering_location_distance_to_place = triggering_location_distance_to_place
    builder.publish_success = publish_success
    builder.publish_error = publish_error
    builder.device_params = device_params
    // Unknown fields are carried over as well, so a build() of an unchanged builder re-encodes to
    // the same bytes.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(place_id = "p") changes only place_id
  // and keeps the unknown fields.
  fun copy(
    event_name: String? = this.event_name,
    user_properties: UserProperties? = this.user_properties,
    potential_geofence_id: String? = this.potential_geofence_id,
    place_id: String? = this.place_id,
    radius_meters: Double? = this.radius_meters,
    triggering_location_accuracy: Double? = this.triggering_location_accuracy,
    triggering_location_distance_to_place: Double? =
        this.triggering_location_distance_to_place,
    publish_success: Boolean? = this.publish_success,
    publish_error: String? = this.publish_error,
    device_params: DeviceParams? = this.device_params,
    unknownFields: ByteString = this.unknownFields
  ): Geofence = Geofence(
    event_name = event_name,
    user_properties = user_properties,
    potential_geofence_id = potential_geofence_id,
    place_id = place_id,
    radius_meters = radius_meters,
    triggering_location_accuracy = triggering_location_accuracy,
    triggering_location_distance_to_place = triggering_location_distance_to_place,
    publish_success = publish_success,
    publish_error = publish_error,
    device_params = device_params,
    unknownFields = unknownFields
  )

  // Two messages are equal only when all ten fields and the unknown-field bytes match, and an
  // absent field equals only another absent field.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Geofence) return false
    // Unknown fields are compared first, so messages decoded from bytes with different extra tags
    // are unequal even when their known fields match.
    if (unknownFields != other.unknownFields) return false
    if(event_name != other.event_name) return false
    if(user_properties != other.user_properties) return false
    if(potential_geofence_id != other.potential_geofence_id) return false
    if(place_id != other.place_id) return false
    if(radius_meters != other.radius_meters) return false
    if(triggering_location_accuracy != other.triggering_location_accuracy) return false
    if(triggering_location_distance_to_place != other.triggering_location_distance_to_place) return false
    if(publish_success != other.publish_success) return false
    if(publish_error != other.publish_error) return false
    if(device_params != other.device_params) return false
    return true
  }

  // Folds the fields in declaration order, starting from the unknown-field hash: at each step h
  // becomes h*37 plus the field's hash, and an absent field adds 0.
  override fun hashCode(): Int {
    var result = hashCode
    // The base class keeps the cached value in hashCode, where 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call, which still gives the same
    // answer.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (user_properties?.hashCode() ?: 0)
      result = result * 37 + (potential_geofence_id?.hashCode() ?: 0)
      result = result * 37 + (place_id?.hashCode() ?: 0)
      result = result * 37 + (radius_meters?.hashCode() ?: 0)
      result = result * 37 + (triggering_location_accuracy?.hashCode() ?: 0)
      result = result * 37 + (triggering_location_distance_to_place?.hashCode() ?: 0)
      result = result * 37 + (publish_success?.hashCode() ?: 0)
      result = result * 37 + (publish_error?.hashCode() ?: 0)
      result = result * 37 + (device_params?.hashCode() ?: 0)
      // The cache is safe only because every field is immutable.
      hashCode = result
    }
    return result
  }

  // Lists only the present fields. An instance with event_name "x" and radius_meters 5.0 prints
  // Geofence{event_name=x, radius_meters=5.0}, and an empty one prints Geofence{}.
  override fun toString(): String {
    val elements = mutableListOf<String>()
    // String values pass through sanitize so that characters inside them cannot break the printed
    // field layout. Numbers, booleans and nested messages are printed directly.
    if (event_name != null) elements += """event_name=${sanitize(event_name)}"""
    if (user_properties != null) elements += """user_properties=$user_properties"""
    if (potential_geofence_id != null) elements +=
        """potential_geofence_id=${sanitize(potential_geofence_id)}"""
    if (place_id != null) elements += """place_id=${sanitize(place_id)}"""
    if (radius_meters != null) elements += """radius_meters=$radius_meters"""
    if (triggering_location_accuracy != null) elements +=
        """triggering_location_accuracy=$triggering_location_accuracy"""
    if (triggering_location_distance_to_place != null) elements +=
        """triggering_location_distance_to_place=$triggering_location_distance_to_place"""
    if (publish_success != null) elements += """publish_success=$publish_success"""
    if (publish_error != null) elements += """publish_error=${sanitize(publish_error)}"""
    if (device_params != null) elements += """device_params=$device_params"""
    // Unknown fields are left out of the text, so two unequal messages can print the same way.
    return elements.joinToString(prefix = "Geofence{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble a message field by field. It holds no unknown fields of
  // its own beyond those added through addUnknownFields.
  class Builder : Message.Builder<Geofence, Builder>() {
    @JvmField
    var event_name: String? = null

    @JvmField
    var user_properties: UserProperties? = null

    @JvmField
    var potential_geofence_id: String? = null

    @JvmField
    var place_id: String? = null

    @JvmField
    var radius_meters: Double? = null

    @JvmField
    var triggering_location_accuracy: Double? = null

    @JvmField
    var triggering_location_distance_to_place: Double? = null

    @JvmField
    var publish_success: Boolean? = null

    @JvmField
    var publish_error: String? = null

    @JvmField
    var device_params: DeviceParams? = null

    /**
     * Each call makes a new independent Geofence, so one builder can be reused after changing some
     * fields.
     */
    override fun build(): Geofence = Geofence(
      event_name = event_name,
      user_properties = user_properties,
      potential_geofence_id = potential_geofence_id,
      place_id = place_id,
      radius_meters = radius_meters,
      triggering_location_accuracy = triggering_location_accuracy,
      triggering_location_distance_to_place = triggering_location_distance_to_place,
      publish_success = publish_success,
      publish_error = publish_error,
      device_params = device_params,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Proto2 codec for Geofence, registered under its type URL. It is LENGTH_DELIMITED because,
     * when nested, the message is written as a length prefix followed by its bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Geofence> = object : ProtoAdapter<Geofence>(
      FieldEncoding.LENGTH_DELIMITED, 
      Geofence::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.Geofence", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with encode, because callers use it to size length prefixes. For
      // example, event_name "abc" takes 1 key byte, 1 length byte and 3 bytes of text, 5 in all. A
      // radius takes 1+8=9 and a boolean 1+1=2, so the three together give 16 with no unknown
      // fields.
      override fun encodedSize(value: Geofence): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so absent fields cost nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
        size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.potential_geofence_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.place_id)
        // Doubles are fixed 64-bit, so a present radius always adds 9 bytes with its one-byte tag,
        // even when the value is 0.0.
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.radius_meters)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.triggering_location_accuracy)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.triggering_location_distance_to_place)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.publish_success)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.publish_error)
        size += DeviceParams.ADAPTER.encodedSizeWithTag(10, value.device_params)
        return size
      }

      // Writes the present fields in ascending tag order and skips nulls, then appends the
      // preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: Geofence) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.potential_geofence_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.place_id)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.radius_meters)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.triggering_location_accuracy)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.triggering_location_distance_to_place)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.publish_success)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.publish_error)
        DeviceParams.ADAPTER.encodeWithTag(writer, 10, value.device_params)
        // Writing the unknown bytes back lets a message pass through this code without losing tags
        // added by newer senders.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, so any tag missing from the input stays absent instead of
      // taking a default value.
      override fun decode(reader: ProtoReader): Geofence {
        var event_name: String? = null
        var user_properties: UserProperties? = null
        var potential_geofence_id: String? = null
        var place_id: String? = null
        var radius_meters: Double? = null
        var triggering_location_accuracy: Double? = null
        var triggering_location_distance_to_place: Double? = null
        var publish_success: Boolean? = null
        var publish_error: String? = null
        var device_params: DeviceParams? = null
        // forEachTag walks every tag up to the end of the message and returns the bytes gathered
        // by readUnknownField, which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the assignment keeps the last value read. This also
            // applies to the nested message tags 2 and 10, which are replaced instead of merged.
            1 -> event_name = ProtoAdapter.STRING.decode(reader)
            2 -> user_properties = UserProperties.ADAPTER.decode(reader)
            3 -> potential_geofence_id = ProtoAdapter.STRING.decode(reader)
            4 -> place_id = ProtoAdapter.STRING.decode(reader)
            5 -> radius_meters = ProtoAdapter.DOUBLE.decode(reader)
            6 -> triggering_location_accuracy = ProtoAdapter.DOUBLE.decode(reader)
            7 -> triggering_location_distance_to_place = ProtoAdapter.DOUBLE.decode(reader)
            8 -> publish_success = ProtoAdapter.BOOL.decode(reader)
            9 -> publish_error = ProtoAdapter.STRING.decode(reader)
            // Unrecognised tags fall to readUnknownField, so decoding does not fail on fields
            // added after this schema.
            10 -> device_params = DeviceParams.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The instance is built only after the whole input is consumed, so a malformed stream
        // throws before any partial message is returned.
        return Geofence(
          event_name = event_name,
          user_properties = user_properties,
          potential_geofence_id = potential_geofence_id,
          place_id = place_id,
          radius_meters = radius_meters,
          triggering_location_accuracy = triggering_location_accuracy,
          triggering_location_distance_to_place = triggering_location_distance_to_place,
          publish_success = publish_success,
          publish_error = publish_error,
          device_params = device_params,
          unknownFields = unknownFields
        )
      }

      // Redacts only the nested messages through their own adapters and drops the unknown bytes.
      // No scalar field here is marked redacted, so strings and numbers are kept as they are.
      override fun redact(value: Geofence): Geofence = value.copy(
        user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
        device_params = value.device_params?.let(DeviceParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
