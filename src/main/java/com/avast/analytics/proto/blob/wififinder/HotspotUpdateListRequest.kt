/*
 * Holds a proto2 message whose only known field is a repeated list of HotspotUpdateRequest entries
 * under tag 1, plus any unrecognized fields kept as raw bytes. The companion ADAPTER sizes,
 * writes, reads and redacts it, and hands each element to HotspotUpdateRequest.ADAPTER. The
 * message is immutable, so Builder and copy are the two ways to derive a changed instance. Unknown
 * fields survive a decode and re-encode because decode collects them and encode appends them.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class HotspotUpdateListRequest(
  hotspotUpdate: List<HotspotUpdateRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotUpdateListRequest, HotspotUpdateListRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wififinder.HotspotUpdateRequest#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hotspotUpdate: List<HotspotUpdateRequest> = immutableCopyOf("hotspotUpdate", hotspotUpdate)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hotspotUpdate = hotspotUpdate
    // Copies unknown fields into the builder so that build() emits them again. Without this step,
    // a round trip through the builder would drop them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotUpdateListRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (hotspotUpdate != other.hotspotUpdate) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message, and 0 means the hash has not been
    // computed yet. A message whose real hash is 0 is therefore recomputed on every call. Caching
    // is sound only because every field is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hotspotUpdate.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as HotspotUpdateListRequest{}.
    if (hotspotUpdate.isNotEmpty()) result += """hotspotUpdate=$hotspotUpdate"""
    return result.joinToString(prefix = "HotspotUpdateListRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    hotspotUpdate: List<HotspotUpdateRequest> = this.hotspotUpdate,
    unknownFields: ByteString = this.unknownFields
  ): HotspotUpdateListRequest = HotspotUpdateListRequest(hotspotUpdate, unknownFields)

  class Builder : Message.Builder<HotspotUpdateListRequest, Builder>() {
    @JvmField
    var hotspotUpdate: List<HotspotUpdateRequest> = emptyList()

    override fun build(): HotspotUpdateListRequest {
      return HotspotUpdateListRequest(
        hotspotUpdate = hotspotUpdate,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HotspotUpdateListRequest> = object :
        ProtoAdapter<HotspotUpdateListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      HotspotUpdateListRequest::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.HotspotUpdateListRequest", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: HotspotUpdateListRequest): Int {
        var size = value.unknownFields.size
        // The repeated adapter counts a tag and a length prefix for every element separately. It
        // adds 0 for an empty list.
        size += HotspotUpdateRequest.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.hotspotUpdate)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HotspotUpdateListRequest) {
        HotspotUpdateRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hotspotUpdate)
        // Unknown fields are always written after the known field, whatever their position in the
        // original input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HotspotUpdateListRequest {
        val hotspotUpdate = mutableListOf<HotspotUpdateRequest>()
        // forEachTag reads up to the end of the message. It returns the bytes of every tag that
        // was passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one element, so entries keep their wire order and
            // repeated tags never overwrite one another.
            1 -> hotspotUpdate.add(HotspotUpdateRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotUpdateListRequest(
          hotspotUpdate = hotspotUpdate,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: HotspotUpdateListRequest): HotspotUpdateListRequest = value.copy(
        hotspotUpdate = value.hotspotUpdate.redactElements(HotspotUpdateRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
