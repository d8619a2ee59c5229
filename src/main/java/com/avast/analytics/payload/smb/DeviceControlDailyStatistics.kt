/*
 * Holds one company's daily Device Control counts as an immutable proto2 message serialized with
 * the Wire library, where every field is optional and null means absent. Instances come from the
 * constructor, Builder or copy, and the companion ADAPTER turns them into bytes and back.
 * encodedSize and encode write fields by tag 1 to 8 and then the preserved unknown bytes, while
 * decode accepts tags in any order. Unrecognized tags and unknown enum numbers are kept in
 * unknownFields, so re-encoding carries them forward. equals, hashCode and toString all follow the
 * same null rules.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * This payload contains statistics info about Device Control settings for specific company.
 */
class DeviceControlDailyStatistics(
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
  /**
   * Total number of devices.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val device_count_total: Long? = null,
  /**
   * Total number of devices with Device Control ON.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val device_count_with_device_control: Long? = null,
  /**
   * Total number of devices with a policy overriding the company wide policy.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val device_count_with_policy_override: Long? = null,
  /**
   * Total number of devices with Device Control mode set to allow.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val device_count_with_mode_allow: Long? = null,
  /**
   * Total number of devices with Device Control mode set to block.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val device_count_with_mode_block: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val created: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceControlDailyStatistics, DeviceControlDailyStatistics.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the preserved unknown bytes into a fresh Builder, so editing the
   * builder never changes this instance; a new field must be added here as well as in copy,
   * equals, hashCode, toString, Builder, build and the three adapter methods.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventType = event_type
    builder.companyId = company_id
    builder.deviceCountTotal = device_count_total
    builder.deviceCountWithDeviceControl = device_count_with_device_control
    builder.deviceCountWithPolicyOverride = device_count_with_policy_override
    builder.deviceCountWithModeAllow = device_count_with_mode_allow
    builder.deviceCountWithModeBlock = device_count_with_mode_block
    builder.created = created
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(companyId = "x") changes only company_id
   * and keeps every count and the unknown bytes.
   */
  fun copy(
    eventType: EventType? = event_type,
    companyId: String? = company_id,
    deviceCountTotal: Long? = device_count_total,
    deviceCountWithDeviceControl: Long? = device_count_with_device_control,
    deviceCountWithPolicyOverride: Long? = device_count_with_policy_override,
    deviceCountWithModeAllow: Long? = device_count_with_mode_allow,
    deviceCountWithModeBlock: Long? = device_count_with_mode_block,
    created: Long? = this.created,
    unknownFields: ByteString = this.unknownFields
  ): DeviceControlDailyStatistics = DeviceControlDailyStatistics(eventType, companyId, deviceCountTotal,
      deviceCountWithDeviceControl, deviceCountWithPolicyOverride, deviceCountWithModeAllow,
      deviceCountWithModeBlock, created, unknownFields)

  /**
   * unknownFields is compared first, so two messages with identical known fields but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceControlDailyStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (company_id != other.company_id) return false
    if (device_count_total != other.device_count_total) return false
    if (device_count_with_device_control != other.device_count_with_device_control) return false
    if (device_count_with_policy_override != other.device_count_with_policy_override) return false
    if (device_count_with_mode_allow != other.device_count_with_mode_allow) return false
    if (device_count_with_mode_block != other.device_count_with_mode_block) return false
    if (created != other.created) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, which is safe to reuse because every field is a val; 0
   * marks "not computed", so a hash that happens to be 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0, so the running value is only multiplied by 37 for it, and
      // field order matters to the final number.
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (company_id?.hashCode() ?: 0)
      result = result * 37 + (device_count_total?.hashCode() ?: 0)
      result = result * 37 + (device_count_with_device_control?.hashCode() ?: 0)
      result = result * 37 + (device_count_with_policy_override?.hashCode() ?: 0)
      result = result * 37 + (device_count_with_mode_allow?.hashCode() ?: 0)
      result = result * 37 + (device_count_with_mode_block?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is never shown, so a message with all fields
   * null prints as DeviceControlDailyStatistics{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    // company_id passes through Wire's sanitize before being joined, unlike the numeric and enum
    // fields, which are printed as they are.
    if (company_id != null) result += """company_id=${sanitize(company_id)}"""
    if (device_count_total != null) result += """device_count_total=$device_count_total"""
    if (device_count_with_device_control != null) result +=
        """device_count_with_device_control=$device_count_with_device_control"""
    if (device_count_with_policy_override != null) result +=
        """device_count_with_policy_override=$device_count_with_policy_override"""
    if (device_count_with_mode_allow != null) result +=
        """device_count_with_mode_allow=$device_count_with_mode_allow"""
    if (device_count_with_mode_block != null) result +=
        """device_count_with_mode_block=$device_count_with_mode_block"""
    if (created != null) result += """created=$created"""
    return result.joinToString(prefix = "DeviceControlDailyStatistics{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area whose public fields are assigned directly; nothing is checked until
   * build, which reads them at that moment.
   */
  class Builder : Message.Builder<DeviceControlDailyStatistics, Builder>() {
    @JvmField
    var eventType: EventType? = null

    @JvmField
    var companyId: String? = null

    @JvmField
    var deviceCountTotal: Long? = null

    @JvmField
    var deviceCountWithDeviceControl: Long? = null

    @JvmField
    var deviceCountWithPolicyOverride: Long? = null

    @JvmField
    var deviceCountWithModeAllow: Long? = null

    @JvmField
    var deviceCountWithModeBlock: Long? = null

    @JvmField
    var created: Long? = null

    /**
     * Each call creates a new immutable message, and buildUnknownFields gathers whatever was added
     * through addUnknownFields, such as the bytes copied in by newBuilder.
     */
    override fun build(): DeviceControlDailyStatistics = DeviceControlDailyStatistics(
      event_type = eventType,
      company_id = companyId,
      device_count_total = deviceCountTotal,
      device_count_with_device_control = deviceCountWithDeviceControl,
      device_count_with_policy_override = deviceCountWithPolicyOverride,
      device_count_with_mode_allow = deviceCountWithModeAllow,
      device_count_with_mode_block = deviceCountWithModeBlock,
      created = created,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is how this message is framed when it is nested inside another message; the
     * type URL and PROTO_2 describe it for Any packing and proto2 presence rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceControlDailyStatistics> = object :
        ProtoAdapter<DeviceControlDailyStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceControlDailyStatistics::class, 
      "type.googleapis.com/com.avast.analytics.payload.smb.DeviceControlDailyStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes. A null field adds 0. For example,
      // device_count_total = 300 costs 3 bytes: one key byte for tag 3 plus two varint bytes. A
      // negative Long written as UINT64 always takes 10 varint bytes.
      override fun encodedSize(value: DeviceControlDailyStatistics): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.device_count_total)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.device_count_with_device_control)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.device_count_with_policy_override)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.device_count_with_mode_allow)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.device_count_with_mode_block)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.created)
        return size
      }

      // Fields go out in tag order with nulls skipped, and the preserved unknown bytes are
      // appended last, so a decoded message re-encodes with its unrecognized data intact.
      override fun encode(writer: ProtoWriter, value: DeviceControlDailyStatistics) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.device_count_total)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.device_count_with_device_control)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.device_count_with_policy_override)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.device_count_with_mode_allow)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.device_count_with_mode_block)
        ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.created)
        writer.writeBytes(value.unknownFields)
      }

      // All locals start as null, so any tag missing from the input leaves its field null; if a
      // tag appears twice, the later assignment overwrites the earlier one.
      override fun decode(reader: ProtoReader): DeviceControlDailyStatistics {
        var eventType: EventType? = null
        var companyId: String? = null
        var deviceCountTotal: Long? = null
        var deviceCountWithDeviceControl: Long? = null
        var deviceCountWithPolicyOverride: Long? = null
        var deviceCountWithModeAllow: Long? = null
        var deviceCountWithModeBlock: Long? = null
        var created: Long? = null
        // forEachTag runs the block once per field key and returns the bytes collected through
        // readUnknownField and addUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching EventType constant throws EnumConstantNotFoundException;
            // its numeric value is stored back as a varint unknown field under tag 1, so
            // event_type stays null but the number survives re-encoding.
            1 -> try {
              eventType = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> companyId = ProtoAdapter.STRING.decode(reader)
            3 -> deviceCountTotal = ProtoAdapter.UINT64.decode(reader)
            4 -> deviceCountWithDeviceControl = ProtoAdapter.UINT64.decode(reader)
            5 -> deviceCountWithPolicyOverride = ProtoAdapter.UINT64.decode(reader)
            6 -> deviceCountWithModeAllow = ProtoAdapter.UINT64.decode(reader)
            7 -> deviceCountWithModeBlock = ProtoAdapter.UINT64.decode(reader)
            8 -> created = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceControlDailyStatistics(
          event_type = eventType,
          company_id = companyId,
          device_count_total = deviceCountTotal,
          device_count_with_device_control = deviceCountWithDeviceControl,
          device_count_with_policy_override = deviceCountWithPolicyOverride,
          device_count_with_mode_allow = deviceCountWithModeAllow,
          device_count_with_mode_block = deviceCountWithModeBlock,
          created = created,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; every known field, company_id included, is kept
      // unchanged in the returned copy.
      override fun redact(value: DeviceControlDailyStatistics): DeviceControlDailyStatistics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number used when instances of this class go through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
