/*
 * Message of the DynaLightLog.info field. No caller reads or sets its fields, so it declares none:
 * its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.dyna_light

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AnalysisInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnalysisInfo, AnalysisInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnalysisInfo) return false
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
    return result.joinToString(prefix = "AnalysisInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AnalysisInfo = AnalysisInfo(unknownFields)

  class Builder : Message.Builder<AnalysisInfo, Builder>() {
    override fun build(): AnalysisInfo = AnalysisInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnalysisInfo> = object : ProtoAdapter<AnalysisInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      AnalysisInfo::class,
      "type.googleapis.com/com.avast.analytics.payload.dyna_light.AnalysisInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AnalysisInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AnalysisInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AnalysisInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AnalysisInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AnalysisInfo): AnalysisInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
