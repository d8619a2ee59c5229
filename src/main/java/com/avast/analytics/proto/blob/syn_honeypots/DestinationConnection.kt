/*
 * Message of the SynHoneypotConnection.destination field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.syn_honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class DestinationConnection(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DestinationConnection, DestinationConnection.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DestinationConnection) return false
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
    return result.joinToString(prefix = "DestinationConnection{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DestinationConnection = DestinationConnection(unknownFields)

  class Builder : Message.Builder<DestinationConnection, Builder>() {
    override fun build(): DestinationConnection = DestinationConnection(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DestinationConnection> = object : ProtoAdapter<DestinationConnection>(
      FieldEncoding.LENGTH_DELIMITED,
      DestinationConnection::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.syn_honeypots.DestinationConnection",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DestinationConnection): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DestinationConnection) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DestinationConnection {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DestinationConnection(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DestinationConnection): DestinationConnection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
