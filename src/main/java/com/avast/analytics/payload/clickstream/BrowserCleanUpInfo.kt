/*
 * Message of the Client.browserCleanUpInfo field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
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

class BrowserCleanUpInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowserCleanUpInfo, BrowserCleanUpInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BrowserCleanUpInfo) return false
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
    return result.joinToString(prefix = "BrowserCleanUpInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BrowserCleanUpInfo = BrowserCleanUpInfo(unknownFields)

  class Builder : Message.Builder<BrowserCleanUpInfo, Builder>() {
    override fun build(): BrowserCleanUpInfo = BrowserCleanUpInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BrowserCleanUpInfo> = object : ProtoAdapter<BrowserCleanUpInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      BrowserCleanUpInfo::class,
      "type.googleapis.com/com.avast.analytics.payload.clickstream.BrowserCleanUpInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: BrowserCleanUpInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BrowserCleanUpInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BrowserCleanUpInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return BrowserCleanUpInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: BrowserCleanUpInfo): BrowserCleanUpInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
