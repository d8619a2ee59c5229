/*
 * Defines a proto2 message, built on the Wire library, for an event that carries a network id, a
 * timestamp, a repeated list of BlacklistedDevice entries and a Reporter value. Bytes come in
 * through the companion ADAPTER's decode, which walks the tags and builds an immutable instance.
 * encode writes the fields back in tag order. The outer adapter hands the nested message and the
 * enum to their own adapters. Instances are never changed in place: Builder, newBuilder and copy
 * all produce new objects. Unrecognised tags are kept as unknownFields, so they survive a decode
 * and re-encode round trip.
 */
package com.avast.analytics.netid

import com.avast.analytics.skyline.NetworkId
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * blacklisted_devices is a plain constructor parameter, not a property, so the class body can
 * store a copy of it instead of the caller's list.
 */
class MergeBlacklistEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER"
  )
  @JvmField
  val network_id: NetworkId? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_timestamp: Long? = null,
  blacklisted_devices: List<BlacklistedDevice> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.netid.MergeBlacklistEvent${'$'}Reporter#ADAPTER"
  )
  @JvmField
  val reported_by: Reporter? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MergeBlacklistEvent, MergeBlacklistEvent.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.netid.MergeBlacklistEvent${'$'}BlacklistedDevice#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf copies the incoming list. Later changes to the builder's or decoder's mutable
   * list therefore cannot change this message.
   */
  @JvmField
  val blacklisted_devices: List<BlacklistedDevice> = immutableCopyOf("blacklisted_devices",
      blacklisted_devices)

  /**
   * The builder receives the same immutable list reference. build passes it through the
   * constructor again, which copies it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.networkId = network_id
    builder.eventTimestamp = event_timestamp
    builder.blacklistedDevices = blacklisted_devices
    builder.reportedBy = reported_by
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so copy(event_timestamp = 7L) changes only that
   * field and keeps the unknown bytes.
   */
  fun copy(
    network_id: NetworkId? = this.network_id,
    event_timestamp: Long? = this.event_timestamp,
    blacklisted_devices: List<BlacklistedDevice> = this.blacklisted_devices,
    reported_by: Reporter? = this.reported_by,
    unknownFields: ByteString = this.unknownFields
  ): MergeBlacklistEvent = MergeBlacklistEvent(network_id, event_timestamp, blacklisted_devices,
      reported_by, unknownFields)

  /**
   * unknownFields take part in equality. Two events with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MergeBlacklistEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (network_id != other.network_id) return false
    if (event_timestamp != other.event_timestamp) return false
    if (blacklisted_devices != other.blacklisted_devices) return false
    if (reported_by != other.reported_by) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
   * message whose hash really works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_id?.hashCode() ?: 0)
      result = result * 37 + (event_timestamp?.hashCode() ?: 0)
      result = result * 37 + blacklisted_devices.hashCode()
      result = result * 37 + (reported_by?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty device list are left out, and unknownFields are never printed. For
   * example, only event_timestamp = 5 gives "MergeBlacklistEvent{event_timestamp=5}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (network_id != null) result += """network_id=$network_id"""
    if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
    if (blacklisted_devices.isNotEmpty()) result += """blacklisted_devices=$blacklisted_devices"""
    if (reported_by != null) result += """reported_by=$reported_by"""
    return result.joinToString(prefix = "MergeBlacklistEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MergeBlacklistEvent, Builder>() {
    @JvmField
    var networkId: NetworkId? = null

    @JvmField
    var eventTimestamp: Long? = null

    @JvmField
    var reportedBy: Reporter? = null

    @JvmField
    var blacklistedDevices: List<BlacklistedDevice> = emptyList()

    override fun build(): MergeBlacklistEvent = MergeBlacklistEvent(
      network_id = networkId,
      event_timestamp = eventTimestamp,
      blacklisted_devices = blacklistedDevices,
      reported_by = reportedBy,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Nested message for one device entry: an optional device_id plus a repeated string list. It has
   * its own adapter, which the outer adapter uses for tag 3.
   */
  class BlacklistedDevice(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_id: String? = null,
    mac_addresses_friendly: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<BlacklistedDevice, BlacklistedDevice.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    /**
     * Copied on construction, just like the outer list, so the instance stays immutable.
     */
    @JvmField
    val mac_addresses_friendly: List<String> = immutableCopyOf("mac_addresses_friendly",
        mac_addresses_friendly)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.deviceId = device_id
      builder.macAddressesFriendly = mac_addresses_friendly
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      device_id: String? = this.device_id,
      mac_addresses_friendly: List<String> = this.mac_addresses_friendly,
      unknownFields: ByteString = this.unknownFields
    ): BlacklistedDevice = BlacklistedDevice(device_id, mac_addresses_friendly, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BlacklistedDevice) return false
      if (unknownFields != other.unknownFields) return false
      if (device_id != other.device_id) return false
      if (mac_addresses_friendly != other.mac_addresses_friendly) return false
      return true
    }

    /**
     * Same caching scheme as the outer hashCode: it is computed once, with each field folded in
     * with a factor of 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_id?.hashCode() ?: 0)
        result = result * 37 + mac_addresses_friendly.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both values go through sanitize before being joined into the text.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_id != null) result += """device_id=${sanitize(device_id)}"""
      if (mac_addresses_friendly.isNotEmpty()) result += """mac_addresses_friendly=${sanitize(mac_addresses_friendly)}"""
      return result.joinToString(prefix = "BlacklistedDevice{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BlacklistedDevice, Builder>() {
      @JvmField
      var deviceId: String? = null

      @JvmField
      var macAddressesFriendly: List<String> = emptyList()

      override fun build(): BlacklistedDevice = BlacklistedDevice(
        device_id = deviceId,
        mac_addresses_friendly = macAddressesFriendly,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BlacklistedDevice> = object : ProtoAdapter<BlacklistedDevice>(
        FieldEncoding.LENGTH_DELIMITED, 
        BlacklistedDevice::class, 
        "type.googleapis.com/com.avast.analytics.netid.MergeBlacklistEvent.BlacklistedDevice", 
        PROTO_2, 
        null
      ) {
        // Must agree exactly with what encode writes. Null fields and empty lists contribute no
        // bytes, and the preserved unknown bytes are counted as they are.
        override fun encodedSize(value: BlacklistedDevice): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
              value.mac_addresses_friendly)
          return size
        }

        // Known fields are written in ascending tag order, and the unknown bytes are appended
        // last.
        override fun encode(writer: ProtoWriter, value: BlacklistedDevice) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.mac_addresses_friendly)
          writer.writeBytes(value.unknownFields)
        }

        // Scalars keep the last occurrence seen: if tag 1 appears twice, the second string wins.
        // Each tag 2 occurrence appends one element. Any other tag is stored as an unknown field.
        override fun decode(reader: ProtoReader): BlacklistedDevice {
          var device_id: String? = null
          val mac_addresses_friendly = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_id = ProtoAdapter.STRING.decode(reader)
              2 -> mac_addresses_friendly.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return BlacklistedDevice(
            device_id = device_id,
            mac_addresses_friendly = mac_addresses_friendly,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped. device_id and mac_addresses_friendly are kept, since
        // neither field is marked redacted.
        override fun redact(value: BlacklistedDevice): BlacklistedDevice = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each constant carries the integer written on the wire for tag 4.
   */
  enum class Reporter(
    override val value: Int
  ) : WireEnum {
    AUTO(0),
    USER(1),
    APP(2);

    companion object {
      @JvmStatic
      fun fromValue(value: Int): Reporter? = when (value) {
        0 -> AUTO
        1 -> USER
        2 -> APP
        else -> null
      }

      /**
       * AUTO is passed to EnumAdapter as the enum's identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Reporter> = object : EnumAdapter<Reporter>(
        Reporter::class, 
        PROTO_2, 
        AUTO
      ) {
        // A null from fromValue makes the adapter's decode throw EnumConstantNotFoundException.
        // The outer decode catches that exception for tag 4.
        override fun fromValue(value: Int): Reporter? = Reporter.fromValue(value)
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MergeBlacklistEvent> = object : ProtoAdapter<MergeBlacklistEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MergeBlacklistEvent::class, 
      "type.googleapis.com/com.avast.analytics.netid.MergeBlacklistEvent", 
      PROTO_2, 
      null
    ) {
      // Adds up the tagged size of each field plus the raw unknown bytes. The length prefix of
      // each nested device is included by the repeated adapter.
      override fun encodedSize(value: MergeBlacklistEvent): Int {
        var size = value.unknownFields.size
        size += NetworkId.ADAPTER.encodedSizeWithTag(1, value.network_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_timestamp)
        size += BlacklistedDevice.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.blacklisted_devices)
        size += Reporter.ADAPTER.encodedSizeWithTag(4, value.reported_by)
        return size
      }

      // The order mirrors encodedSize, which keeps the sizes and the written bytes consistent.
      override fun encode(writer: ProtoWriter, value: MergeBlacklistEvent) {
        NetworkId.ADAPTER.encodeWithTag(writer, 1, value.network_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_timestamp)
        BlacklistedDevice.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.blacklisted_devices)
        Reporter.ADAPTER.encodeWithTag(writer, 4, value.reported_by)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start as null or empty, so tags missing from the input leave them unset. Repeated
      // tag 3 entries are added in the order they arrive.
      override fun decode(reader: ProtoReader): MergeBlacklistEvent {
        var network_id: NetworkId? = null
        var event_timestamp: Long? = null
        val blacklisted_devices = mutableListOf<BlacklistedDevice>()
        var reported_by: Reporter? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_id = NetworkId.ADAPTER.decode(reader)
            2 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            3 -> blacklisted_devices.add(BlacklistedDevice.ADAPTER.decode(reader))
            // An unrecognised enum number, such as 5, does not fail the decode. reported_by stays
            // null and the raw number is kept as a varint unknown field, so encoding the message
            // again writes it back.
            4 -> try {
              reported_by = Reporter.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MergeBlacklistEvent(
          network_id = network_id,
          event_timestamp = event_timestamp,
          blacklisted_devices = blacklisted_devices,
          reported_by = reported_by,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively: network_id goes through its own adapter's redact, each device goes
      // through BlacklistedDevice.ADAPTER.redact, and the unknown bytes are cleared.
      // event_timestamp and reported_by are kept.
      override fun redact(value: MergeBlacklistEvent): MergeBlacklistEvent = value.copy(
        network_id = value.network_id?.let(NetworkId.ADAPTER::redact),
        blacklisted_devices = value.blacklisted_devices.redactElements(BlacklistedDevice.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
