/*
 * Message of the ClientContext.arpot_data field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class ArpotData(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ArpotData, ArpotData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ArpotData) return false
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
    return result.joinToString(prefix = "ArpotData{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ArpotData = ArpotData(unknownFields)

  class Builder : Message.Builder<ArpotData, Builder>() {
    override fun build(): ArpotData = ArpotData(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ArpotData> = object : ProtoAdapter<ArpotData>(
      FieldEncoding.LENGTH_DELIMITED,
      ArpotData::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ArpotData",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ArpotData): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ArpotData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ArpotData {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ArpotData(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ArpotData): ArpotData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
