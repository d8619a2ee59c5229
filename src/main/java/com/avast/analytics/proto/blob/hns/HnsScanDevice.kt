/*
 * Message of the HnsScanEvent.device field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class HnsScanDevice(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsScanDevice, HnsScanDevice.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsScanDevice) return false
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
    return result.joinToString(prefix = "HnsScanDevice{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsScanDevice = HnsScanDevice(unknownFields)

  class Builder : Message.Builder<HnsScanDevice, Builder>() {
    override fun build(): HnsScanDevice = HnsScanDevice(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsScanDevice> = object : ProtoAdapter<HnsScanDevice>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsScanDevice::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsScanDevice",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsScanDevice): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsScanDevice) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsScanDevice {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsScanDevice(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsScanDevice): HnsScanDevice = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
