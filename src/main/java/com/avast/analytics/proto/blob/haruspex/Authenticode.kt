/*
 * Message of the ClientContext.authenticode field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Authenticode(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Authenticode, Authenticode.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Authenticode) return false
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
    return result.joinToString(prefix = "Authenticode{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Authenticode = Authenticode(unknownFields)

  class Builder : Message.Builder<Authenticode, Builder>() {
    override fun build(): Authenticode = Authenticode(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Authenticode> = object : ProtoAdapter<Authenticode>(
      FieldEncoding.LENGTH_DELIMITED,
      Authenticode::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.Authenticode",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Authenticode): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Authenticode) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Authenticode {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Authenticode(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Authenticode): Authenticode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
