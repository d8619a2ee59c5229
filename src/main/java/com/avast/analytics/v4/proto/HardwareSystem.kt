/*
 * Defines the Wire proto2 message describing one machine: CPU model and hwid strings, a laptop
 * flag, manufacturer and model strings, and three unsigned 64-bit counts for RAM size and CPU
 * cores. Every field is nullable, and null means the field is absent on the wire. The companion
 * ADAPTER sizes, writes and reads the fields by tags 1 to 8, in the same order in all three
 * methods. Builder and copy give mutable and copy-with-changes paths, and both end in the
 * constructor.
 */
package com.avast.analytics.v4.proto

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
 * All eight fields are optional. Each WireField annotation pairs a tag with its scalar adapter,
 * and that pairing must stay the same as the tag numbers used in the ADAPTER methods.
 */
class HardwareSystem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cpu_model: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cpu_hwid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val laptop_detection: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val pc_manufacturer: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val pc_model: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val ram_size: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val cpu_cores: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val cpu_logical_cores: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HardwareSystem, HardwareSystem.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so build on an unchanged builder yields an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cpu_model = cpu_model
    builder.cpu_hwid = cpu_hwid
    builder.laptop_detection = laptop_detection
    builder.pc_manufacturer = pc_manufacturer
    builder.pc_model = pc_model
    builder.ram_size = ram_size
    builder.cpu_cores = cpu_cores
    builder.cpu_logical_cores = cpu_logical_cores
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps its current value, including unknownFields. Passing null for a
   * field clears it.
   */
  fun copy(
    cpu_model: String? = this.cpu_model,
    cpu_hwid: String? = this.cpu_hwid,
    laptop_detection: Boolean? = this.laptop_detection,
    pc_manufacturer: String? = this.pc_manufacturer,
    pc_model: String? = this.pc_model,
    ram_size: Long? = this.ram_size,
    cpu_cores: Long? = this.cpu_cores,
    cpu_logical_cores: Long? = this.cpu_logical_cores,
    unknownFields: ByteString = this.unknownFields
  ): HardwareSystem = HardwareSystem(cpu_model, cpu_hwid, laptop_detection, pc_manufacturer,
          pc_model, ram_size, cpu_cores, cpu_logical_cores, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HardwareSystem) return false
    // Unknown bytes are compared first, then each field in tag order. Nullable values compare by
    // ==, so null equals only null.
    if (unknownFields != other.unknownFields) return false
    if (cpu_model != other.cpu_model) return false
    if (cpu_hwid != other.cpu_hwid) return false
    if (laptop_detection != other.laptop_detection) return false
    if (pc_manufacturer != other.pc_manufacturer) return false
    if (pc_model != other.pc_model) return false
    if (ram_size != other.ram_size) return false
    if (cpu_cores != other.cpu_cores) return false
    if (cpu_logical_cores != other.cpu_logical_cores) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class after the first call. A null field adds 0 after the multiply, so
    // null and a value whose hash is 0 add the same amount at that step.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cpu_model?.hashCode() ?: 0)
      result = result * 37 + (cpu_hwid?.hashCode() ?: 0)
      result = result * 37 + (laptop_detection?.hashCode() ?: 0)
      result = result * 37 + (pc_manufacturer?.hashCode() ?: 0)
      result = result * 37 + (pc_model?.hashCode() ?: 0)
      result = result * 37 + (ram_size?.hashCode() ?: 0)
      result = result * 37 + (cpu_cores?.hashCode() ?: 0)
      result = result * 37 + (cpu_logical_cores?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize before printing; the Boolean and Long fields are printed
    // as they are. Null fields are left out entirely.
    if (cpu_model != null) result += """cpu_model=${sanitize(cpu_model)}"""
    if (cpu_hwid != null) result += """cpu_hwid=${sanitize(cpu_hwid)}"""
    if (laptop_detection != null) result += """laptop_detection=$laptop_detection"""
    if (pc_manufacturer != null) result += """pc_manufacturer=${sanitize(pc_manufacturer)}"""
    if (pc_model != null) result += """pc_model=${sanitize(pc_model)}"""
    if (ram_size != null) result += """ram_size=$ram_size"""
    if (cpu_cores != null) result += """cpu_cores=$cpu_cores"""
    if (cpu_logical_cores != null) result += """cpu_logical_cores=$cpu_logical_cores"""
    return result.joinToString(prefix = "HardwareSystem{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are public and mutable with no checks; build reads their current values.
   */
  class Builder : Message.Builder<HardwareSystem, Builder>() {
    @JvmField
    var cpu_model: String? = null

    @JvmField
    var cpu_hwid: String? = null

    @JvmField
    var laptop_detection: Boolean? = null

    @JvmField
    var pc_manufacturer: String? = null

    @JvmField
    var pc_model: String? = null

    @JvmField
    var ram_size: Long? = null

    @JvmField
    var cpu_cores: Long? = null

    @JvmField
    var cpu_logical_cores: Long? = null

    /**
     * Collects any unknown bytes gathered by the builder into the new message.
     */
    override fun build(): HardwareSystem = HardwareSystem(cpu_model, cpu_hwid, laptop_detection,
            pc_manufacturer, pc_model, ram_size, cpu_cores, cpu_logical_cores,
            buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HardwareSystem> = object : ProtoAdapter<HardwareSystem>(
      FieldEncoding.LENGTH_DELIMITED,
      HardwareSystem::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.HardwareSystem",
      Syntax.PROTO_2,
      null
    ) {
      // Starts from the unknown-field byte count. Null fields add 0, and each non-null field adds
      // its tag plus its encoded value.
      override fun encodedSize(value: HardwareSystem): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cpu_model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cpu_hwid)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.laptop_detection)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pc_manufacturer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pc_model)
        // UINT64 values are varints, so a Long at or above 2^63 reads as negative here yet still
        // encodes as the unsigned value.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.ram_size)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.cpu_cores)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.cpu_logical_cores)
        return size
      }

      // Writes fields in ascending tag order, skipping nulls, and then appends the raw unknown
      // bytes. The total length must equal encodedSize.
      override fun encode(writer: ProtoWriter, value: HardwareSystem) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cpu_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cpu_hwid)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.laptop_detection)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pc_manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pc_model)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.ram_size)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.cpu_cores)
        ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.cpu_logical_cores)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a field missing from the input stays absent in the result.
      override fun decode(reader: ProtoReader): HardwareSystem {
        var cpu_model: String? = null
        var cpu_hwid: String? = null
        var laptop_detection: Boolean? = null
        var pc_manufacturer: String? = null
        var pc_model: String? = null
        var ram_size: Long? = null
        var cpu_cores: Long? = null
        var cpu_logical_cores: Long? = null
        // forEachTag reads until the end of this message and returns the bytes kept by
        // readUnknownField for any tag outside 1 to 8.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the last value read wins because each branch simply reassigns.
            1 -> cpu_model = ProtoAdapter.STRING.decode(reader)
            2 -> cpu_hwid = ProtoAdapter.STRING.decode(reader)
            3 -> laptop_detection = ProtoAdapter.BOOL.decode(reader)
            4 -> pc_manufacturer = ProtoAdapter.STRING.decode(reader)
            5 -> pc_model = ProtoAdapter.STRING.decode(reader)
            6 -> ram_size = ProtoAdapter.UINT64.decode(reader)
            7 -> cpu_cores = ProtoAdapter.UINT64.decode(reader)
            8 -> cpu_logical_cores = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HardwareSystem(
          cpu_model = cpu_model,
          cpu_hwid = cpu_hwid,
          laptop_detection = laptop_detection,
          pc_manufacturer = pc_manufacturer,
          pc_model = pc_model,
          ram_size = ram_size,
          cpu_cores = cpu_cores,
          cpu_logical_cores = cpu_logical_cores,
          unknownFields = unknownFields
        )
      }

      // No field is cleared here; only unknown bytes are dropped, so HardwareInfo's redaction
      // leaves the hardware values as they were.
      override fun redact(value: HardwareSystem): HardwareSystem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
