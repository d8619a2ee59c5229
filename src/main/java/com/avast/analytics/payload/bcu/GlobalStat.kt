/*
 * Message of the BCUChangedRequest.statistic, BCUProtectorRequest.statistic,
 * BCUProviderRequest.statistic fields. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class GlobalStat(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GlobalStat, GlobalStat.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GlobalStat) return false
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
    return result.joinToString(prefix = "GlobalStat{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GlobalStat = GlobalStat(unknownFields)

  class Builder : Message.Builder<GlobalStat, Builder>() {
    override fun build(): GlobalStat = GlobalStat(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GlobalStat> = object : ProtoAdapter<GlobalStat>(
      FieldEncoding.LENGTH_DELIMITED,
      GlobalStat::class,
      "type.googleapis.com/com.avast.analytics.payload.bcu.GlobalStat",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: GlobalStat): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GlobalStat) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GlobalStat {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GlobalStat(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GlobalStat): GlobalStat = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
