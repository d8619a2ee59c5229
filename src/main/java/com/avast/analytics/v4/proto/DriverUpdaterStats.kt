/*
 * Holds one immutable proto2 message of driver-updater statistics: enum operation and trigger
 * types, integer timings and codes, text messages, a nested computer record, and repeated device
 * and crash-report records. Instances come from the constructor, from copy, or from the mutable
 * Builder, which newBuilder fills from an existing message. The companion ADAPTER is the path to
 * and from bytes. encodedSize and encode walk the fields in the same order, decode rebuilds a
 * message from a ProtoReader, and redact strips nested records and unknown fields. Tags the reader
 * does not recognise are kept in unknownFields, so a decode followed by an encode keeps them.
 */
package com.avast.analytics.v4.proto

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
import java.io.IOException
import okio.ByteString

/**
 * Every scalar parameter defaults to null, meaning absent on the wire, and both lists default to
 * empty. unknownFields carries the raw bytes of fields this type has no property for, and it is
 * handed to the Message base along with ADAPTER.
 */
class DriverUpdaterStats(
  operation_type: DriverUpdaterOperation? = null,
  trigger_type: DriverUpdaterTriggerType? = null,
  duration: Int? = null,
  error: Int? = null,
  error_msg: String? = null,
  computer_info: ComputerInfo? = null,
  devices: List<DeviceInfo> = emptyList(),
  reboot_required: Boolean? = null,
  install_verification: Boolean? = null,
  verification_msg: String? = null,
  crash_reports: List<KernelCrashReport> = emptyList(),
  verification_duration: Int? = null,
  operation_guid: String? = null,
  installed_driver_type: Int? = null,
  package_portal: String? = null,
  package_portal_match: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DriverUpdaterStats, DriverUpdaterStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Properties appear in this order rather than by tag number, and encode, decode, equals,
   * hashCode and toString all walk them in this same order. The wire format accepts fields in any
   * order.
   */
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DriverUpdaterOperation#ADAPTER"
  )
  @JvmField
  public val operation_type: DriverUpdaterOperation? = operation_type

  @WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.DriverUpdaterTriggerType#ADAPTER"
  )
  @JvmField
  public val trigger_type: DriverUpdaterTriggerType? = trigger_type

  /**
   * INT32 is written as a plain varint, so values 0 through 127 take one byte after the tag, while
   * a negative value such as -1 takes ten bytes.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val duration: Int? = duration

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val error: Int? = error

  /**
   * Strings go on the wire as UTF-8 with a length prefix, and toString passes them through
   * sanitize instead of printing them raw.
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val error_msg: String? = error_msg

  /**
   * This nested message is written length-delimited, and it is the only singular field that redact
   * rewrites.
   */
  @WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.ComputerInfo#ADAPTER"
  )
  @JvmField
  public val computer_info: ComputerInfo? = computer_info

  /**
   * A nullable Boolean has three states here: null means the field is not written at all, which
   * differs from an explicit false.
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val reboot_required: Boolean? = reboot_required

  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val install_verification: Boolean? = install_verification

  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val verification_msg: String? = verification_msg

  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val verification_duration: Int? = verification_duration

  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val operation_guid: String? = operation_guid

  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val installed_driver_type: Int? = installed_driver_type

  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val package_portal: String? = package_portal

  /**
   * Tag 16 is the only tag above 15, so its key (16 shl 3 = 128) needs two varint bytes instead of
   * one.
   */
  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val package_portal_match: Int? = package_portal_match

  /**
   * Each element of a repeated field is written as its own tag 6 record, and decode appends these
   * records in the order they arrive.
   */
  @WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.DeviceInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf stores an unmodifiable copy, so later changes to the list the caller passed in
   * do not reach this message.
   */
  @JvmField
  public val devices: List<DeviceInfo> = immutableCopyOf("devices", devices)

  @WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.KernelCrashReport#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val crash_reports: List<KernelCrashReport> = immutableCopyOf("crash_reports", crash_reports)

  /**
   * Copies every field plus unknownFields into a fresh Builder, so calling build() on an untouched
   * builder yields a message equal to this one. The lists are handed over as they are.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation_type = operation_type
    builder.trigger_type = trigger_type
    builder.duration = duration
    builder.error = error
    builder.error_msg = error_msg
    builder.computer_info = computer_info
    builder.reboot_required = reboot_required
    builder.install_verification = install_verification
    builder.verification_msg = verification_msg
    builder.verification_duration = verification_duration
    builder.operation_guid = operation_guid
    builder.installed_driver_type = installed_driver_type
    builder.package_portal = package_portal
    builder.package_portal_match = package_portal_match
    builder.devices = devices
    builder.crash_reports = crash_reports
    // Adds the unknown bytes to the builder's buffer so that they survive a round trip through the
    // builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(error = 3) changes only error. The
   * result goes through the primary constructor, which takes fresh copies of the lists again.
   */
  public fun copy(
    operation_type: DriverUpdaterOperation? = this.operation_type,
    trigger_type: DriverUpdaterTriggerType? = this.trigger_type,
    duration: Int? = this.duration,
    error: Int? = this.error,
    error_msg: String? = this.error_msg,
    computer_info: ComputerInfo? = this.computer_info,
    devices: List<DeviceInfo> = this.devices,
    reboot_required: Boolean? = this.reboot_required,
    install_verification: Boolean? = this.install_verification,
    verification_msg: String? = this.verification_msg,
    crash_reports: List<KernelCrashReport> = this.crash_reports,
    verification_duration: Int? = this.verification_duration,
    operation_guid: String? = this.operation_guid,
    installed_driver_type: Int? = this.installed_driver_type,
    package_portal: String? = this.package_portal,
    package_portal_match: Int? = this.package_portal_match,
    unknownFields: ByteString = this.unknownFields
  ): DriverUpdaterStats = DriverUpdaterStats(operation_type, trigger_type, duration, error,
      error_msg, computer_info, devices, reboot_required, install_verification, verification_msg,
      crash_reports, verification_duration, operation_guid, installed_driver_type, package_portal,
      package_portal_match, unknownFields)

  /**
   * Compares unknownFields first and then every field by value, so two messages with the same
   * known fields but different unrecognised bytes are unequal. Lists match only when they hold
   * equal elements in the same order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DriverUpdaterStats) return false
    if (unknownFields != other.unknownFields) return false
    if (operation_type != other.operation_type) return false
    if (trigger_type != other.trigger_type) return false
    if (duration != other.duration) return false
    if (error != other.error) return false
    if (error_msg != other.error_msg) return false
    if (computer_info != other.computer_info) return false
    if (devices != other.devices) return false
    if (reboot_required != other.reboot_required) return false
    if (install_verification != other.install_verification) return false
    if (verification_msg != other.verification_msg) return false
    if (crash_reports != other.crash_reports) return false
    if (verification_duration != other.verification_duration) return false
    if (operation_guid != other.operation_guid) return false
    if (installed_driver_type != other.installed_driver_type) return false
    if (package_portal != other.package_portal) return false
    if (package_portal_match != other.package_portal_match) return false
    return true
  }

  /**
   * The result is cached in the hashCode property inherited from Message, where 0 means not yet
   * computed. A hash that happens to come out as 0 is therefore computed again on every call.
   */
  public override fun hashCode(): Int {
    var result = this.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, a running value of 1 followed by a null operation_type gives
      // 37, and a null trigger_type after that gives 1369.
      result = result * 37 + (operation_type?.hashCode() ?: 0)
      result = result * 37 + (trigger_type?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (error_msg?.hashCode() ?: 0)
      result = result * 37 + (computer_info?.hashCode() ?: 0)
      result = result * 37 + devices.hashCode()
      result = result * 37 + (reboot_required?.hashCode() ?: 0)
      result = result * 37 + (install_verification?.hashCode() ?: 0)
      result = result * 37 + (verification_msg?.hashCode() ?: 0)
      result = result * 37 + crash_reports.hashCode()
      result = result * 37 + (verification_duration?.hashCode() ?: 0)
      result = result * 37 + (operation_guid?.hashCode() ?: 0)
      result = result * 37 + (installed_driver_type?.hashCode() ?: 0)
      result = result * 37 + (package_portal?.hashCode() ?: 0)
      result = result * 37 + (package_portal_match?.hashCode() ?: 0)
      // Storing the hash is valid because every field is a val and the lists cannot change after
      // construction.
      this.hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are non-null or non-empty, joined with commas. A message holding
   * only duration 5 and error 2 prints DriverUpdaterStats{duration=5, error=2}. unknownFields is
   * never printed, and string fields go through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation_type != null) result += """operation_type=$operation_type"""
    if (trigger_type != null) result += """trigger_type=$trigger_type"""
    if (duration != null) result += """duration=$duration"""
    if (error != null) result += """error=$error"""
    if (error_msg != null) result += """error_msg=${sanitize(error_msg)}"""
    if (computer_info != null) result += """computer_info=$computer_info"""
    if (devices.isNotEmpty()) result += """devices=$devices"""
    if (reboot_required != null) result += """reboot_required=$reboot_required"""
    if (install_verification != null) result += """install_verification=$install_verification"""
    if (verification_msg != null) result += """verification_msg=${sanitize(verification_msg)}"""
    if (crash_reports.isNotEmpty()) result += """crash_reports=$crash_reports"""
    if (verification_duration != null) result +=
        """verification_duration=$verification_duration"""
    if (operation_guid != null) result += """operation_guid=${sanitize(operation_guid)}"""
    if (installed_driver_type != null) result += """installed_driver_type=$installed_driver_type"""
    if (package_portal != null) result += """package_portal=${sanitize(package_portal)}"""
    if (package_portal_match != null) result += """package_portal_match=$package_portal_match"""
    return result.joinToString(prefix = "DriverUpdaterStats{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a message field by field. All its fields start null or
   * empty, matching the constructor defaults.
   */
  public class Builder : Message.Builder<DriverUpdaterStats, Builder>() {
    public var operation_type: DriverUpdaterOperation? = null

    public var trigger_type: DriverUpdaterTriggerType? = null

    public var duration: Int? = null

    public var error: Int? = null

    public var error_msg: String? = null

    public var computer_info: ComputerInfo? = null

    public var reboot_required: Boolean? = null

    public var install_verification: Boolean? = null

    public var verification_msg: String? = null

    public var verification_duration: Int? = null

    public var operation_guid: String? = null

    public var installed_driver_type: Int? = null

    public var package_portal: String? = null

    public var package_portal_match: Int? = null

    public var devices: List<DeviceInfo> = emptyList()

    public var crash_reports: List<KernelCrashReport> = emptyList()

    /**
     * Creates the immutable message: the lists pass through the constructor's copying, and the
     * bytes gathered by addUnknownFields become unknownFields through buildUnknownFields.
     */
    public override fun build(): DriverUpdaterStats = DriverUpdaterStats(
      operation_type = operation_type,
      trigger_type = trigger_type,
      duration = duration,
      error = error,
      error_msg = error_msg,
      computer_info = computer_info,
      devices = devices,
      reboot_required = reboot_required,
      install_verification = install_verification,
      verification_msg = verification_msg,
      crash_reports = crash_reports,
      verification_duration = verification_duration,
      operation_guid = operation_guid,
      installed_driver_type = installed_driver_type,
      package_portal = package_portal,
      package_portal_match = package_portal_match,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED because an embedded message is written as a length prefix followed by its
     * bytes. The type URL names this message when it is packed into an Any, and PROTO_2 syntax
     * keeps null distinct from zero or empty values.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DriverUpdaterStats> = object :
        ProtoAdapter<DriverUpdaterStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      DriverUpdaterStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DriverUpdaterStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with encode byte for byte, because the result sizes the length prefix when this
      // message is nested in another. A null field adds 0, and each list element adds its own tag,
      // length prefix and body.
      public override fun encodedSize(value: DriverUpdaterStats): Int = 
        DriverUpdaterOperation.ADAPTER.encodedSizeWithTag(1, value.operation_type) +
        DriverUpdaterTriggerType.ADAPTER.encodedSizeWithTag(10, value.trigger_type) +
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.duration) +
        ProtoAdapter.INT32.encodedSizeWithTag(3, value.error) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_msg) +
        ComputerInfo.ADAPTER.encodedSizeWithTag(5, value.computer_info) +
        DeviceInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.devices) +
        ProtoAdapter.BOOL.encodedSizeWithTag(7, value.reboot_required) +
        ProtoAdapter.BOOL.encodedSizeWithTag(8, value.install_verification) +
        ProtoAdapter.STRING.encodedSizeWithTag(9, value.verification_msg) +
        KernelCrashReport.ADAPTER.asRepeated().encodedSizeWithTag(11, value.crash_reports) +
        ProtoAdapter.INT32.encodedSizeWithTag(12, value.verification_duration) +
        ProtoAdapter.STRING.encodedSizeWithTag(13, value.operation_guid) +
        ProtoAdapter.INT32.encodedSizeWithTag(14, value.installed_driver_type) +
        ProtoAdapter.STRING.encodedSizeWithTag(15, value.package_portal) +
        ProtoAdapter.INT32.encodedSizeWithTag(16, value.package_portal_match) +
        value.unknownFields.size

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, value: DriverUpdaterStats) {
        // Null fields and empty lists write nothing, so only the fields that are set reach the
        // output. The unknown bytes are appended last, unchanged.
        DriverUpdaterOperation.ADAPTER.encodeWithTag(writer, 1, value.operation_type)
        DriverUpdaterTriggerType.ADAPTER.encodeWithTag(writer, 10, value.trigger_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.duration)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.error)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_msg)
        ComputerInfo.ADAPTER.encodeWithTag(writer, 5, value.computer_info)
        // Repeated message fields are not packed, so every device gets its own tag and length
        // prefix.
        DeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.devices)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.reboot_required)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.install_verification)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.verification_msg)
        KernelCrashReport.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.crash_reports)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.verification_duration)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.operation_guid)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.installed_driver_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.package_portal)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.package_portal_match)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): DriverUpdaterStats {
        var operation_type: DriverUpdaterOperation? = null
        var trigger_type: DriverUpdaterTriggerType? = null
        var duration: Int? = null
        var error: Int? = null
        var error_msg: String? = null
        var computer_info: ComputerInfo? = null
        // Lists start empty and grow as elements arrive. For singular fields, a tag that appears
        // twice simply overwrites the earlier value.
        val devices = mutableListOf<DeviceInfo>()
        var reboot_required: Boolean? = null
        var install_verification: Boolean? = null
        var verification_msg: String? = null
        val crash_reports = mutableListOf<KernelCrashReport>()
        var verification_duration: Int? = null
        var operation_guid: String? = null
        var installed_driver_type: Int? = null
        var package_portal: String? = null
        var package_portal_match: Int? = null
        // forEachTag reads tags until the message ends and returns the bytes that were recorded as
        // unknown fields during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant raises EnumConstantNotFoundException.
            // Instead of failing, the raw number is recorded as an unknown varint under the same
            // tag, which leaves operation_type null but keeps the value for re-encoding.
            1 -> try {
              operation_type =
                  DriverUpdaterOperation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handled the same way as tag 1, so an unrecognised trigger number survives as an
            // unknown varint under tag 10.
            10 -> try {
              trigger_type =
                  DriverUpdaterTriggerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> duration = ProtoAdapter.INT32.decode(reader)
            3 -> error = ProtoAdapter.INT32.decode(reader)
            4 -> error_msg = ProtoAdapter.STRING.decode(reader)
            5 -> computer_info = ComputerInfo.ADAPTER.decode(reader)
            // Each tag 6 record decodes to one DeviceInfo, appended in arrival order.
            6 -> devices.add(DeviceInfo.ADAPTER.decode(reader))
            7 -> reboot_required = ProtoAdapter.BOOL.decode(reader)
            8 -> install_verification = ProtoAdapter.BOOL.decode(reader)
            9 -> verification_msg = ProtoAdapter.STRING.decode(reader)
            11 -> crash_reports.add(KernelCrashReport.ADAPTER.decode(reader))
            12 -> verification_duration = ProtoAdapter.INT32.decode(reader)
            13 -> operation_guid = ProtoAdapter.STRING.decode(reader)
            14 -> installed_driver_type = ProtoAdapter.INT32.decode(reader)
            15 -> package_portal = ProtoAdapter.STRING.decode(reader)
            16 -> package_portal_match = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are passed to the constructor, which keeps unmodifiable copies of
        // them.
        return DriverUpdaterStats(
          operation_type = operation_type,
          trigger_type = trigger_type,
          duration = duration,
          error = error,
          error_msg = error_msg,
          computer_info = computer_info,
          devices = devices,
          reboot_required = reboot_required,
          install_verification = install_verification,
          verification_msg = verification_msg,
          crash_reports = crash_reports,
          verification_duration = verification_duration,
          operation_guid = operation_guid,
          installed_driver_type = installed_driver_type,
          package_portal = package_portal,
          package_portal_match = package_portal_match,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar and string unchanged through copy. The nested computer record and each
      // device and crash-report element are redacted through their own adapters, and unknownFields
      // is replaced with empty bytes.
      public override fun redact(value: DriverUpdaterStats): DriverUpdaterStats =
          value.copy(
        computer_info = value.computer_info?.let(ComputerInfo.ADAPTER::redact),
        devices = value.devices.redactElements(DeviceInfo.ADAPTER),
        crash_reports = value.crash_reports.redactElements(KernelCrashReport.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
