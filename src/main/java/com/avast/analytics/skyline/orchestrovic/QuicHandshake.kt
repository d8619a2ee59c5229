/*
 * Message of the Event.quic_handshake field. No caller reads or sets its fields, so it declares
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

class QuicHandshake(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<QuicHandshake, QuicHandshake.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuicHandshake) return false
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
    return result.joinToString(prefix = "QuicHandshake{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): QuicHandshake = QuicHandshake(unknownFields)

  class Builder : Message.Builder<QuicHandshake, Builder>() {
    override fun build(): QuicHandshake = QuicHandshake(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<QuicHandshake> = object : ProtoAdapter<QuicHandshake>(
      FieldEncoding.LENGTH_DELIMITED,
      QuicHandshake::class,
      "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.QuicHandshake",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: QuicHandshake): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: QuicHandshake) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): QuicHandshake {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return QuicHandshake(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: QuicHandshake): QuicHandshake = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
