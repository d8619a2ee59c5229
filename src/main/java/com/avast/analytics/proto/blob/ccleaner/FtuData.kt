/*
 * Message of the Ccgoal.ftu field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.ccleaner

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class FtuData(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FtuData, FtuData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FtuData) return false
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
    return result.joinToString(prefix = "FtuData{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): FtuData = FtuData(unknownFields)

  class Builder : Message.Builder<FtuData, Builder>() {
    override fun build(): FtuData = FtuData(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FtuData> = object : ProtoAdapter<FtuData>(
      FieldEncoding.LENGTH_DELIMITED,
      FtuData::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.ccleaner.FtuData",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FtuData): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FtuData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FtuData {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return FtuData(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: FtuData): FtuData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
