/*
 * Message of the HoneypotEvent.conpot_data field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class ConpotData(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConpotData, ConpotData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConpotData) return false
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
    return result.joinToString(prefix = "ConpotData{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ConpotData = ConpotData(unknownFields)

  class Builder : Message.Builder<ConpotData, Builder>() {
    override fun build(): ConpotData = ConpotData(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConpotData> = object : ProtoAdapter<ConpotData>(
      FieldEncoding.LENGTH_DELIMITED,
      ConpotData::class,
      "type.googleapis.com/com.avast.analytics.honeypots.ConpotData",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ConpotData): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConpotData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ConpotData {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ConpotData(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ConpotData): ConpotData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
