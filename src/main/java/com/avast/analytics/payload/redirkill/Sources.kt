/*
 * Message of the Uri.sources field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Sources(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Sources, Sources.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Sources) return false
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
    return result.joinToString(prefix = "Sources{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Sources = Sources(unknownFields)

  class Builder : Message.Builder<Sources, Builder>() {
    override fun build(): Sources = Sources(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Sources> = object : ProtoAdapter<Sources>(
      FieldEncoding.LENGTH_DELIMITED,
      Sources::class,
      "type.googleapis.com/com.avast.analytics.payload.redirkill.Sources",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Sources): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Sources) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Sources {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Sources(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Sources): Sources = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
