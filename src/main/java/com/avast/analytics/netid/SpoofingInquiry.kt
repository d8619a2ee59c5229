/*
 * Message of the SpoofingMetadata.spoofing_inquiry field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class SpoofingInquiry(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpoofingInquiry, SpoofingInquiry.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpoofingInquiry) return false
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
    return result.joinToString(prefix = "SpoofingInquiry{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SpoofingInquiry = SpoofingInquiry(unknownFields)

  class Builder : Message.Builder<SpoofingInquiry, Builder>() {
    override fun build(): SpoofingInquiry = SpoofingInquiry(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpoofingInquiry> = object : ProtoAdapter<SpoofingInquiry>(
      FieldEncoding.LENGTH_DELIMITED,
      SpoofingInquiry::class,
      "type.googleapis.com/com.avast.analytics.netid.SpoofingInquiry",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SpoofingInquiry): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpoofingInquiry) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SpoofingInquiry {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SpoofingInquiry(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SpoofingInquiry): SpoofingInquiry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
