/*
 * Message of the Client.amsInfo field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AvastMobileSecurityInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AvastMobileSecurityInfo, AvastMobileSecurityInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvastMobileSecurityInfo) return false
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
    return result.joinToString(prefix = "AvastMobileSecurityInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AvastMobileSecurityInfo = AvastMobileSecurityInfo(unknownFields)

  class Builder : Message.Builder<AvastMobileSecurityInfo, Builder>() {
    override fun build(): AvastMobileSecurityInfo = AvastMobileSecurityInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AvastMobileSecurityInfo> = object : ProtoAdapter<AvastMobileSecurityInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      AvastMobileSecurityInfo::class,
      "type.googleapis.com/com.avast.analytics.payload.clickstream.AvastMobileSecurityInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AvastMobileSecurityInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AvastMobileSecurityInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AvastMobileSecurityInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AvastMobileSecurityInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AvastMobileSecurityInfo): AvastMobileSecurityInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
