/*
 * Message of the AnglerSushiResult.phishing_features, NewDomainMessage.features fields. No caller
 * reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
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

class PhishingFeatures(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PhishingFeatures, PhishingFeatures.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PhishingFeatures) return false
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
    return result.joinToString(prefix = "PhishingFeatures{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): PhishingFeatures = PhishingFeatures(unknownFields)

  class Builder : Message.Builder<PhishingFeatures, Builder>() {
    override fun build(): PhishingFeatures = PhishingFeatures(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PhishingFeatures> = object : ProtoAdapter<PhishingFeatures>(
      FieldEncoding.LENGTH_DELIMITED,
      PhishingFeatures::class,
      "type.googleapis.com/com.avast.analytics.payload.dod.PhishingFeatures",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: PhishingFeatures): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PhishingFeatures) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PhishingFeatures {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return PhishingFeatures(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: PhishingFeatures): PhishingFeatures = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
