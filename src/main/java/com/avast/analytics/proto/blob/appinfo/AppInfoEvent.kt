/*
 * Defines a proto2 protobuf message for one app info event, built on the Wire library. Every event
 * carries a required timestamp and event type, plus an optional note, connection type, battery
 * percentage and battery status. Instances are immutable and are created through the constructor,
 * copy, or Builder, whose build() enforces the two required fields. ADAPTER converts between these
 * objects and the binary wire format. Tags it does not recognise are kept as raw bytes in
 * unknownFields, so they survive a decode-then-encode round trip.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * event_timestamp and type are non-null here, so a constructed event always has both required
 * fields. unknownFields holds already-encoded bytes of tags this class does not model.
 */
class AppInfoEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val event_timestamp: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.appinfo.EventType#ADAPTER",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val type: EventType,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val note: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val connection_type: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val battery_percentage: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.appinfo.BatteryStatus#ADAPTER"
  )
  @JvmField
  val battery_status: BatteryStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppInfoEvent, AppInfoEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown bytes, so calling build() on the result yields an
   * event equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_timestamp = event_timestamp
    builder.type = type
    builder.note = note
    builder.connection_type = connection_type
    builder.battery_percentage = battery_percentage
    builder.battery_status = battery_status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value, including unknownFields. Passing an explicit
   * null clears that optional field.
   */
  fun copy(
    event_timestamp: Long = this.event_timestamp,
    type: EventType = this.type,
    note: String? = this.note,
    connection_type: String? = this.connection_type,
    battery_percentage: Int? = this.battery_percentage,
    battery_status: BatteryStatus? = this.battery_status,
    unknownFields: ByteString = this.unknownFields
  ): AppInfoEvent = AppInfoEvent(event_timestamp, type, note, connection_type, battery_percentage,
      battery_status, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppInfoEvent) return false
    // Unknown fields take part in equality, so two events with identical known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event_timestamp != other.event_timestamp) return false
    if (type != other.type) return false
    if (note != other.note) return false
    if (connection_type != other.connection_type) return false
    if (battery_percentage != other.battery_percentage) return false
    if (battery_status != other.battery_status) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". If the
    // real hash happens to be 0, it is recomputed on every call. A null optional field contributes
    // 0 before the next multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_timestamp.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (note?.hashCode() ?: 0)
      result = result * 37 + (connection_type?.hashCode() ?: 0)
      result = result * 37 + (battery_percentage?.hashCode() ?: 0)
      result = result * 37 + (battery_status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "event_timestamp=$event_timestamp"
    result += "type=$type"
    // String fields pass through sanitize, while numbers and enums are printed as they are. Null
    // optional fields are left out entirely, so an event with only the required fields prints as
    // AppInfoEvent{event_timestamp=..., type=...}.
    if (note != null) result += "note=${sanitize(note)}"
    if (connection_type != null) result += "connection_type=${sanitize(connection_type)}"
    if (battery_percentage != null) result += "battery_percentage=$battery_percentage"
    if (battery_status != null) result += "battery_status=$battery_status"
    return result.joinToString(prefix = "AppInfoEvent{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable staging area: all fields start null and can be set in any order before build().
   */
  class Builder : Message.Builder<AppInfoEvent, Builder>() {
    @JvmField
    var event_timestamp: Long? = null

    @JvmField
    var type: EventType? = null

    @JvmField
    var note: String? = null

    @JvmField
    var connection_type: String? = null

    @JvmField
    var battery_percentage: Int? = null

    @JvmField
    var battery_status: BatteryStatus? = null

    /**
     * Throws if event_timestamp or type was never set. Optional fields may stay null.
     */
    override fun build(): AppInfoEvent {
      val event_timestamp = this.event_timestamp
      if (event_timestamp == null) {
        throw missingRequiredFields(event_timestamp, "event_timestamp")
      }
      val type = this.type
      if (type == null) {
        throw missingRequiredFields(type, "type")
      }
      return AppInfoEvent(event_timestamp, type, note, connection_type, battery_percentage,
          battery_status, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppInfoEvent> = object : ProtoAdapter<AppInfoEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppInfoEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.AppInfoEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null optional fields add nothing to the size, so this total matches exactly what encode
      // writes.
      override fun encodedSize(value: AppInfoEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.event_timestamp)
        size += EventType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.note)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.connection_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.battery_percentage)
        size += BatteryStatus.ADAPTER.encodedSizeWithTag(6, value.battery_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppInfoEvent) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.event_timestamp)
        EventType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.connection_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.battery_percentage)
        BatteryStatus.ADAPTER.encodeWithTag(writer, 6, value.battery_status)
        // Unknown bytes are written after the known tags, unchanged, which preserves fields a
        // newer schema may have added.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AppInfoEvent {
        var event_timestamp: Long? = null
        var type: EventType? = null
        var note: String? = null
        var connection_type: String? = null
        var battery_percentage: Int? = null
        var battery_status: BatteryStatus? = null
        // forEachTag runs the block once per tag in input order and returns the collected unknown
        // bytes. If a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            // An enum number missing from EventType is stored as an unknown varint instead of
            // failing at this point. Example: type 99 leaves type null, so the required-field
            // check below then throws unless a later tag 2 supplies a known value.
            2 -> try {
              type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> note = ProtoAdapter.STRING.decode(reader)
            4 -> connection_type = ProtoAdapter.STRING.decode(reader)
            5 -> battery_percentage = ProtoAdapter.INT32.decode(reader)
            // battery_status is optional, so an unrecognised number simply leaves it null and
            // keeps the raw value in unknownFields.
            6 -> try {
              battery_status = BatteryStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The required-field checks run only after all tags are read, so the order of tags in the
        // input does not matter.
        return AppInfoEvent(
          event_timestamp = event_timestamp ?: throw missingRequiredFields(event_timestamp, "event_timestamp"),
          type = type ?: throw missingRequiredFields(type, "type"),
          note = note,
          connection_type = connection_type,
          battery_percentage = battery_percentage,
          battery_status = battery_status,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field as it is and drops only the unknown bytes.
      override fun redact(value: AppInfoEvent): AppInfoEvent = value.copy(
        type = value.type,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
