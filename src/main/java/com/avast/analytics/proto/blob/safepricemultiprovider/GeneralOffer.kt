/*
 * Message of the Product.offer field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class GeneralOffer(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GeneralOffer, GeneralOffer.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeneralOffer) return false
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
    return result.joinToString(prefix = "GeneralOffer{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GeneralOffer = GeneralOffer(unknownFields)

  class Builder : Message.Builder<GeneralOffer, Builder>() {
    override fun build(): GeneralOffer = GeneralOffer(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GeneralOffer> = object : ProtoAdapter<GeneralOffer>(
      FieldEncoding.LENGTH_DELIMITED,
      GeneralOffer::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.GeneralOffer",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: GeneralOffer): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GeneralOffer) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GeneralOffer {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GeneralOffer(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GeneralOffer): GeneralOffer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
