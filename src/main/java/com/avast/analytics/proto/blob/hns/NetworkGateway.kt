/*
 * Message of the NetworkAdapter.gateway field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class NetworkGateway(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkGateway, NetworkGateway.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkGateway) return false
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
    return result.joinToString(prefix = "NetworkGateway{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): NetworkGateway = NetworkGateway(unknownFields)

  class Builder : Message.Builder<NetworkGateway, Builder>() {
    override fun build(): NetworkGateway = NetworkGateway(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkGateway> = object : ProtoAdapter<NetworkGateway>(
      FieldEncoding.LENGTH_DELIMITED,
      NetworkGateway::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.NetworkGateway",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: NetworkGateway): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NetworkGateway) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NetworkGateway {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkGateway(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: NetworkGateway): NetworkGateway = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
