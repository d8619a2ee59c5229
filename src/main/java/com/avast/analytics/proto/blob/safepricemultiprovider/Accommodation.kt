/*
 * Message of the OfferEvent.accommodation, OfferEventV2.accommodation, OfferEventV3.accommodation
 * fields. No caller reads or sets its fields, so it declares none: its content is kept as read
 * (unknown fields survive re-encoding).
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

class Accommodation(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Accommodation, Accommodation.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Accommodation) return false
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
    return result.joinToString(prefix = "Accommodation{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Accommodation = Accommodation(unknownFields)

  class Builder : Message.Builder<Accommodation, Builder>() {
    override fun build(): Accommodation = Accommodation(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Accommodation> = object : ProtoAdapter<Accommodation>(
      FieldEncoding.LENGTH_DELIMITED,
      Accommodation::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.Accommodation",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Accommodation): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Accommodation) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Accommodation {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Accommodation(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Accommodation): Accommodation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
