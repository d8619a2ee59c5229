/*
 * Message of the DeviceIdentificationAttempt.identification_v3 field. No caller reads or sets its
 * fields, so it declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class IdentificationResultV3(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentificationResultV3, IdentificationResultV3.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentificationResultV3) return false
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
    return result.joinToString(prefix = "IdentificationResultV3{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): IdentificationResultV3 = IdentificationResultV3(unknownFields)

  class Builder : Message.Builder<IdentificationResultV3, Builder>() {
    override fun build(): IdentificationResultV3 = IdentificationResultV3(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentificationResultV3> = object : ProtoAdapter<IdentificationResultV3>(
      FieldEncoding.LENGTH_DELIMITED,
      IdentificationResultV3::class,
      "type.googleapis.com/com.avast.analytics.deviceid.IdentificationResultV3",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: IdentificationResultV3): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IdentificationResultV3) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdentificationResultV3 {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentificationResultV3(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: IdentificationResultV3): IdentificationResultV3 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
