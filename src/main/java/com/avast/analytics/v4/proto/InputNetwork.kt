/*
 * Message of the DeviceRecognitionQuery.networks field. No caller reads or sets its fields, so it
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

class InputNetwork(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InputNetwork, InputNetwork.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InputNetwork) return false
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
    return result.joinToString(prefix = "InputNetwork{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): InputNetwork = InputNetwork(unknownFields)

  class Builder : Message.Builder<InputNetwork, Builder>() {
    override fun build(): InputNetwork = InputNetwork(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InputNetwork> = object : ProtoAdapter<InputNetwork>(
      FieldEncoding.LENGTH_DELIMITED,
      InputNetwork::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.InputNetwork",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: InputNetwork): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InputNetwork) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InputNetwork {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return InputNetwork(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: InputNetwork): InputNetwork = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
