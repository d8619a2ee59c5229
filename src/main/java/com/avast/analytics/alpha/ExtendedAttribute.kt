/*
 * Message of the BillingSubscription.extended_attributes, OrderInfo.extended_attributes,
 * Payment.extended_attributes fields. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class ExtendedAttribute(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtendedAttribute, ExtendedAttribute.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtendedAttribute) return false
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
    return result.joinToString(prefix = "ExtendedAttribute{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ExtendedAttribute = ExtendedAttribute(unknownFields)

  class Builder : Message.Builder<ExtendedAttribute, Builder>() {
    override fun build(): ExtendedAttribute = ExtendedAttribute(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExtendedAttribute> = object : ProtoAdapter<ExtendedAttribute>(
      FieldEncoding.LENGTH_DELIMITED,
      ExtendedAttribute::class,
      "type.googleapis.com/com.avast.analytics.alpha.ExtendedAttribute",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ExtendedAttribute): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExtendedAttribute) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExtendedAttribute {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtendedAttribute(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ExtendedAttribute): ExtendedAttribute = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
