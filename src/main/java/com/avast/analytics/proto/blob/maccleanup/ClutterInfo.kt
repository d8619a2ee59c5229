/*
 * Message of the DiskCleanerCleanFinished.clutter_cleaned,
 * DiskCleanerCleanFinished.clutter_selected, DiskCleanerScanFinished.clutter_found fields. No
 * caller reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class ClutterInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClutterInfo, ClutterInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClutterInfo) return false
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
    return result.joinToString(prefix = "ClutterInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ClutterInfo = ClutterInfo(unknownFields)

  class Builder : Message.Builder<ClutterInfo, Builder>() {
    override fun build(): ClutterInfo = ClutterInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClutterInfo> = object : ProtoAdapter<ClutterInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ClutterInfo::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.ClutterInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ClutterInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClutterInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClutterInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ClutterInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ClutterInfo): ClutterInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
