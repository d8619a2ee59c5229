/*
 * Defines an immutable protobuf message for an archived event: an event type and an action enum,
 * alert setting, status and device strings, and who created and resolved it with two unsigned
 * 64-bit dates. Values come from the constructor, from copy, or from the mutable Builder, whose
 * build() produces the immutable message. The companion ADAPTER holds the wire format: encodedSize
 * and encode write tags 1 to 9 in order, then any retained unknown bytes. decode reads tags in any
 * order into the constructor, and it keeps unknown tags and unrecognized enum numbers in
 * unknownFields, so decoding and then encoding does not drop them.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so null means absent on the wire. unknownFields
 * holds raw bytes for tags this class does not model.
 */
class EventArchiveStatistics(
  @field:WireField(
    tag =1,
    adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER",
  )
  @JvmField
  val event_type: EventType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val alert_setting_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val status: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val device_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val created_date: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val created_by: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val resolved_date: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val resolved_by: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.payload.smb.Action#ADAPTER",
  )
  @JvmField
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventArchiveStatistics, EventArchiveStatistics.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who should use copy instead. Java callers still see newBuilder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
   * unchanged gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.alert_setting_id = alert_setting_id
    builder.status = status
    builder.device_id = device_id
    builder.created_date = created_date
    builder.created_by = created_by
    builder.resolved_date = resolved_date
    builder.resolved_by = resolved_by
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(status = "x") changes only status and
   * keeps the unknown bytes.
   */
  fun copy(
    event_type: EventType? = this.event_type,
    alert_setting_id: String? = this.alert_setting_id,
    status: String? = this.status,
    device_id: String? = this.device_id,
    created_date: Long? = this.created_date,
    created_by: String? = this.created_by,
    resolved_date: Long? = this.resolved_date,
    resolved_by: String? = this.resolved_by,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): EventArchiveStatistics = EventArchiveStatistics(event_type, alert_setting_id, status, device_id,
      created_date, created_by, resolved_date, resolved_by, action, unknownFields)

  /**
   * Compares unknownFields as well as every modelled field. Two messages with identical known
   * fields but different unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventArchiveStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (alert_setting_id != other.alert_setting_id) return false
    if (status != other.status) return false
    if (device_id != other.device_id) return false
    if (created_date != other.created_date) return false
    if (created_by != other.created_by) return false
    if (resolved_date != other.resolved_date) return false
    if (resolved_by != other.resolved_by) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode property, where 0 means not yet computed. Each
   * step multiplies by 37 and adds the field's hash, with 0 for null. For a message whose fields
   * are all null and that has no unknown bytes, the result stays 0 and is recomputed on every
   * call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (alert_setting_id?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (created_date?.hashCode() ?: 0)
      result = result * 37 + (created_by?.hashCode() ?: 0)
      result = result * 37 + (resolved_date?.hashCode() ?: 0)
      result = result * 37 + (resolved_by?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. String values pass through sanitize, while enums and dates print
   * directly, and an all-null message prints as EventArchiveStatistics{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (alert_setting_id != null) result += """alert_setting_id=${sanitize(alert_setting_id)}"""
    if (status != null) result += """status=${sanitize(status)}"""
    if (device_id != null) result += """device_id=${sanitize(device_id)}"""
    if (created_date != null) result += """created_date=$created_date"""
    if (created_by != null) result += """created_by=${sanitize(created_by)}"""
    if (resolved_date != null) result += """resolved_date=$resolved_date"""
    if (resolved_by != null) result += """resolved_by=${sanitize(resolved_by)}"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "EventArchiveStatistics{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder. Fields can be set in any order before build().
   */
  class Builder : Message.Builder<EventArchiveStatistics, Builder>() {
    @JvmField
    var event_type: EventType? = null

    @JvmField
    var alert_setting_id: String? = null

    @JvmField
    var status: String? = null

    @JvmField
    var device_id: String? = null

    @JvmField
    var created_date: Long? = null

    @JvmField
    var created_by: String? = null

    @JvmField
    var resolved_date: Long? = null

    @JvmField
    var resolved_by: String? = null

    @JvmField
    var action: Action? = null

    /**
     * buildUnknownFields gathers whatever unknown bytes were added to this builder, such as those
     * from newBuilder.
     */
    override fun build(): EventArchiveStatistics = EventArchiveStatistics(event_type,
        alert_setting_id, status, device_id, created_date, created_by, resolved_date, resolved_by,
        action, buildUnknownFields())
  }

  companion object {
    /**
     * Exposed as a constant only. Neither the constructor nor decode applies it, so an absent
     * event_type stays null.
     */
    @JvmField
    val DEFAULT_EVENT_TYPE: EventType = EventType.ALERT_EVENT_ARCHIVE

    /**
     * Length-delimited proto2 adapter. Every size, encode and decode step below goes through the
     * per-field adapters named in the WireField annotations.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<EventArchiveStatistics> = object : ProtoAdapter<EventArchiveStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventArchiveStatistics::class, 
      "type.googleapis.com/com.avast.analytics.payload.smb.EventArchiveStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte. Wire's encodedSizeWithTag returns 0 for a null value, so
      // absent fields add nothing and only the unknown bytes are counted directly.
      override fun encodedSize(`value`: EventArchiveStatistics): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.alert_setting_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.created_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.created_by)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.resolved_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.resolved_by)
        size += Action.ADAPTER.encodedSizeWithTag(9, value.action)
        return size
      }

      // Writes known fields in ascending tag order, skipping nulls, and appends the unknown bytes
      // last. Unknown fields therefore move after the known ones even if they arrived earlier.
      override fun encode(writer: ProtoWriter, `value`: EventArchiveStatistics) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alert_setting_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.created_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.created_by)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.resolved_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.resolved_by)
        Action.ADAPTER.encodeWithTag(writer, 9, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts null and is set only when its tag appears. If a tag repeats, the last
      // value read wins.
      override fun decode(reader: ProtoReader): EventArchiveStatistics {
        var event_type: EventType? = null
        var alert_setting_id: String? = null
        var status: String? = null
        var device_id: String? = null
        var created_date: Long? = null
        var created_by: String? = null
        var resolved_date: Long? = null
        var resolved_by: String? = null
        var action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no EventType constant is stored back as an unknown varint under
            // tag 1, so event_type stays null but the number survives re-encoding.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tags 2 to 8 decode directly. The two dates use UINT64, so values above
            // Long.MAX_VALUE come back as negative Longs.
            2 -> alert_setting_id = ProtoAdapter.STRING.decode(reader)
            3 -> status = ProtoAdapter.STRING.decode(reader)
            4 -> device_id = ProtoAdapter.STRING.decode(reader)
            5 -> created_date = ProtoAdapter.UINT64.decode(reader)
            6 -> created_by = ProtoAdapter.STRING.decode(reader)
            7 -> resolved_date = ProtoAdapter.UINT64.decode(reader)
            8 -> resolved_by = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 1: an unrecognized Action number is kept as an unknown varint
            // under tag 9.
            9 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields is the byte string returned by forEachTag, holding every tag the when
        // expression passed to readUnknownField or addUnknownField.
        return EventArchiveStatistics(
          event_type = event_type,
          alert_setting_id = alert_setting_id,
          status = status,
          device_id = device_id,
          created_date = created_date,
          created_by = created_by,
          resolved_date = resolved_date,
          resolved_by = resolved_by,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and every known field, including the identifiers and
      // names, is kept as is.
      override fun redact(`value`: EventArchiveStatistics): EventArchiveStatistics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Java-serializable message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
