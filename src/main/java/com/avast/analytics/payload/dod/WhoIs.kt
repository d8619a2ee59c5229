/*
 * Message of the AnglerSushiResult.whois field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class WhoIs(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WhoIs, WhoIs.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WhoIs) return false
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
    return result.joinToString(prefix = "WhoIs{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): WhoIs = WhoIs(unknownFields)

  class Builder : Message.Builder<WhoIs, Builder>() {
    override fun build(): WhoIs = WhoIs(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WhoIs> = object : ProtoAdapter<WhoIs>(
      FieldEncoding.LENGTH_DELIMITED,
      WhoIs::class,
      "type.googleapis.com/com.avast.analytics.payload.dod.WhoIs",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: WhoIs): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: WhoIs) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WhoIs {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return WhoIs(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: WhoIs): WhoIs = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
