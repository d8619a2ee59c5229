/*
 * Message of the MobileSubscription.attribution field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AttributionInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AttributionInfo, AttributionInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AttributionInfo) return false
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
    return result.joinToString(prefix = "AttributionInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AttributionInfo = AttributionInfo(unknownFields)

  class Builder : Message.Builder<AttributionInfo, Builder>() {
    override fun build(): AttributionInfo = AttributionInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AttributionInfo> = object : ProtoAdapter<AttributionInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      AttributionInfo::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.AttributionInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AttributionInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AttributionInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AttributionInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AttributionInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AttributionInfo): AttributionInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
