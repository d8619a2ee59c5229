/*
 * Message of the DeviceIdentificationAttempt.displayedAnswer,
 * DeviceIdentificationAttempt.finalAnswer, DeviceIdentificationAttempt.identification fields. No
 * caller reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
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

class DeviceIdentification(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceIdentification, DeviceIdentification.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceIdentification) return false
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
    return result.joinToString(prefix = "DeviceIdentification{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DeviceIdentification = DeviceIdentification(unknownFields)

  class Builder : Message.Builder<DeviceIdentification, Builder>() {
    override fun build(): DeviceIdentification = DeviceIdentification(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceIdentification> = object : ProtoAdapter<DeviceIdentification>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceIdentification::class,
      "type.googleapis.com/com.avast.analytics.deviceid.DeviceIdentification",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DeviceIdentification): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceIdentification) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceIdentification {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceIdentification(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DeviceIdentification): DeviceIdentification = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
