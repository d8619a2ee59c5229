/*
 * Message of the HnsScanEvent.backend_stats, HnsUniverseInfo.backend_stats fields. No caller reads
 * or sets its fields, so it declares none: its content is kept as read (unknown fields survive re-
 * encoding).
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

class HnsBackendStats(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsBackendStats, HnsBackendStats.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsBackendStats) return false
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
    return result.joinToString(prefix = "HnsBackendStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsBackendStats = HnsBackendStats(unknownFields)

  class Builder : Message.Builder<HnsBackendStats, Builder>() {
    override fun build(): HnsBackendStats = HnsBackendStats(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsBackendStats> = object : ProtoAdapter<HnsBackendStats>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsBackendStats::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsBackendStats",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsBackendStats): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsBackendStats) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsBackendStats {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsBackendStats(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsBackendStats): HnsBackendStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
