/*
 * Message of the HnsUniverseMemoryStats.devices, HnsUniverseMemoryStats.shadows fields. No caller
 * reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class HnsAggregateMemoryStatsEx(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsAggregateMemoryStatsEx, HnsAggregateMemoryStatsEx.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsAggregateMemoryStatsEx) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "HnsAggregateMemoryStatsEx{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsAggregateMemoryStatsEx = HnsAggregateMemoryStatsEx(unknownFields)

  class Builder : Message.Builder<HnsAggregateMemoryStatsEx, Builder>() {
    override fun build(): HnsAggregateMemoryStatsEx = HnsAggregateMemoryStatsEx(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsAggregateMemoryStatsEx> = object : ProtoAdapter<HnsAggregateMemoryStatsEx>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsAggregateMemoryStatsEx::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStatsEx",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsAggregateMemoryStatsEx): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsAggregateMemoryStatsEx) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsAggregateMemoryStatsEx {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsAggregateMemoryStatsEx(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsAggregateMemoryStatsEx): HnsAggregateMemoryStatsEx = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
