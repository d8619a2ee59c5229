/*
 * Message of the GatewayUpdate.network_characteristics, LastStateEvent.network_characteristics
 * fields. No caller reads or sets its fields, so it declares none: its content is kept as read
 * (unknown fields survive re-encoding).
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class NetworkCharacteristics(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkCharacteristics, NetworkCharacteristics.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkCharacteristics) return false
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
    return result.joinToString(prefix = "NetworkCharacteristics{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): NetworkCharacteristics = NetworkCharacteristics(unknownFields)

  class Builder : Message.Builder<NetworkCharacteristics, Builder>() {
    override fun build(): NetworkCharacteristics = NetworkCharacteristics(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkCharacteristics> = object : ProtoAdapter<NetworkCharacteristics>(
      FieldEncoding.LENGTH_DELIMITED,
      NetworkCharacteristics::class,
      "type.googleapis.com/com.avast.analytics.netid.NetworkCharacteristics",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: NetworkCharacteristics): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NetworkCharacteristics) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NetworkCharacteristics {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkCharacteristics(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: NetworkCharacteristics): NetworkCharacteristics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
