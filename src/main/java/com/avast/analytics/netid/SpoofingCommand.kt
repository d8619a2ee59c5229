/*
 * Defines an immutable proto2 message made of an id, a repeated list of nested device entries, two
 * unsigned 32-bit limits and a reason, together with a nested device message built the same way.
 * Each message has a mutable Builder, and newBuilder and build convert between the two forms. Each
 * message also has a companion ProtoAdapter that computes the encoded size, writes the fields in
 * tag order followed by the preserved unknown bytes, and decodes by dispatching on the tag.
 * Unrecognised tags are kept as unknownFields, so they survive a decode and re-encode round trip,
 * and equality and hashing include them.
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SpoofingCommand(
  `spoofing_id`: String? = null,
  `spoofed_device`: List<SpoofedDevice> = emptyList(),
  `limit_seconds`: Int? = null,
  `limit_megabytes`: Int? = null,
  `spoofing_reason`: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpoofingCommand, SpoofingCommand.Builder>(ADAPTER, unknownFields) {
  /**
   * When tag 1 is absent from the input, decode leaves this field null, and a null value is not
   * written on encode.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val spoofing_id: String? = spoofing_id

  /**
   * The value is an unsigned 32-bit number held in a signed Int, so wire values above
   * Int.MAX_VALUE read as negative; for example, 4294967295 decodes as -1.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val limit_seconds: Int? = limit_seconds

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val limit_megabytes: Int? = limit_megabytes

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val spoofing_reason: String? = spoofing_reason

  /**
   * This field is declared after the scalars, but it has tag 2, and the adapter writes it second,
   * between tags 1 and 3.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.netid.SpoofingCommand${'$'}SpoofedDevice#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val spoofed_device: List<SpoofedDevice> = immutableCopyOf("spoofed_device", spoofed_device)

  /**
   * The builder receives the same immutable list rather than a copy, so callers change the builder
   * by assigning a new list, not by mutating this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.spoofing_id = spoofing_id
    builder.spoofed_device = spoofed_device
    builder.limit_seconds = limit_seconds
    builder.limit_megabytes = limit_megabytes
    builder.spoofing_reason = spoofing_reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, and the result goes through the constructor
   * again, so a new device list is copied as well.
   */
  public fun copy(
    `spoofing_id`: String? = this.spoofing_id,
    `spoofed_device`: List<SpoofedDevice> = this.spoofed_device,
    `limit_seconds`: Int? = this.limit_seconds,
    `limit_megabytes`: Int? = this.limit_megabytes,
    `spoofing_reason`: String? = this.spoofing_reason,
    unknownFields: ByteString = this.unknownFields
  ): SpoofingCommand = SpoofingCommand(spoofing_id, spoofed_device, limit_seconds, limit_megabytes,
      spoofing_reason, unknownFields)

  /**
   * unknownFields are compared first, so two messages whose known fields match but whose
   * unrecognised bytes differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpoofingCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (spoofing_id != other.spoofing_id) return false
    if (spoofed_device != other.spoofed_device) return false
    if (limit_seconds != other.limit_seconds) return false
    if (limit_megabytes != other.limit_megabytes) return false
    if (spoofing_reason != other.spoofing_reason) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
   * message whose real hash is 0 recomputes it on every call. Each step multiplies by 37 and adds
   * the next field's hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (spoofing_id?.hashCode() ?: 0)
      result = result * 37 + spoofed_device.hashCode()
      result = result * 37 + (limit_seconds?.hashCode() ?: 0)
      result = result * 37 + (limit_megabytes?.hashCode() ?: 0)
      result = result * 37 + (spoofing_reason?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty device list are left out, strings pass through sanitize, and
   * unknownFields never appear; a message with only limit_seconds=30 prints as
   * SpoofingCommand{limit_seconds=30}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (spoofing_id != null) result += """spoofing_id=${sanitize(spoofing_id)}"""
    if (spoofed_device.isNotEmpty()) result += """spoofed_device=$spoofed_device"""
    if (limit_seconds != null) result += """limit_seconds=$limit_seconds"""
    if (limit_megabytes != null) result += """limit_megabytes=$limit_megabytes"""
    if (spoofing_reason != null) result += """spoofing_reason=${sanitize(spoofing_reason)}"""
    return result.joinToString(prefix = "SpoofingCommand{", separator = ", ", postfix = "}")
  }

  /**
   * The fields are public and mutable, and nothing is checked until build, which goes through the
   * constructor and copies the device list.
   */
  public class Builder : Message.Builder<SpoofingCommand, Builder>() {
    @JvmField
    public var spoofing_id: String? = null

    @JvmField
    public var spoofed_device: List<SpoofedDevice> = emptyList()

    @JvmField
    public var limit_seconds: Int? = null

    @JvmField
    public var limit_megabytes: Int? = null

    @JvmField
    public var spoofing_reason: String? = null

    /**
     * buildUnknownFields returns the bytes collected by addUnknownFields, as in newBuilder, so
     * build carries unrecognised data over to the new message.
     */
    override fun build(): SpoofingCommand = SpoofingCommand(spoofing_id, spoofed_device,
        limit_seconds, limit_megabytes, spoofing_reason, buildUnknownFields())
  }

  /**
   * This is a nested message holding a device id and a per-device reason. It uses the same
   * structure as the outer message: immutable fields, a Builder and its own adapter.
   */
  public class SpoofedDevice(
    `device_id`: String? = null,
    `spoofing_reason`: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SpoofedDevice, SpoofedDevice.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val device_id: String? = device_id

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val spoofing_reason: String? = spoofing_reason

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_id = device_id
      builder.spoofing_reason = spoofing_reason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      `device_id`: String? = this.device_id,
      `spoofing_reason`: String? = this.spoofing_reason,
      unknownFields: ByteString = this.unknownFields
    ): SpoofedDevice = SpoofedDevice(device_id, spoofing_reason, unknownFields)

    /**
     * unknownFields take part in the comparison here too, alongside both strings.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SpoofedDevice) return false
      if (unknownFields != other.unknownFields) return false
      if (device_id != other.device_id) return false
      if (spoofing_reason != other.spoofing_reason) return false
      return true
    }

    /**
     * The hash is cached the same way as in the outer message, and a computed value of 0 is never
     * stored.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_id?.hashCode() ?: 0)
        result = result * 37 + (spoofing_reason?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_id != null) result += """device_id=${sanitize(device_id)}"""
      if (spoofing_reason != null) result += """spoofing_reason=${sanitize(spoofing_reason)}"""
      return result.joinToString(prefix = "SpoofedDevice{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<SpoofedDevice, Builder>() {
      @JvmField
      public var device_id: String? = null

      @JvmField
      public var spoofing_reason: String? = null

      /**
       * The unknown bytes gathered by the builder become the new message's unknownFields.
       */
      override fun build(): SpoofedDevice = SpoofedDevice(device_id, spoofing_reason,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SpoofedDevice> = object : ProtoAdapter<SpoofedDevice>(
        FieldEncoding.LENGTH_DELIMITED, 
        SpoofedDevice::class, 
        "type.googleapis.com/com.avast.analytics.netid.SpoofingCommand.SpoofedDevice", 
        Syntax.PROTO_2, 
        null
      ) {
        // Adds the raw unknown bytes to the tag, length and payload size of each non-null string;
        // a null field contributes 0. This result must match what encode writes.
        override fun encodedSize(`value`: SpoofedDevice): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.spoofing_reason)
          return size
        }

        // Tag 1 is written, then tag 2, then the preserved unknown bytes are appended unchanged at
        // the end, whatever position they held in the original input.
        override fun encode(writer: ProtoWriter, `value`: SpoofedDevice) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.spoofing_reason)
          writer.writeBytes(value.unknownFields)
        }

        // If a tag appears more than once in the input, each read overwrites the last, so the
        // final value wins. Any other tag is skipped into the returned unknownFields.
        override fun decode(reader: ProtoReader): SpoofedDevice {
          var device_id: String? = null
          var spoofing_reason: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_id = ProtoAdapter.STRING.decode(reader)
              2 -> spoofing_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SpoofedDevice(
            device_id = device_id,
            spoofing_reason = spoofing_reason,
            unknownFields = unknownFields
          )
        }

        // Both strings are kept and only the unknown bytes are cleared, because neither field is
        // marked for redaction.
        override fun redact(`value`: SpoofedDevice): SpoofedDevice = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpoofingCommand> = object : ProtoAdapter<SpoofingCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpoofingCommand::class, 
      "type.googleapis.com/com.avast.analytics.netid.SpoofingCommand", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated writes each device as its own tag-2 entry with a length prefix, so an empty
      // list adds no bytes. Both limits use UINT32 varint sizes.
      override fun encodedSize(`value`: SpoofingCommand): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.spoofing_id)
        size += SpoofedDevice.ADAPTER.asRepeated().encodedSizeWithTag(2, value.spoofed_device)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.limit_seconds)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.limit_megabytes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.spoofing_reason)
        return size
      }

      // The field order matches encodedSize: tags 1 through 5, then the unknown bytes. A device
      // list is written one element per tag-2 entry, in list order.
      override fun encode(writer: ProtoWriter, `value`: SpoofingCommand) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.spoofing_id)
        SpoofedDevice.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.spoofed_device)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.limit_seconds)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.limit_megabytes)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.spoofing_reason)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-2 occurrence appends one decoded device, which keeps the input order, while
      // repeated scalar tags keep their last value. The mutable list is then copied by the
      // constructor.
      override fun decode(reader: ProtoReader): SpoofingCommand {
        var spoofing_id: String? = null
        val spoofed_device = mutableListOf<SpoofedDevice>()
        var limit_seconds: Int? = null
        var limit_megabytes: Int? = null
        var spoofing_reason: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> spoofing_id = ProtoAdapter.STRING.decode(reader)
            2 -> spoofed_device.add(SpoofedDevice.ADAPTER.decode(reader))
            3 -> limit_seconds = ProtoAdapter.UINT32.decode(reader)
            4 -> limit_megabytes = ProtoAdapter.UINT32.decode(reader)
            5 -> spoofing_reason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpoofingCommand(
          spoofing_id = spoofing_id,
          spoofed_device = spoofed_device,
          limit_seconds = limit_seconds,
          limit_megabytes = limit_megabytes,
          spoofing_reason = spoofing_reason,
          unknownFields = unknownFields
        )
      }

      // Each device is passed through its own adapter's redact, which clears its unknown bytes,
      // and the outer unknown bytes are dropped; all other fields are kept.
      override fun redact(`value`: SpoofingCommand): SpoofingCommand = value.copy(
        spoofed_device = value.spoofed_device.redactElements(SpoofedDevice.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
