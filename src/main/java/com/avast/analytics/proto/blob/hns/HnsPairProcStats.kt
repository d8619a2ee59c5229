/*
 * Message of the HnsHttpErrorStats.proc_url_stats field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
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

class HnsPairProcStats(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsPairProcStats, HnsPairProcStats.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsPairProcStats) return false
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
    return result.joinToString(prefix = "HnsPairProcStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsPairProcStats = HnsPairProcStats(unknownFields)

  class Builder : Message.Builder<HnsPairProcStats, Builder>() {
    override fun build(): HnsPairProcStats = HnsPairProcStats(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsPairProcStats> = object : ProtoAdapter<HnsPairProcStats>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsPairProcStats::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsPairProcStats",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsPairProcStats): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsPairProcStats) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsPairProcStats {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsPairProcStats(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsPairProcStats): HnsPairProcStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
