/*
 * Message of the MedalliaUserFeedback.ipm field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class IPMMeta(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IPMMeta, IPMMeta.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IPMMeta) return false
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
    return result.joinToString(prefix = "IPMMeta{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): IPMMeta = IPMMeta(unknownFields)

  class Builder : Message.Builder<IPMMeta, Builder>() {
    override fun build(): IPMMeta = IPMMeta(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IPMMeta> = object : ProtoAdapter<IPMMeta>(
      FieldEncoding.LENGTH_DELIMITED,
      IPMMeta::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.IPMMeta",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: IPMMeta): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IPMMeta) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IPMMeta {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return IPMMeta(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: IPMMeta): IPMMeta = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
