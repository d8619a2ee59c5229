/*
 * Message of the SetupProductConfig.pps_values field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class PPSValues(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PPSValues, PPSValues.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PPSValues) return false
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
    return result.joinToString(prefix = "PPSValues{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): PPSValues = PPSValues(unknownFields)

  class Builder : Message.Builder<PPSValues, Builder>() {
    override fun build(): PPSValues = PPSValues(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PPSValues> = object : ProtoAdapter<PPSValues>(
      FieldEncoding.LENGTH_DELIMITED,
      PPSValues::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.PPSValues",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: PPSValues): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PPSValues) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PPSValues {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return PPSValues(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: PPSValues): PPSValues = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
