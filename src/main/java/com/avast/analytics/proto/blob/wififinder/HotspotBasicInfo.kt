/*
 * Message of the HotspotDetailResponse.basicInfo, SearchHotspotListResponse.basicInfo fields. No
 * caller reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class HotspotBasicInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotBasicInfo, HotspotBasicInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotBasicInfo) return false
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
    return result.joinToString(prefix = "HotspotBasicInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HotspotBasicInfo = HotspotBasicInfo(unknownFields)

  class Builder : Message.Builder<HotspotBasicInfo, Builder>() {
    override fun build(): HotspotBasicInfo = HotspotBasicInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HotspotBasicInfo> = object : ProtoAdapter<HotspotBasicInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      HotspotBasicInfo::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.HotspotBasicInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HotspotBasicInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HotspotBasicInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HotspotBasicInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotBasicInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HotspotBasicInfo): HotspotBasicInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
