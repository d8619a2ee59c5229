/*
 * Message of the Ccdebug.named_value field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.ccleaner

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Namedvalue(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Namedvalue, Namedvalue.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Namedvalue) return false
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
    return result.joinToString(prefix = "Namedvalue{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Namedvalue = Namedvalue(unknownFields)

  class Builder : Message.Builder<Namedvalue, Builder>() {
    override fun build(): Namedvalue = Namedvalue(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Namedvalue> = object : ProtoAdapter<Namedvalue>(
      FieldEncoding.LENGTH_DELIMITED,
      Namedvalue::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.ccleaner.Namedvalue",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Namedvalue): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Namedvalue) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Namedvalue {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Namedvalue(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Namedvalue): Namedvalue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
