/*
 * Wraps one optional 64-bit cpu_usage value, under tag 1, as a proto2 message. ADAPTER handles its
 * sizing, encoding, decoding and redaction. A null cpu_usage means the field is absent: it is not
 * written and decodes back as null. Other tags are kept byte for byte in unknownFields and written
 * again after the known field.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class BatteryInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val cpu_usage: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryInfo, BatteryInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cpuUsage = cpu_usage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(cpu_usage: Long? = this.cpu_usage, unknownFields: ByteString = this.unknownFields):
      BatteryInfo = BatteryInfo(cpu_usage, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (cpu_usage != other.cpu_usage) return false
    return true
  }

  /**
   * Long.hashCode xors the high and low 32 bits, so a cpu_usage of 5 contributes 5 and the result
   * is unknownFields.hashCode() * 37 + 5. The result is cached, and 0 marks the cache as empty.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cpu_usage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (cpu_usage != null) result += """cpu_usage=$cpu_usage"""
    return result.joinToString(prefix = "BatteryInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BatteryInfo, Builder>() {
    @JvmField
    var cpuUsage: Long? = null

    override fun build(): BatteryInfo = BatteryInfo(cpuUsage, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatteryInfo> = object : ProtoAdapter<BatteryInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.BatteryInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // INT64 is a varint, so the size depends on magnitude. For example, cpu_usage 5 takes 2
      // bytes (1 tag byte plus 1 value byte), while any negative value takes 10 value bytes plus
      // the tag.
      override fun encodedSize(value: BatteryInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.cpu_usage)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatteryInfo) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cpu_usage)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 1 appears more than once, each read overwrites the last, so the final value wins.
      // An absent tag leaves cpu_usage null.
      override fun decode(reader: ProtoReader): BatteryInfo {
        var cpuUsage: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cpuUsage = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryInfo(
          cpu_usage = cpuUsage,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared. cpu_usage is kept unchanged.
      override fun redact(value: BatteryInfo): BatteryInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
