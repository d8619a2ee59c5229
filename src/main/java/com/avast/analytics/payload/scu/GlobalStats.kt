/*
 * Message of the ChangeStorageUnit.global_stats, ScanStorageUnit.global_stats fields. No caller
 * reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
 */
package com.avast.analytics.payload.scu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class GlobalStats(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GlobalStats, GlobalStats.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GlobalStats) return false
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
    return result.joinToString(prefix = "GlobalStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GlobalStats = GlobalStats(unknownFields)

  class Builder : Message.Builder<GlobalStats, Builder>() {
    override fun build(): GlobalStats = GlobalStats(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GlobalStats> = object : ProtoAdapter<GlobalStats>(
      FieldEncoding.LENGTH_DELIMITED,
      GlobalStats::class,
      "type.googleapis.com/com.avast.analytics.payload.scu.GlobalStats",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: GlobalStats): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GlobalStats) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GlobalStats {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GlobalStats(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GlobalStats): GlobalStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
