/*
 * Message of the HnsUrlErrorStats.error_count field. No caller reads or sets its fields, so it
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

class HnsPairErrorCount(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsPairErrorCount, HnsPairErrorCount.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsPairErrorCount) return false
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
    return result.joinToString(prefix = "HnsPairErrorCount{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsPairErrorCount = HnsPairErrorCount(unknownFields)

  class Builder : Message.Builder<HnsPairErrorCount, Builder>() {
    override fun build(): HnsPairErrorCount = HnsPairErrorCount(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsPairErrorCount> = object : ProtoAdapter<HnsPairErrorCount>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsPairErrorCount::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsPairErrorCount",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsPairErrorCount): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsPairErrorCount) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsPairErrorCount {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsPairErrorCount(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsPairErrorCount): HnsPairErrorCount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
