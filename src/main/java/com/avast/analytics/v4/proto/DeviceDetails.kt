/*
 * Defines an immutable protocol-buffer message of device details, plus two nested messages that it
 * holds in lists, and the Wire adapters that turn each message into bytes and back. Each message
 * keeps its fields as nullable vals, with repeated fields as lists. newBuilder with Builder.build,
 * or copy, produces modified instances, and each message caches its hash in the inherited hashCode
 * slot. Bytes flow through each companion ADAPTER: encodedSize reports the byte count, encode
 * writes known tags in order followed by the preserved unknown bytes, and decode walks the tags
 * back into constructor arguments. The outer adapter hands tags 26 and 27 to the nested adapters.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every scalar defaults to null, which means absent. The adapter writes nothing for a null field
 * but still writes a set value such as 0 or an empty string, because under proto2 with a null
 * identity only null is skipped. copy and Builder.build pass these parameters by position. Many
 * neighbours share the type Int? or Float?, so reordering them here would still compile and would
 * silently swap values. unknownFields holds the raw bytes of tags this class does not know, so a
 * decode followed by a re-encode keeps them.
 */
class DeviceDetails(
  device_model: String? = null,
  brand: String? = null,
  manufacturer: String? = null,
  cpu: String? = null,
  cpu_name: String? = null,
  cpu_fullbrand: String? = null,
  cpu_features: Long? = null,
  cpu_architecture_win: Int? = null,
  cpu_frequency: Int? = null,
  cpu_physical_count: Int? = null,
  cpu_virtual_count: Int? = null,
  is_virtual: Boolean? = null,
  hypervisor: String? = null,
  bios_install_date: Long? = null,
  ram_mb: Int? = null,
  screen_width: Int? = null,
  screen_height: Int? = null,
  screen_count: Int? = null,
  screen_dpi: Int? = null,
  wei_cpu: Float? = null,
  wei_d3d: Float? = null,
  wei_disk: Float? = null,
  wei_graphics: Float? = null,
  wei_memory: Float? = null,
  wei_systemRating: Float? = null,
  ml_devices: List<MLDevice> = listOf(),
  fs_volumes: List<FSVolume> = listOf(),
  windows_app_runtime_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceDetails, DeviceDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Tags 1 to 15 get a one-byte key on the wire. For example, device_model "abc" costs 1 key byte,
   * 1 length byte and 3 data bytes, 5 bytes in all.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val device_model: String? = device_model

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val brand: String? = brand

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val manufacturer: String? = manufacturer

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val cpu: String? = cpu

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val cpu_name: String? = cpu_name

  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val cpu_fullbrand: String? = cpu_fullbrand

  /**
   * FIXED64 always takes 8 data bytes plus the one-byte key whatever the value, so a set
   * cpu_features of 0 and one of -1 both cost 9 bytes.
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  val cpu_features: Long? = cpu_features

  /**
   * INT32 is a plain varint. A negative value such as -1 is sign-extended and costs 10 data bytes
   * plus the key, while a small positive value like 8 takes a single byte.
   */
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val cpu_architecture_win: Int? = cpu_architecture_win

  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val cpu_frequency: Int? = cpu_frequency

  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val cpu_physical_count: Int? = cpu_physical_count

  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val cpu_virtual_count: Int? = cpu_virtual_count

  /**
   * BOOL is written as a one-byte varint of 0 or 1. A null leaves the tag out entirely, so false
   * and absent stay distinct after a round trip.
   */
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val is_virtual: Boolean? = is_virtual

  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val hypervisor: String? = hypervisor

  /**
   * INT64 varint that accepts any Long as is. Negative values cost 10 data bytes, and nothing in
   * this file interprets the number.
   */
  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val bios_install_date: Long? = bios_install_date

  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * Worked size: ram_mb = 8192 costs 3 bytes when encoded. Tag 15 still fits a one-byte key, and
   * 8192 is below 16384, so its varint needs only 2 bytes.
   */
  val ram_mb: Int? = ram_mb

  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * From tag 16 on, the key (16 shl 3) = 128 no longer fits in 7 bits. Every field from here to
   * tag 28 therefore pays a two-byte key.
   */
  val screen_width: Int? = screen_width

  @WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val screen_height: Int? = screen_height

  @WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val screen_count: Int? = screen_count

  @WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val screen_dpi: Int? = screen_dpi

  /**
   * FLOAT fields take 4 fixed data bytes. With the two-byte key for tags 20 to 25, each set value
   * costs 6 bytes.
   */
  @WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val wei_cpu: Float? = wei_cpu

  @WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val wei_d3d: Float? = wei_d3d

  @WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val wei_disk: Float? = wei_disk

  @WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val wei_graphics: Float? = wei_graphics

  @WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val wei_memory: Float? = wei_memory

  @WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val wei_systemRating: Float? = wei_systemRating

  /**
   * Repeated message field. Each MLDevice is written as its own tag-26 entry with a length prefix,
   * and decode appends one element per entry, so list order survives a round trip and an empty
   * list writes nothing.
   */
  @WireField(
    tag = 26,
    adapter = "com.avast.analytics.v4.proto.DeviceDetails${'$'}MLDevice#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is stored through immutableCopyOf so the message cannot be changed through this
   * property. The string argument names the field for Wire's checks on the list.
   */
  val ml_devices: List<MLDevice> = immutableCopyOf("ml_devices", ml_devices)

  @WireField(
    tag = 27,
    adapter = "com.avast.analytics.v4.proto.DeviceDetails${'$'}FSVolume#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Same handling as ml_devices, under tag 27 and with FSVolume.ADAPTER doing the per-element
   * work.
   */
  val fs_volumes: List<FSVolume> = immutableCopyOf("fs_volumes", fs_volumes)

  /**
   * Tag 28 comes after the two lists in the constructor, in encode and in decode. The positional
   * calls in copy and Builder.build must therefore pass it last, just before unknownFields.
   */
  @WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val windows_app_runtime_version: String? = windows_app_runtime_version

  /**
   * Loads every field and the unknown bytes into a fresh Builder, so a caller can change a few
   * values and call build. The lists are handed over as the same read-only objects, and build runs
   * them through the constructor again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.deviceModel = device_model
    builder.brand = brand
    builder.manufacturer = manufacturer
    builder.cpu = cpu
    builder.cpuName = cpu_name
    builder.cpuFullbrand = cpu_fullbrand
    builder.cpuFeatures = cpu_features
    builder.cpuArchitectureWin = cpu_architecture_win
    builder.cpuFrequency = cpu_frequency
    builder.cpuPhysicalCount = cpu_physical_count
    builder.cpuVirtualCount = cpu_virtual_count
    builder.isVirtual = is_virtual
    builder.hypervisor = hypervisor
    builder.biosInstallDate = bios_install_date
    builder.ramMb = ram_mb
    builder.screenWidth = screen_width
    builder.screenHeight = screen_height
    builder.screenCount = screen_count
    builder.screenDpi = screen_dpi
    builder.weiCpu = wei_cpu
    builder.weiD3d = wei_d3d
    builder.weiDisk = wei_disk
    builder.weiGraphics = wei_graphics
    builder.weiMemory = wei_memory
    builder.weiSystemRating = wei_systemRating
    builder.mlDevices = ml_devices
    builder.fsVolumes = fs_volumes
    builder.windowsAppRuntimeVersion = windows_app_runtime_version
    // Without this line, a message that passes through the builder would lose every tag it did not
    // recognise when it is rebuilt.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Kotlin-side alternative to the builder. Each argument defaults to the current value, so
   * copy(ram_mb = 4096) returns a message identical except for that field, including its
   * unknownFields. The constructor call is positional and must follow the constructor's parameter
   * order exactly.
   */
  fun copy(
    device_model: String? = this.device_model,
    brand: String? = this.brand,
    manufacturer: String? = this.manufacturer,
    cpu: String? = this.cpu,
    cpu_name: String? = this.cpu_name,
    cpu_fullbrand: String? = this.cpu_fullbrand,
    cpu_features: Long? = this.cpu_features,
    cpu_architecture_win: Int? = this.cpu_architecture_win,
    cpu_frequency: Int? = this.cpu_frequency,
    cpu_physical_count: Int? = this.cpu_physical_count,
    cpu_virtual_count: Int? = this.cpu_virtual_count,
    is_virtual: Boolean? = this.is_virtual,
    hypervisor: String? = this.hypervisor,
    bios_install_date: Long? = this.bios_install_date,
    ram_mb: Int? = this.ram_mb,
    screen_width: Int? = this.screen_width,
    screen_height: Int? = this.screen_height,
    screen_count: Int? = this.screen_count,
    screen_dpi: Int? = this.screen_dpi,
    wei_cpu: Float? = this.wei_cpu,
    wei_d3d: Float? = this.wei_d3d,
    wei_disk: Float? = this.wei_disk,
    wei_graphics: Float? = this.wei_graphics,
    wei_memory: Float? = this.wei_memory,
    wei_systemRating: Float? = this.wei_systemRating,
    ml_devices: List<MLDevice> = this.ml_devices,
    fs_volumes: List<FSVolume> = this.fs_volumes,
    windows_app_runtime_version: String? = this.windows_app_runtime_version,
    unknownFields: ByteString = this.unknownFields
  ): DeviceDetails = DeviceDetails(device_model, brand, manufacturer, cpu, cpu_name, cpu_fullbrand,
      cpu_features, cpu_architecture_win, cpu_frequency, cpu_physical_count, cpu_virtual_count,
      is_virtual, hypervisor, bios_install_date, ram_mb, screen_width, screen_height, screen_count,
      screen_dpi, wei_cpu, wei_d3d, wei_disk, wei_graphics, wei_memory, wei_systemRating,
      ml_devices, fs_volumes, windows_app_runtime_version, unknownFields)

  /**
   * Two messages are equal only if their unknown bytes match as well. A message decoded with an
   * extra unrecognised tag therefore never equals one built in code with the same known fields.
   * Lists compare element by element, in order, using the nested equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (device_model != other.device_model) return false
    if (brand != other.brand) return false
    if (manufacturer != other.manufacturer) return false
    if (cpu != other.cpu) return false
    if (cpu_name != other.cpu_name) return false
    if (cpu_fullbrand != other.cpu_fullbrand) return false
    if (cpu_features != other.cpu_features) return false
    if (cpu_architecture_win != other.cpu_architecture_win) return false
    if (cpu_frequency != other.cpu_frequency) return false
    if (cpu_physical_count != other.cpu_physical_count) return false
    if (cpu_virtual_count != other.cpu_virtual_count) return false
    if (is_virtual != other.is_virtual) return false
    if (hypervisor != other.hypervisor) return false
    if (bios_install_date != other.bios_install_date) return false
    if (ram_mb != other.ram_mb) return false
    if (screen_width != other.screen_width) return false
    if (screen_height != other.screen_height) return false
    if (screen_count != other.screen_count) return false
    if (screen_dpi != other.screen_dpi) return false
    if (wei_cpu != other.wei_cpu) return false
    if (wei_d3d != other.wei_d3d) return false
    if (wei_disk != other.wei_disk) return false
    if (wei_graphics != other.wei_graphics) return false
    if (wei_memory != other.wei_memory) return false
    if (wei_systemRating != other.wei_systemRating) return false
    if (ml_devices != other.ml_devices) return false
    if (fs_volumes != other.fs_volumes) return false
    if (windows_app_runtime_version != other.windows_app_runtime_version) return false
    return true
  }

  /**
   * The result is cached in the hashCode property inherited from Message, where 0 means not
   * computed yet. A message whose hash really comes out as 0 is recomputed on every call and gives
   * the same answer each time. Caching holds because every field is a val. Null fields contribute
   * 0, since Kotlin's hashCode on a null receiver returns 0. Terms are mixed in the same order
   * that equals checks them, multiplying by 37 at each step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_model.hashCode()
      result = result * 37 + brand.hashCode()
      result = result * 37 + manufacturer.hashCode()
      result = result * 37 + cpu.hashCode()
      result = result * 37 + cpu_name.hashCode()
      result = result * 37 + cpu_fullbrand.hashCode()
      result = result * 37 + cpu_features.hashCode()
      result = result * 37 + cpu_architecture_win.hashCode()
      result = result * 37 + cpu_frequency.hashCode()
      result = result * 37 + cpu_physical_count.hashCode()
      result = result * 37 + cpu_virtual_count.hashCode()
      result = result * 37 + is_virtual.hashCode()
      result = result * 37 + hypervisor.hashCode()
      result = result * 37 + bios_install_date.hashCode()
      result = result * 37 + ram_mb.hashCode()
      result = result * 37 + screen_width.hashCode()
      result = result * 37 + screen_height.hashCode()
      result = result * 37 + screen_count.hashCode()
      result = result * 37 + screen_dpi.hashCode()
      result = result * 37 + wei_cpu.hashCode()
      result = result * 37 + wei_d3d.hashCode()
      result = result * 37 + wei_disk.hashCode()
      result = result * 37 + wei_graphics.hashCode()
      result = result * 37 + wei_memory.hashCode()
      result = result * 37 + wei_systemRating.hashCode()
      result = result * 37 + ml_devices.hashCode()
      result = result * 37 + fs_volumes.hashCode()
      result = result * 37 + windows_app_runtime_version.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set, so DeviceDetails(brand = "x", ram_mb = 4096) prints as
   * DeviceDetails{brand=x, ram_mb=4096}. Text values go through sanitize so commas or braces
   * inside them do not read as extra fields. Numbers print directly, and lists use their elements'
   * toString. Unknown bytes never appear in the output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_model != null) result += """device_model=${sanitize(device_model)}"""
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (manufacturer != null) result += """manufacturer=${sanitize(manufacturer)}"""
    if (cpu != null) result += """cpu=${sanitize(cpu)}"""
    if (cpu_name != null) result += """cpu_name=${sanitize(cpu_name)}"""
    if (cpu_fullbrand != null) result += """cpu_fullbrand=${sanitize(cpu_fullbrand)}"""
    if (cpu_features != null) result += """cpu_features=$cpu_features"""
    if (cpu_architecture_win != null) result += """cpu_architecture_win=$cpu_architecture_win"""
    if (cpu_frequency != null) result += """cpu_frequency=$cpu_frequency"""
    if (cpu_physical_count != null) result += """cpu_physical_count=$cpu_physical_count"""
    if (cpu_virtual_count != null) result += """cpu_virtual_count=$cpu_virtual_count"""
    if (is_virtual != null) result += """is_virtual=$is_virtual"""
    if (hypervisor != null) result += """hypervisor=${sanitize(hypervisor)}"""
    if (bios_install_date != null) result += """bios_install_date=$bios_install_date"""
    if (ram_mb != null) result += """ram_mb=$ram_mb"""
    if (screen_width != null) result += """screen_width=$screen_width"""
    if (screen_height != null) result += """screen_height=$screen_height"""
    if (screen_count != null) result += """screen_count=$screen_count"""
    if (screen_dpi != null) result += """screen_dpi=$screen_dpi"""
    if (wei_cpu != null) result += """wei_cpu=$wei_cpu"""
    if (wei_d3d != null) result += """wei_d3d=$wei_d3d"""
    if (wei_disk != null) result += """wei_disk=$wei_disk"""
    if (wei_graphics != null) result += """wei_graphics=$wei_graphics"""
    if (wei_memory != null) result += """wei_memory=$wei_memory"""
    if (wei_systemRating != null) result += """wei_systemRating=$wei_systemRating"""
    // Empty lists are skipped just like null scalars, so a message with no ML devices prints no
    // ml_devices entry at all.
    if (ml_devices.isNotEmpty()) result += """ml_devices=$ml_devices"""
    if (fs_volumes.isNotEmpty()) result += """fs_volumes=$fs_volumes"""
    if (windows_app_runtime_version != null) 
        result += """windows_app_runtime_version=${sanitize(windows_app_runtime_version)}"""
    return result.joinToString(prefix = "DeviceDetails{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DeviceDetails, Builder>() {
    @JvmField
    var deviceModel: String? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var manufacturer: String? = null

    @JvmField
    var cpu: String? = null

    @JvmField
    var cpuName: String? = null

    @JvmField
    var cpuFullbrand: String? = null

    @JvmField
    var cpuFeatures: Long? = null

    @JvmField
    var cpuArchitectureWin: Int? = null

    @JvmField
    var cpuFrequency: Int? = null

    @JvmField
    var cpuPhysicalCount: Int? = null

    @JvmField
    var cpuVirtualCount: Int? = null

    @JvmField
    var isVirtual: Boolean? = null

    @JvmField
    var hypervisor: String? = null

    @JvmField
    var biosInstallDate: Long? = null

    @JvmField
    var ramMb: Int? = null

    @JvmField
    var screenWidth: Int? = null

    @JvmField
    var screenHeight: Int? = null

    @JvmField
    var screenCount: Int? = null

    @JvmField
    var screenDpi: Int? = null

    @JvmField
    var weiCpu: Float? = null

    @JvmField
    var weiD3d: Float? = null

    @JvmField
    var weiDisk: Float? = null

    @JvmField
    var weiGraphics: Float? = null

    @JvmField
    var weiMemory: Float? = null

    @JvmField
    var weiSystemRating: Float? = null

    /**
     * Any List may be assigned here, including a mutable one. build passes it to the constructor,
     * which stores it through immutableCopyOf.
     */
    @JvmField
    var mlDevices: List<MLDevice> = listOf()

    @JvmField
    var fsVolumes: List<FSVolume> = listOf()

    @JvmField
    var windowsAppRuntimeVersion: String? = null

    /**
     * buildUnknownFields returns the bytes gathered by addUnknownFields, so newBuilder().build()
     * yields a message equal to the original.
     */
    override fun build(): DeviceDetails = DeviceDetails(deviceModel, brand, manufacturer, cpu,
        cpuName, cpuFullbrand, cpuFeatures, cpuArchitectureWin, cpuFrequency, cpuPhysicalCount,
        cpuVirtualCount, isVirtual, hypervisor, biosInstallDate, ramMb, screenWidth, screenHeight,
        screenCount, screenDpi, weiCpu, weiD3d, weiDisk, weiGraphics, weiMemory, weiSystemRating,
        mlDevices, fsVolumes, windowsAppRuntimeVersion, buildUnknownFields())
  }

  /**
   * Nested message kept in DeviceDetails.fs_volumes, made of one repeated string field and six
   * optional scalars. The adapter writes the numeric values as they are and attaches no meaning to
   * them.
   */
  class FSVolume(
    paths: List<String> = listOf(),
    fs_name: String? = null,
    fs_flags: Int? = null,
    partition_type: Int? = null,
    total_size: Long? = null,
    free_size: Long? = null,
    bus_type: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FSVolume, FSVolume.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated strings are written as one tag-1 entry per element and are never packed. An empty
     * list writes nothing, and decode rebuilds the list in wire order.
     */
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    val paths: List<String> = immutableCopyOf("paths", paths)

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val fs_name: String? = fs_name

    /**
     * UINT32 is held in a signed Int. The adapter treats the 32 bits as unsigned on the wire, so a
     * wire value of 4294967295 decodes here as -1, and a stored -1 is written back as that same
     * 5-byte varint.
     */
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val fs_flags: Int? = fs_flags

    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val partition_type: Int? = partition_type

    /**
     * UINT64 is held in a signed Long, so values of 2^63 or more read back as negative numbers.
     * toULong() recovers the unsigned value.
     */
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val total_size: Long? = total_size

    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val free_size: Long? = free_size

    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val bus_type: Int? = bus_type

    /**
     * Copies each field and the unknown bytes into a fresh Builder. build turns it back into an
     * equal FSVolume if nothing is changed.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.paths = paths
      builder.fsName = fs_name
      builder.fsFlags = fs_flags
      builder.partitionType = partition_type
      builder.totalSize = total_size
      builder.freeSize = free_size
      builder.busType = bus_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Positional constructor call, so the argument order must stay in step with the FSVolume
     * constructor.
     */
    fun copy(
      paths: List<String> = this.paths,
      fs_name: String? = this.fs_name,
      fs_flags: Int? = this.fs_flags,
      partition_type: Int? = this.partition_type,
      total_size: Long? = this.total_size,
      free_size: Long? = this.free_size,
      bus_type: Int? = this.bus_type,
      unknownFields: ByteString = this.unknownFields
    ): FSVolume = FSVolume(paths, fs_name, fs_flags, partition_type, total_size, free_size,
        bus_type, unknownFields)

    /**
     * Same rules as DeviceDetails.equals: unknown bytes must match, and paths compare in order.
     * The same paths listed in a different order make two volumes unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FSVolume) return false
      if (unknownFields != other.unknownFields) return false
      if (paths != other.paths) return false
      if (fs_name != other.fs_name) return false
      if (fs_flags != other.fs_flags) return false
      if (partition_type != other.partition_type) return false
      if (total_size != other.total_size) return false
      if (free_size != other.free_size) return false
      if (bus_type != other.bus_type) return false
      return true
    }

    /**
     * Cached in the inherited hashCode slot like the outer message. Null fields add 0, and the
     * terms follow the order of the checks in equals.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + paths.hashCode()
        result = result * 37 + fs_name.hashCode()
        result = result * 37 + fs_flags.hashCode()
        result = result * 37 + partition_type.hashCode()
        result = result * 37 + total_size.hashCode()
        result = result * 37 + free_size.hashCode()
        result = result * 37 + bus_type.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * paths goes through the list form of sanitize, which escapes each element inside the printed
     * list. An FSVolume with only fs_flags = 3 prints as FSVolume{fs_flags=3}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (paths.isNotEmpty()) result += """paths=${sanitize(paths)}"""
      if (fs_name != null) result += """fs_name=${sanitize(fs_name)}"""
      if (fs_flags != null) result += """fs_flags=$fs_flags"""
      if (partition_type != null) result += """partition_type=$partition_type"""
      if (total_size != null) result += """total_size=$total_size"""
      if (free_size != null) result += """free_size=$free_size"""
      if (bus_type != null) result += """bus_type=$bus_type"""
      return result.joinToString(prefix = "FSVolume{", separator = ", ", postfix = "}")
    }

    /**
     * Builder fields mirror the message fields in camelCase and start null or empty. build hands
     * them to the constructor together with the collected unknown bytes.
     */
    class Builder : Message.Builder<FSVolume, Builder>() {
      @JvmField
      var paths: List<String> = listOf()

      @JvmField
      var fsName: String? = null

      @JvmField
      var fsFlags: Int? = null

      @JvmField
      var partitionType: Int? = null

      @JvmField
      var totalSize: Long? = null

      @JvmField
      var freeSize: Long? = null

      @JvmField
      var busType: Int? = null

      override fun build(): FSVolume = FSVolume(paths, fsName, fsFlags, partitionType, totalSize,
          freeSize, busType, buildUnknownFields())
    }

    companion object {
      /**
       * Reads and writes FSVolume as a length-delimited nested message under proto2 rules. The
       * type URL names the message if it is packed into a protobuf Any, and the null identity
       * means no value is treated as a default that can be skipped.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<FSVolume> = object : ProtoAdapter<FSVolume>(
        FieldEncoding.LENGTH_DELIMITED, 
        FSVolume::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DeviceDetails.FSVolume", 
        PROTO_2, 
        null
      ) {
        // Must agree byte for byte with encode, because an enclosing writer uses this number as
        // the volume's length prefix. A null field adds 0. Example: paths = ["ab"] with free_size
        // = 10 gives 4 bytes for the path (key, length, two chars) plus 2 for free_size, 6 in all.
        override fun encodedSize(value: FSVolume): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.paths)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fs_name)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.fs_flags)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.partition_type)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.total_size)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.free_size)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.bus_type)
          return size
        }

        // Writes known tags in ascending order and then the preserved unknown bytes. Unknown
        // fields therefore always end up after the known ones, even if they were interleaved in
        // the input.
        override fun encode(writer: ProtoWriter, value: FSVolume) {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.paths)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fs_name)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.fs_flags)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.partition_type)
          ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.total_size)
          ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.free_size)
          ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.bus_type)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag calls the lambda once for each field in the input and returns the bytes of
        // every field passed to readUnknownField. A singular tag that appears twice keeps its last
        // value, repeated tag 1 appends each occurrence, and tags that never appear stay null.
        override fun decode(reader: ProtoReader): FSVolume {
          val paths = mutableListOf<String>()
          var fs_name: String? = null
          var fs_flags: Int? = null
          var partition_type: Int? = null
          var total_size: Long? = null
          var free_size: Long? = null
          var bus_type: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> paths.add(ProtoAdapter.STRING.decode(reader))
              2 -> fs_name = ProtoAdapter.STRING.decode(reader)
              3 -> fs_flags = ProtoAdapter.UINT32.decode(reader)
              4 -> partition_type = ProtoAdapter.UINT32.decode(reader)
              5 -> total_size = ProtoAdapter.UINT64.decode(reader)
              6 -> free_size = ProtoAdapter.UINT64.decode(reader)
              7 -> bus_type = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FSVolume(
            paths = paths,
            fs_name = fs_name,
            fs_flags = fs_flags,
            partition_type = partition_type,
            total_size = total_size,
            free_size = free_size,
            bus_type = bus_type,
            unknownFields = unknownFields
          )
        }

        // No FSVolume field is marked redacted, so redaction only drops the unknown bytes and
        // keeps every known value unchanged.
        override fun redact(value: FSVolume): FSVolume = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of the message class. The other two companions
       * use the same constant.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested message kept in DeviceDetails.ml_devices. It holds an optional string, two optional
   * booleans and two unsigned 32-bit numbers.
   */
  class MLDevice(
    name: String? = null,
    is_gpu: Boolean? = null,
    is_integrated: Boolean? = null,
    vendor_id: Int? = null,
    device_id: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MLDevice, MLDevice.Builder>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = name

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_gpu: Boolean? = is_gpu

    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_integrated: Boolean? = is_integrated

    /**
     * Same unsigned-in-Int handling as FSVolume.fs_flags: wire values above 2147483647 read back
     * as negative Ints.
     */
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val vendor_id: Int? = vendor_id

    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val device_id: Int? = device_id

    /**
     * Copies each field and the unknown bytes into a fresh Builder, so a later build without
     * changes gives an equal MLDevice.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.isGpu = is_gpu
      builder.isIntegrated = is_integrated
      builder.vendorId = vendor_id
      builder.deviceId = device_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Positional constructor call, so the order must match the MLDevice constructor. Unchanged
     * fields keep their current values.
     */
    fun copy(
      name: String? = this.name,
      is_gpu: Boolean? = this.is_gpu,
      is_integrated: Boolean? = this.is_integrated,
      vendor_id: Int? = this.vendor_id,
      device_id: Int? = this.device_id,
      unknownFields: ByteString = this.unknownFields
    ): MLDevice = MLDevice(name, is_gpu, is_integrated, vendor_id, device_id, unknownFields)

    /**
     * Unknown bytes must match first, then each of the five fields, in the order they appear.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MLDevice) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (is_gpu != other.is_gpu) return false
      if (is_integrated != other.is_integrated) return false
      if (vendor_id != other.vendor_id) return false
      if (device_id != other.device_id) return false
      return true
    }

    /**
     * Cached like the other messages. With every field null, the result is
     * unknownFields.hashCode() multiplied by 37 five times, with normal Int overflow.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + is_gpu.hashCode()
        result = result * 37 + is_integrated.hashCode()
        result = result * 37 + vendor_id.hashCode()
        result = result * 37 + device_id.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Only set fields are listed, so an MLDevice with just is_gpu = true prints as
     * MLDevice{is_gpu=true}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (is_gpu != null) result += """is_gpu=$is_gpu"""
      if (is_integrated != null) result += """is_integrated=$is_integrated"""
      if (vendor_id != null) result += """vendor_id=$vendor_id"""
      if (device_id != null) result += """device_id=$device_id"""
      return result.joinToString(prefix = "MLDevice{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart with public fields for Java. build passes them positionally together
     * with buildUnknownFields().
     */
    class Builder : Message.Builder<MLDevice, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var isGpu: Boolean? = null

      @JvmField
      var isIntegrated: Boolean? = null

      @JvmField
      var vendorId: Int? = null

      @JvmField
      var deviceId: Int? = null

      override fun build(): MLDevice = MLDevice(name, isGpu, isIntegrated, vendorId, deviceId,
          buildUnknownFields())
    }

    companion object {
      /**
       * Length-delimited proto2 adapter for MLDevice. DeviceDetails.ADAPTER calls it through
       * asRepeated for tag 26.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<MLDevice> = object : ProtoAdapter<MLDevice>(
        FieldEncoding.LENGTH_DELIMITED, 
        MLDevice::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DeviceDetails.MLDevice", 
        PROTO_2, 
        null
      ) {
        // Must match encode exactly, because it supplies the length prefix written before each
        // element of ml_devices. Example: name "ab" with is_gpu = true costs 4 + 2 = 6 bytes,
        // since a boolean always takes 1 data byte after its key.
        override fun encodedSize(value: MLDevice): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_gpu)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_integrated)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.vendor_id)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.device_id)
          return size
        }

        // Known tags go out in ascending order, then the preserved unknown bytes are appended
        // unchanged.
        override fun encode(writer: ProtoWriter, value: MLDevice) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_gpu)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_integrated)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.vendor_id)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.device_id)
          writer.writeBytes(value.unknownFields)
        }

        // All fields start null. A singular tag seen twice keeps its last value, and tags outside
        // 1 to 5 are kept as raw bytes in the returned unknownFields.
        override fun decode(reader: ProtoReader): MLDevice {
          var name: String? = null
          var is_gpu: Boolean? = null
          var is_integrated: Boolean? = null
          var vendor_id: Int? = null
          var device_id: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> is_gpu = ProtoAdapter.BOOL.decode(reader)
              3 -> is_integrated = ProtoAdapter.BOOL.decode(reader)
              4 -> vendor_id = ProtoAdapter.UINT32.decode(reader)
              5 -> device_id = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MLDevice(
            name = name,
            is_gpu = is_gpu,
            is_integrated = is_integrated,
            vendor_id = vendor_id,
            device_id = device_id,
            unknownFields = unknownFields
          )
        }

        // No field is marked redacted, so only the unknown bytes are removed.
        override fun redact(value: MLDevice): MLDevice = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Top-level adapter for DeviceDetails, length-delimited under proto2 rules with a null
     * identity. It delegates tags 26 and 27 to the nested adapters.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceDetails> = object : ProtoAdapter<DeviceDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceDetails::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DeviceDetails", 
      PROTO_2, 
      null
    ) {
      // Sum of each set field's key, optional length and data bytes, plus the raw unknown bytes.
      // For the lists, asRepeated adds, per element, the key, a varint length and that element's
      // own encodedSize. A single 6-byte MLDevice therefore adds 2 (key for tag 26) + 1 + 6 = 9
      // bytes.
      override fun encodedSize(value: DeviceDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.manufacturer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cpu)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.cpu_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.cpu_fullbrand)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(7, value.cpu_features)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.cpu_architecture_win)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.cpu_frequency)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.cpu_physical_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.cpu_virtual_count)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_virtual)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.hypervisor)
        size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.bios_install_date)
        size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.ram_mb)
        size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.screen_width)
        size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.screen_height)
        size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.screen_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.screen_dpi)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(20, value.wei_cpu)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(21, value.wei_d3d)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(22, value.wei_disk)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(23, value.wei_graphics)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(24, value.wei_memory)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(25, value.wei_systemRating)
        size += MLDevice.ADAPTER.asRepeated().encodedSizeWithTag(26, value.ml_devices)
        size += FSVolume.ADAPTER.asRepeated().encodedSizeWithTag(27, value.fs_volumes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.windows_app_runtime_version)
        return size
      }

      // Writes fields in tag order from 1 to 28, then the unknown bytes. Any change here must be
      // mirrored in encodedSize, or the length written by an enclosing writer will not match the
      // bytes produced.
      override fun encode(writer: ProtoWriter, value: DeviceDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpu)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cpu_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cpu_fullbrand)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 7, value.cpu_features)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cpu_architecture_win)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.cpu_frequency)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.cpu_physical_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.cpu_virtual_count)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_virtual)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.hypervisor)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.bios_install_date)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.ram_mb)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.screen_width)
        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.screen_height)
        ProtoAdapter.INT32.encodeWithTag(writer, 18, value.screen_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 19, value.screen_dpi)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 20, value.wei_cpu)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 21, value.wei_d3d)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 22, value.wei_disk)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 23, value.wei_graphics)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 24, value.wei_memory)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 25, value.wei_systemRating)
        // Each element goes out under its own tag 26, with a length prefix taken from
        // MLDevice.ADAPTER.encodedSize. An empty list writes nothing.
        MLDevice.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.ml_devices)
        FSVolume.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.fs_volumes)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.windows_app_runtime_version)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every singular field at null and each list empty, then lets forEachTag dispatch by
      // tag number. Singular tags keep their last occurrence, repeated tags append, and anything
      // outside 1 to 28 is kept as raw bytes through readUnknownField.
      override fun decode(reader: ProtoReader): DeviceDetails {
        var device_model: String? = null
        var brand: String? = null
        var manufacturer: String? = null
        var cpu: String? = null
        var cpu_name: String? = null
        var cpu_fullbrand: String? = null
        var cpu_features: Long? = null
        var cpu_architecture_win: Int? = null
        var cpu_frequency: Int? = null
        var cpu_physical_count: Int? = null
        var cpu_virtual_count: Int? = null
        var is_virtual: Boolean? = null
        var hypervisor: String? = null
        var bios_install_date: Long? = null
        var ram_mb: Int? = null
        var screen_width: Int? = null
        var screen_height: Int? = null
        var screen_count: Int? = null
        var screen_dpi: Int? = null
        var wei_cpu: Float? = null
        var wei_d3d: Float? = null
        var wei_disk: Float? = null
        var wei_graphics: Float? = null
        var wei_memory: Float? = null
        var wei_systemRating: Float? = null
        val ml_devices = mutableListOf<MLDevice>()
        val fs_volumes = mutableListOf<FSVolume>()
        var windows_app_runtime_version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_model = ProtoAdapter.STRING.decode(reader)
            2 -> brand = ProtoAdapter.STRING.decode(reader)
            3 -> manufacturer = ProtoAdapter.STRING.decode(reader)
            4 -> cpu = ProtoAdapter.STRING.decode(reader)
            5 -> cpu_name = ProtoAdapter.STRING.decode(reader)
            6 -> cpu_fullbrand = ProtoAdapter.STRING.decode(reader)
            7 -> cpu_features = ProtoAdapter.FIXED64.decode(reader)
            8 -> cpu_architecture_win = ProtoAdapter.INT32.decode(reader)
            9 -> cpu_frequency = ProtoAdapter.INT32.decode(reader)
            10 -> cpu_physical_count = ProtoAdapter.INT32.decode(reader)
            11 -> cpu_virtual_count = ProtoAdapter.INT32.decode(reader)
            12 -> is_virtual = ProtoAdapter.BOOL.decode(reader)
            13 -> hypervisor = ProtoAdapter.STRING.decode(reader)
            14 -> bios_install_date = ProtoAdapter.INT64.decode(reader)
            15 -> ram_mb = ProtoAdapter.INT32.decode(reader)
            16 -> screen_width = ProtoAdapter.INT32.decode(reader)
            17 -> screen_height = ProtoAdapter.INT32.decode(reader)
            18 -> screen_count = ProtoAdapter.INT32.decode(reader)
            19 -> screen_dpi = ProtoAdapter.INT32.decode(reader)
            20 -> wei_cpu = ProtoAdapter.FLOAT.decode(reader)
            21 -> wei_d3d = ProtoAdapter.FLOAT.decode(reader)
            22 -> wei_disk = ProtoAdapter.FLOAT.decode(reader)
            23 -> wei_graphics = ProtoAdapter.FLOAT.decode(reader)
            24 -> wei_memory = ProtoAdapter.FLOAT.decode(reader)
            25 -> wei_systemRating = ProtoAdapter.FLOAT.decode(reader)
            // The nested decode reads only the length-delimited slice of this entry. Unknown tags
            // inside it stay with that MLDevice rather than joining the outer unknownFields.
            26 -> ml_devices.add(MLDevice.ADAPTER.decode(reader))
            27 -> fs_volumes.add(FSVolume.ADAPTER.decode(reader))
            28 -> windows_app_runtime_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are handed to the constructor, which stores them through
        // immutableCopyOf. The named arguments make this call independent of parameter order.
        return DeviceDetails(
          device_model = device_model,
          brand = brand,
          manufacturer = manufacturer,
          cpu = cpu,
          cpu_name = cpu_name,
          cpu_fullbrand = cpu_fullbrand,
          cpu_features = cpu_features,
          cpu_architecture_win = cpu_architecture_win,
          cpu_frequency = cpu_frequency,
          cpu_physical_count = cpu_physical_count,
          cpu_virtual_count = cpu_virtual_count,
          is_virtual = is_virtual,
          hypervisor = hypervisor,
          bios_install_date = bios_install_date,
          ram_mb = ram_mb,
          screen_width = screen_width,
          screen_height = screen_height,
          screen_count = screen_count,
          screen_dpi = screen_dpi,
          wei_cpu = wei_cpu,
          wei_d3d = wei_d3d,
          wei_disk = wei_disk,
          wei_graphics = wei_graphics,
          wei_memory = wei_memory,
          wei_systemRating = wei_systemRating,
          ml_devices = ml_devices,
          fs_volumes = fs_volumes,
          windows_app_runtime_version = windows_app_runtime_version,
          unknownFields = unknownFields
        )
      }

      // Redaction drops the outer unknown bytes and, through redactElements, applies each nested
      // ADAPTER's redact to every list element. No known field is marked redacted, so all known
      // values survive.
      override fun redact(value: DeviceDetails): DeviceDetails = value.copy(
        ml_devices = value.ml_devices.redactElements(MLDevice.ADAPTER),
        fs_volumes = value.fs_volumes.redactElements(FSVolume.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
