/*
 * Message of the OfferEvent.voucher, OfferEventV3.context_voucher, OfferEventV3.voucher fields. No
 * caller reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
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

class Voucher(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Voucher, Voucher.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Voucher) return false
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
    return result.joinToString(prefix = "Voucher{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Voucher = Voucher(unknownFields)

  class Builder : Message.Builder<Voucher, Builder>() {
    override fun build(): Voucher = Voucher(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Voucher> = object : ProtoAdapter<Voucher>(
      FieldEncoding.LENGTH_DELIMITED,
      Voucher::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.Voucher",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Voucher): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Voucher) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Voucher {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Voucher(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Voucher): Voucher = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
