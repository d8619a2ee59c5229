/*
 * Message of the HotspotUpdateListRequest.hotspotUpdate field. No caller reads or sets its fields,
 * so it declares none: its content is kept as read (unknown fields survive re-encoding).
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

class HotspotUpdateRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotUpdateRequest, HotspotUpdateRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotUpdateRequest) return false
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
    return result.joinToString(prefix = "HotspotUpdateRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HotspotUpdateRequest = HotspotUpdateRequest(unknownFields)

  class Builder : Message.Builder<HotspotUpdateRequest, Builder>() {
    override fun build(): HotspotUpdateRequest = HotspotUpdateRequest(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HotspotUpdateRequest> = object : ProtoAdapter<HotspotUpdateRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      HotspotUpdateRequest::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.HotspotUpdateRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HotspotUpdateRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HotspotUpdateRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HotspotUpdateRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotUpdateRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HotspotUpdateRequest): HotspotUpdateRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
