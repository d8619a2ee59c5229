/*
 * Message of the Event.port_forwarding field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class UPnPPortForwarding(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UPnPPortForwarding, UPnPPortForwarding.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UPnPPortForwarding) return false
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
    return result.joinToString(prefix = "UPnPPortForwarding{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): UPnPPortForwarding = UPnPPortForwarding(unknownFields)

  class Builder : Message.Builder<UPnPPortForwarding, Builder>() {
    override fun build(): UPnPPortForwarding = UPnPPortForwarding(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UPnPPortForwarding> = object : ProtoAdapter<UPnPPortForwarding>(
      FieldEncoding.LENGTH_DELIMITED,
      UPnPPortForwarding::class,
      "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.UPnPPortForwarding",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: UPnPPortForwarding): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UPnPPortForwarding) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UPnPPortForwarding {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UPnPPortForwarding(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UPnPPortForwarding): UPnPPortForwarding = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
