/*
 * Describes one disk as an immutable proto2 message holding a name, an interface string, a
 * solid-state flag, a size and a rate, and converts it to and from the protobuf wire format
 * through the companion ADAPTER. Instances are never changed in place: a new one comes from copy,
 * or from newBuilder followed by Builder.build. Tags that decode does not recognise are held in
 * unknownFields and written back by encode.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All five fields are optional, with null meaning the tag was absent. disk_size and disk_rate use
 * unsigned wire types carried in signed Kotlin types.
 */
class HardwareDisk(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val disk_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val disk_itf: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val disk_ssd: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val disk_size: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val disk_rate: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HardwareDisk, HardwareDisk.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves every field and the unknown bytes into a fresh builder, so editing the builder never
   * affects this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.disk_name = disk_name
    builder.disk_itf = disk_itf
    builder.disk_ssd = disk_ssd
    builder.disk_size = disk_size
    builder.disk_rate = disk_rate
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown-field bytes are compared first, so two disks with equal known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HardwareDisk) return false
    if (unknownFields != other.unknownFields) return false
    if (disk_name != other.disk_name) return false
    if (disk_itf != other.disk_itf) return false
    if (disk_ssd != other.disk_ssd) return false
    if (disk_size != other.disk_size) return false
    if (disk_rate != other.disk_rate) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode slot, with 0 meaning not yet computed. The
   * result is the unknown-field hash, then for each field in tag order times 37 plus that field's
   * hash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (disk_name?.hashCode() ?: 0)
      result = result * 37 + (disk_itf?.hashCode() ?: 0)
      result = result * 37 + (disk_ssd?.hashCode() ?: 0)
      result = result * 37 + (disk_size?.hashCode() ?: 0)
      result = result * 37 + (disk_rate?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Skips null fields and sanitizes the two strings; only disk_ssd = true set prints
   * HardwareDisk{disk_ssd=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (disk_name != null) result += """disk_name=${sanitize(disk_name)}"""
    if (disk_itf != null) result += """disk_itf=${sanitize(disk_itf)}"""
    if (disk_ssd != null) result += """disk_ssd=$disk_ssd"""
    if (disk_size != null) result += """disk_size=$disk_size"""
    if (disk_rate != null) result += """disk_rate=$disk_rate"""
    return result.joinToString(prefix = "HardwareDisk{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values; passing null explicitly removes that field from the
   * copy.
   */
  fun copy(
    disk_name: String? = this.disk_name,
    disk_itf: String? = this.disk_itf,
    disk_ssd: Boolean? = this.disk_ssd,
    disk_size: Long? = this.disk_size,
    disk_rate: Int? = this.disk_rate,
    unknownFields: ByteString = this.unknownFields,
  ): HardwareDisk = HardwareDisk(disk_name, disk_itf, disk_ssd, disk_size, disk_rate, unknownFields)

  /**
   * Holds nullable staging values; build creates a new message from them together with any unknown
   * fields that were added.
   */
  class Builder : Message.Builder<HardwareDisk, Builder>() {
    @JvmField
    var disk_name: String? = null

    @JvmField
    var disk_itf: String? = null

    @JvmField
    var disk_ssd: Boolean? = null

    @JvmField
    var disk_size: Long? = null

    @JvmField
    var disk_rate: Int? = null

    // The builder stays usable after this call, since its values are copied into the new message.
    override fun build(): HardwareDisk = HardwareDisk(
      disk_name = disk_name,
      disk_itf = disk_itf,
      disk_ssd = disk_ssd,
      disk_size = disk_size,
      disk_rate = disk_rate,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HardwareDisk> = object : ProtoAdapter<HardwareDisk>(
      FieldEncoding.LENGTH_DELIMITED, 
      HardwareDisk::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HardwareDisk", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must stay byte-for-byte consistent with encode; null fields add 0 and only the unknown
      // bytes are always counted.
      override fun encodedSize(`value`: HardwareDisk): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.disk_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.disk_itf)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.disk_ssd)
        // UINT64 treats the Long as unsigned, so a negative disk_size is written as a value of
        // 2^63 or more and takes the longest varint form.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.disk_size)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.disk_rate)
        return size
      }

      // Known fields are written in tag order 1 to 5, followed by the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: HardwareDisk) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.disk_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.disk_itf)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.disk_ssd)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.disk_size)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.disk_rate)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and assigns only tags that are present; a repeated tag keeps
      // its last value.
      override fun decode(reader: ProtoReader): HardwareDisk {
        var disk_name: String? = null
        var disk_itf: String? = null
        var disk_ssd: Boolean? = null
        var disk_size: Long? = null
        var disk_rate: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> disk_name = ProtoAdapter.STRING.decode(reader)
            2 -> disk_itf = ProtoAdapter.STRING.decode(reader)
            3 -> disk_ssd = ProtoAdapter.BOOL.decode(reader)
            // A size of 2^63 or more reads back as a negative Long, and a rate of 2^31 or more
            // reads back as a negative Int.
            4 -> disk_size = ProtoAdapter.UINT64.decode(reader)
            5 -> disk_rate = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HardwareDisk(
          disk_name = disk_name,
          disk_itf = disk_itf,
          disk_ssd = disk_ssd,
          disk_size = disk_size,
          disk_rate = disk_rate,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and keeps every known field.
      override fun redact(`value`: HardwareDisk): HardwareDisk = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
