/*
 * Holds a machine-setup record as an immutable proto2 message for the Wire library. The fields are
 * memory, processors, a workstation flag, a nested disk record, average download speed and
 * parallel downloads, and every one is optional. The companion ADAPTER moves it to and from bytes:
 * encode writes tags 1 to 6 and then the retained unknown bytes, decode fills one local per tag
 * before building, and encodedSize must total exactly what encode writes. Builder and copy rebuild
 * it with changed fields, and the disk record is always handed to SetupSystemHdd.ADAPTER.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null field means the tag was absent or never set; unknownFields keeps bytes of tags this class
 * does not recognise so they survive a decode and re-encode.
 */
class SetupSystem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val memory: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val processors: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val workstation: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.SetupSystemHdd#ADAPTER"
  )
  @JvmField
  val hdd: SetupSystemHdd? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val avg_download_speed: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val parallel_downloads: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupSystem, SetupSystem.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder names two fields in camelCase, avgDownloadSpeed and parallelDownloads, while the
   * message uses snake_case.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.memory = memory
    builder.processors = processors
    builder.workstation = workstation
    builder.hdd = hdd
    builder.avgDownloadSpeed = avg_download_speed
    builder.parallelDownloads = parallel_downloads
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Only named arguments change; hdd is shared rather than copied, and that is sound because
   * SetupSystemHdd has only val fields.
   */
  public fun copy(
    memory: Int? = this.memory,
    processors: Int? = this.processors,
    workstation: Boolean? = this.workstation,
    hdd: SetupSystemHdd? = this.hdd,
    avg_download_speed: Double? = this.avg_download_speed,
    parallel_downloads: Int? = this.parallel_downloads,
    unknownFields: ByteString = this.unknownFields
  ): SetupSystem = SetupSystem(memory, processors, workstation, hdd, avg_download_speed,
      parallel_downloads, unknownFields)

  /**
   * Unknown bytes are compared too, so equal known fields alone do not make two messages equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupSystem) return false
    if (unknownFields != other.unknownFields) return false
    if (memory != other.memory) return false
    if (processors != other.processors) return false
    if (workstation != other.workstation) return false
    if (hdd != other.hdd) return false
    if (avg_download_speed != other.avg_download_speed) return false
    if (parallel_downloads != other.parallel_downloads) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
   * field is folded in as result * 37 + its hash, with null adding 0, so field order matters.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (memory?.hashCode() ?: 0)
      result = result * 37 + (processors?.hashCode() ?: 0)
      result = result * 37 + (workstation?.hashCode() ?: 0)
      result = result * 37 + (hdd?.hashCode() ?: 0)
      result = result * 37 + (avg_download_speed?.hashCode() ?: 0)
      result = result * 37 + (parallel_downloads?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, and unknown bytes are never shown; memory=8 with workstation=true
   * prints SetupSystem{memory=8, workstation=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (memory != null) result += "memory=$memory"
    if (processors != null) result += "processors=$processors"
    if (workstation != null) result += "workstation=$workstation"
    if (hdd != null) result += "hdd=$hdd"
    if (avg_download_speed != null) result += "avg_download_speed=$avg_download_speed"
    if (parallel_downloads != null) result += "parallel_downloads=$parallel_downloads"
    return result.joinToString(prefix = "SetupSystem{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SetupSystem, Builder>() {
    @JvmField
    public var memory: Int? = null

    @JvmField
    public var processors: Int? = null

    @JvmField
    public var workstation: Boolean? = null

    @JvmField
    public var hdd: SetupSystemHdd? = null

    @JvmField
    public var avgDownloadSpeed: Double? = null

    @JvmField
    public var parallelDownloads: Int? = null

    override fun build(): SetupSystem = SetupSystem(
      memory = memory,
      processors = processors,
      workstation = workstation,
      hdd = hdd,
      avg_download_speed = avgDownloadSpeed,
      parallel_downloads = parallelDownloads,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetupSystem> = object : ProtoAdapter<SetupSystem>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupSystem::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupSystem", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0. memory=8 adds 2 bytes (tag plus one varint byte), workstation=true
      // adds 2 and avg_download_speed adds 1 + 8 = 9. A negative Int32 adds 1 + 10, because it is
      // sign-extended to a 64-bit varint.
      override fun encodedSize(`value`: SetupSystem): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.memory)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.processors)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.workstation)
        size += SetupSystemHdd.ADAPTER.encodedSizeWithTag(4, value.hdd)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.avg_download_speed)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.parallel_downloads)
        return size
      }

      // Known fields go out in tag order and unknown bytes go last, so a round trip keeps
      // unrecognised fields but not their original position.
      override fun encode(writer: ProtoWriter, `value`: SetupSystem) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.memory)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.processors)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.workstation)
        SetupSystemHdd.ADAPTER.encodeWithTag(writer, 4, value.hdd)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.avg_download_speed)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.parallel_downloads)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads to the end of the message and returns what readUnknownField collected. A
      // repeated tag overwrites the earlier value, and for hdd the later record replaces the
      // earlier one rather than merging.
      override fun decode(reader: ProtoReader): SetupSystem {
        var memory: Int? = null
        var processors: Int? = null
        var workstation: Boolean? = null
        var hdd: SetupSystemHdd? = null
        var avg_download_speed: Double? = null
        var parallel_downloads: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> memory = ProtoAdapter.INT32.decode(reader)
            2 -> processors = ProtoAdapter.INT32.decode(reader)
            3 -> workstation = ProtoAdapter.BOOL.decode(reader)
            4 -> hdd = SetupSystemHdd.ADAPTER.decode(reader)
            5 -> avg_download_speed = ProtoAdapter.DOUBLE.decode(reader)
            6 -> parallel_downloads = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupSystem(
          memory = memory,
          processors = processors,
          workstation = workstation,
          hdd = hdd,
          avg_download_speed = avg_download_speed,
          parallel_downloads = parallel_downloads,
          unknownFields = unknownFields
        )
      }

      // This drops the unknown bytes and runs hdd through its own redact, while the scalar fields
      // pass through unchanged.
      override fun redact(`value`: SetupSystem): SetupSystem = value.copy(
        hdd = value.hdd?.let(SetupSystemHdd.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
