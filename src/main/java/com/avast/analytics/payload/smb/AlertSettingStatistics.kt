/*
 * Holds one proto2 record of statistics about an alert setting: ten optional fields, where null
 * means the field is absent and is not written. The Builder is the mutable counterpart: newBuilder
 * copies a message into it and build turns it back into an immutable message. ADAPTER converts
 * between messages and bytes by tag number, and encodedSize must always agree with what encode
 * writes. Tags this class does not know are kept as raw bytes in unknownFields and written back on
 * encode, so a decode followed by an encode keeps them.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Each constructor field carries the tag and adapter used for it on the wire, and these must match
 * the numbers used in ADAPTER's encode, encodedSize and decode.
 */
class AlertSettingStatistics(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER"
  )
  @JvmField
  val event_type: EventType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val company_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_account_msp: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val notify_hub: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val notify_email: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val notify_summary_email: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val alert_category: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val alert_name: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val severity: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.payload.smb.Action#ADAPTER"
  )
  @JvmField
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlertSettingStatistics, AlertSettingStatistics.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes, so build() on an unchanged builder gives a message
  // equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.company_id = company_id
    builder.is_account_msp = is_account_msp
    builder.notify_hub = notify_hub
    builder.notify_email = notify_email
    builder.notify_summary_email = notify_summary_email
    builder.alert_category = alert_category
    builder.alert_name = alert_name
    builder.severity = severity
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes count toward equality, so two messages with the same ten known fields but
  // different unread tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlertSettingStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (company_id != other.company_id) return false
    if (is_account_msp != other.is_account_msp) return false
    if (notify_hub != other.notify_hub) return false
    if (notify_email != other.notify_email) return false
    if (notify_summary_email != other.notify_summary_email) return false
    if (alert_category != other.alert_category) return false
    if (alert_name != other.alert_name) return false
    if (severity != other.severity) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in hashCode, with 0 meaning not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call. With unknown-bytes hash h and only action
    // set, the ten steps give h·37^10 + action.hashCode(), wrapping on Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (company_id?.hashCode() ?: 0)
      result = result * 37 + (is_account_msp?.hashCode() ?: 0)
      result = result * 37 + (notify_hub?.hashCode() ?: 0)
      result = result * 37 + (notify_email?.hashCode() ?: 0)
      result = result * 37 + (notify_summary_email?.hashCode() ?: 0)
      result = result * 37 + (alert_category?.hashCode() ?: 0)
      result = result * 37 + (alert_name?.hashCode() ?: 0)
      result = result * 37 + (severity?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields are left out and unknown bytes are never shown, so a message with only notify_hub
  // = true prints as AlertSettingStatistics{notify_hub=true}. String fields go through sanitize
  // before they are inserted.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (company_id != null) result += """company_id=${sanitize(company_id)}"""
    if (is_account_msp != null) result += """is_account_msp=$is_account_msp"""
    if (notify_hub != null) result += """notify_hub=$notify_hub"""
    if (notify_email != null) result += """notify_email=$notify_email"""
    if (notify_summary_email != null) result += """notify_summary_email=$notify_summary_email"""
    if (alert_category != null) result += """alert_category=${sanitize(alert_category)}"""
    if (alert_name != null) result += """alert_name=${sanitize(alert_name)}"""
    if (severity != null) result += """severity=${sanitize(severity)}"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "AlertSettingStatistics{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so passing an explicit null clears that field in
  // the new message.
  fun copy(
    event_type: EventType? = this.event_type,
    company_id: String? = this.company_id,
    is_account_msp: Boolean? = this.is_account_msp,
    notify_hub: Boolean? = this.notify_hub,
    notify_email: Boolean? = this.notify_email,
    notify_summary_email: Boolean? = this.notify_summary_email,
    alert_category: String? = this.alert_category,
    alert_name: String? = this.alert_name,
    severity: String? = this.severity,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields
  ): AlertSettingStatistics = AlertSettingStatistics(event_type, company_id, is_account_msp,
      notify_hub, notify_email, notify_summary_email, alert_category, alert_name, severity, action,
      unknownFields)

  // Every field starts null and build() checks nothing, so any mix of set and unset fields
  // produces a valid message.
  class Builder : Message.Builder<AlertSettingStatistics, Builder>() {
    @JvmField
    var event_type: EventType? = null

    @JvmField
    var company_id: String? = null

    @JvmField
    var is_account_msp: Boolean? = null

    @JvmField
    var notify_hub: Boolean? = null

    @JvmField
    var notify_email: Boolean? = null

    @JvmField
    var notify_summary_email: Boolean? = null

    @JvmField
    var alert_category: String? = null

    @JvmField
    var alert_name: String? = null

    @JvmField
    var severity: String? = null

    @JvmField
    var action: Action? = null

    // buildUnknownFields supplies the bytes added through addUnknownFields, which is how
    // newBuilder carries unknown tags into the rebuilt message.
    override fun build(): AlertSettingStatistics = AlertSettingStatistics(
      event_type,
      company_id,
      is_account_msp,
      notify_hub,
      notify_email,
      notify_summary_email,
      alert_category,
      alert_name,
      severity,
      action,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Encodes the message as length-delimited, so it can be embedded as a field of another
     * message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AlertSettingStatistics> = object :
        ProtoAdapter<AlertSettingStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AlertSettingStatistics::class, 
      "type.googleapis.com/com.avast.analytics.payload.smb.AlertSettingStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the size of each tagged field, where a null field adds nothing, plus the raw length
      // of the unknown bytes, which already include their own tags.
      override fun encodedSize(value: AlertSettingStatistics): Int = EventType.ADAPTER.encodedSizeWithTag(1, value.event_type) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id) +
          ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_account_msp) +
          ProtoAdapter.BOOL.encodedSizeWithTag(4, value.notify_hub) +
          ProtoAdapter.BOOL.encodedSizeWithTag(5, value.notify_email) +
          ProtoAdapter.BOOL.encodedSizeWithTag(6, value.notify_summary_email) +
          ProtoAdapter.STRING.encodedSizeWithTag(7, value.alert_category) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.alert_name) +
          ProtoAdapter.STRING.encodedSizeWithTag(9, value.severity) +
          Action.ADAPTER.encodedSizeWithTag(10, value.action) + value.unknownFields.size

      // Writes the known fields in ascending tag order and skips nulls. The unknown bytes go last,
      // exactly as they were read.
      override fun encode(writer: ProtoWriter, value: AlertSettingStatistics) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_account_msp)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.notify_hub)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.notify_email)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.notify_summary_email)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.alert_category)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.alert_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.severity)
        Action.ADAPTER.encodeWithTag(writer, 10, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts null and stays null if its tag never appears. A tag that occurs twice
      // is simply assigned again, so the later value wins.
      override fun decode(reader: ProtoReader): AlertSettingStatistics {
        var event_type: EventType? = null
        var company_id: String? = null
        var is_account_msp: Boolean? = null
        var notify_hub: Boolean? = null
        var notify_email: Boolean? = null
        var notify_summary_email: Boolean? = null
        var alert_category: String? = null
        var alert_name: String? = null
        var severity: String? = null
        var action: Action? = null
        // forEachTag runs the block once per tag in the input and returns the bytes of every tag
        // recorded as unknown. Tags the when does not match are read as unknown, so newer fields
        // survive a round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is not lost: it is stored as an unknown
            // varint under the same tag and event_type stays null. For example, event_type 99
            // decodes to null and is written back as 99 on encode.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> company_id = ProtoAdapter.STRING.decode(reader)
            3 -> is_account_msp = ProtoAdapter.BOOL.decode(reader)
            4 -> notify_hub = ProtoAdapter.BOOL.decode(reader)
            5 -> notify_email = ProtoAdapter.BOOL.decode(reader)
            6 -> notify_summary_email = ProtoAdapter.BOOL.decode(reader)
            7 -> alert_category = ProtoAdapter.STRING.decode(reader)
            8 -> alert_name = ProtoAdapter.STRING.decode(reader)
            9 -> severity = ProtoAdapter.STRING.decode(reader)
            // Handled like tag 1: an action value of 7, for instance, leaves action null and keeps
            // tag 10 with value 7 among the unknown bytes.
            10 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AlertSettingStatistics(
          event_type = event_type,
          company_id = company_id,
          is_account_msp = is_account_msp,
          notify_hub = notify_hub,
          notify_email = notify_email,
          notify_summary_email = notify_summary_email,
          alert_category = alert_category,
          alert_name = alert_name,
          severity = severity,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes. No known field is marked redacted, so all ten values pass
      // through unchanged.
      override fun redact(value: AlertSettingStatistics): AlertSettingStatistics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Set to ALERT_SETTING. decode does not apply it, so a message without tag 1 still decodes
     * with event_type null.
     */
    @JvmField
    val DEFAULT_EVENT_TYPE: EventType = EventType.ALERT_SETTING
  }
}
