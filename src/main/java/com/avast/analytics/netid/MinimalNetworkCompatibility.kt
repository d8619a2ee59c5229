/*
 * Message of the GatewayUpdate.minimal_network_compatibility,
 * LastStateEvent.minimal_network_compatibility fields. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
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

class MinimalNetworkCompatibility(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MinimalNetworkCompatibility, MinimalNetworkCompatibility.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MinimalNetworkCompatibility) return false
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
    return result.joinToString(prefix = "MinimalNetworkCompatibility{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): MinimalNetworkCompatibility = MinimalNetworkCompatibility(unknownFields)

  class Builder : Message.Builder<MinimalNetworkCompatibility, Builder>() {
    override fun build(): MinimalNetworkCompatibility = MinimalNetworkCompatibility(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MinimalNetworkCompatibility> = object : ProtoAdapter<MinimalNetworkCompatibility>(
      FieldEncoding.LENGTH_DELIMITED,
      MinimalNetworkCompatibility::class,
      "type.googleapis.com/com.avast.analytics.netid.MinimalNetworkCompatibility",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: MinimalNetworkCompatibility): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MinimalNetworkCompatibility) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MinimalNetworkCompatibility {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return MinimalNetworkCompatibility(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: MinimalNetworkCompatibility): MinimalNetworkCompatibility = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
