/*
 * Message of the GoogleReceipt.introductory_price_info field. No caller reads or sets its fields,
 * so it declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.alpha.anbf

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class GoogleIntroductoryPriceInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GoogleIntroductoryPriceInfo, GoogleIntroductoryPriceInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleIntroductoryPriceInfo) return false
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
    return result.joinToString(prefix = "GoogleIntroductoryPriceInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GoogleIntroductoryPriceInfo = GoogleIntroductoryPriceInfo(unknownFields)

  class Builder : Message.Builder<GoogleIntroductoryPriceInfo, Builder>() {
    override fun build(): GoogleIntroductoryPriceInfo = GoogleIntroductoryPriceInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoogleIntroductoryPriceInfo> = object : ProtoAdapter<GoogleIntroductoryPriceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      GoogleIntroductoryPriceInfo::class,
      "type.googleapis.com/com.avast.analytics.alpha.anbf.GoogleIntroductoryPriceInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: GoogleIntroductoryPriceInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GoogleIntroductoryPriceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GoogleIntroductoryPriceInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleIntroductoryPriceInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GoogleIntroductoryPriceInfo): GoogleIntroductoryPriceInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
