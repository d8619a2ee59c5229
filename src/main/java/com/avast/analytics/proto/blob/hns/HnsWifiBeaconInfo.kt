/*
 * Message of the HnsWifiNetwork.beacon field. No caller reads or sets its fields, so it declares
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

class HnsWifiBeaconInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsWifiBeaconInfo, HnsWifiBeaconInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsWifiBeaconInfo) return false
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
    return result.joinToString(prefix = "HnsWifiBeaconInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsWifiBeaconInfo = HnsWifiBeaconInfo(unknownFields)

  class Builder : Message.Builder<HnsWifiBeaconInfo, Builder>() {
    override fun build(): HnsWifiBeaconInfo = HnsWifiBeaconInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsWifiBeaconInfo> = object : ProtoAdapter<HnsWifiBeaconInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsWifiBeaconInfo::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsWifiBeaconInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsWifiBeaconInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsWifiBeaconInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsWifiBeaconInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsWifiBeaconInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsWifiBeaconInfo): HnsWifiBeaconInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
