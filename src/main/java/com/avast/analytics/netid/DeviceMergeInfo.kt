/*
 * Message of the DeviceState.device_merge_info field. No caller reads or sets its fields, so it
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

class DeviceMergeInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceMergeInfo, DeviceMergeInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceMergeInfo) return false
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
    return result.joinToString(prefix = "DeviceMergeInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DeviceMergeInfo = DeviceMergeInfo(unknownFields)

  class Builder : Message.Builder<DeviceMergeInfo, Builder>() {
    override fun build(): DeviceMergeInfo = DeviceMergeInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceMergeInfo> = object : ProtoAdapter<DeviceMergeInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceMergeInfo::class,
      "type.googleapis.com/com.avast.analytics.netid.DeviceMergeInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DeviceMergeInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceMergeInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceMergeInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceMergeInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DeviceMergeInfo): DeviceMergeInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
