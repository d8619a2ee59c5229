/*
 * Message of the FamilyBindRecord.bind field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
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

class Bind(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Bind, Bind.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Bind) return false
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
    return result.joinToString(prefix = "Bind{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Bind = Bind(unknownFields)

  class Builder : Message.Builder<Bind, Builder>() {
    override fun build(): Bind = Bind(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Bind> = object : ProtoAdapter<Bind>(
      FieldEncoding.LENGTH_DELIMITED,
      Bind::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Bind",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Bind): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Bind) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Bind {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Bind(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Bind): Bind = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
