/*
 * Message of the Ccgoal.string_pair, UserData.string_pair fields. No caller reads or sets its
 * fields, so it declares none: its content is kept as read (unknown fields survive re-encoding).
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

class StringPair(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StringPair, StringPair.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StringPair) return false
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
    return result.joinToString(prefix = "StringPair{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): StringPair = StringPair(unknownFields)

  class Builder : Message.Builder<StringPair, Builder>() {
    override fun build(): StringPair = StringPair(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StringPair> = object : ProtoAdapter<StringPair>(
      FieldEncoding.LENGTH_DELIMITED,
      StringPair::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.ccleaner.StringPair",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: StringPair): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StringPair) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StringPair {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return StringPair(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: StringPair): StringPair = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
