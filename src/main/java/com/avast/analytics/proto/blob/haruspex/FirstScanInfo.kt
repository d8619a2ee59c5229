/*
 * Message of the ClientContext.first_scan_info field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class FirstScanInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FirstScanInfo, FirstScanInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirstScanInfo) return false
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
    return result.joinToString(prefix = "FirstScanInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): FirstScanInfo = FirstScanInfo(unknownFields)

  class Builder : Message.Builder<FirstScanInfo, Builder>() {
    override fun build(): FirstScanInfo = FirstScanInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FirstScanInfo> = object : ProtoAdapter<FirstScanInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      FirstScanInfo::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.FirstScanInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FirstScanInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FirstScanInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FirstScanInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return FirstScanInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: FirstScanInfo): FirstScanInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
