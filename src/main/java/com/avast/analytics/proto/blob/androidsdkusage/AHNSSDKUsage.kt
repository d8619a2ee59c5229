/*
 * Message of the AndroidSDKUsage.hns_sdk field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.androidsdkusage

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AHNSSDKUsage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AHNSSDKUsage, AHNSSDKUsage.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AHNSSDKUsage) return false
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
    return result.joinToString(prefix = "AHNSSDKUsage{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AHNSSDKUsage = AHNSSDKUsage(unknownFields)

  class Builder : Message.Builder<AHNSSDKUsage, Builder>() {
    override fun build(): AHNSSDKUsage = AHNSSDKUsage(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AHNSSDKUsage> = object : ProtoAdapter<AHNSSDKUsage>(
      FieldEncoding.LENGTH_DELIMITED,
      AHNSSDKUsage::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.androidsdkusage.AHNSSDKUsage",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AHNSSDKUsage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AHNSSDKUsage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AHNSSDKUsage {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AHNSSDKUsage(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AHNSSDKUsage): AHNSSDKUsage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
