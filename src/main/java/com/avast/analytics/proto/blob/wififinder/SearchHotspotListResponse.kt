/*
 * Models a protobuf response holding a repeated list of HotspotBasicInfo messages under tag 1,
 * plus preserved unknown fields. The constructor stores an immutable copy of the list, and Builder
 * and copy pass lists back through that constructor. The companion ADAPTER delegates the encoding,
 * decoding and redaction of each element to HotspotBasicInfo.ADAPTER.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class SearchHotspotListResponse(
  basicInfo: List<HotspotBasicInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchHotspotListResponse, SearchHotspotListResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wififinder.HotspotBasicInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Copied into an immutable list at construction, so later changes to the caller's list, or to a
   * Builder's list, do not reach this message.
   */
  @JvmField
  val basicInfo: List<HotspotBasicInfo> = immutableCopyOf("basicInfo", basicInfo)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // Sharing the immutable list is enough here, because build() copies it again before use.
    builder.basicInfo = basicInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(basicInfo: List<HotspotBasicInfo> = this.basicInfo, unknownFields: ByteString =
      this.unknownFields): SearchHotspotListResponse = SearchHotspotListResponse(basicInfo,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchHotspotListResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element-wise and order-sensitive, so the same hotspots in another order
    // make the messages unequal.
    if (basicInfo != other.basicInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + basicInfo.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted, which gives SearchHotspotListResponse{} for a message with no
    // hotspots.
    if (basicInfo.isNotEmpty()) result += """basicInfo=$basicInfo"""
    return result.joinToString(prefix = "SearchHotspotListResponse{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<SearchHotspotListResponse, Builder>() {
    @JvmField
    var basicInfo: List<HotspotBasicInfo> = emptyList()

    override fun build(): SearchHotspotListResponse {
      return SearchHotspotListResponse(
        basicInfo = basicInfo,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SearchHotspotListResponse> =
        object : ProtoAdapter<SearchHotspotListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchHotspotListResponse::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.SearchHotspotListResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // The repeated adapter counts a tag and a length prefix for every element separately,
      // because message elements are not packed.
      override fun encodedSize(`value`: SearchHotspotListResponse): Int {
        var size = value.unknownFields.size
        size += HotspotBasicInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.basicInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SearchHotspotListResponse) {
        HotspotBasicInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.basicInfo)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SearchHotspotListResponse {
        // Each occurrence of tag 1 appends one decoded element, so wire order becomes list order
        // and repeated entries are kept rather than merged.
        val basicInfo = mutableListOf<HotspotBasicInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> basicInfo.add(HotspotBasicInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchHotspotListResponse(
          basicInfo = basicInfo,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by HotspotBasicInfo.ADAPTER, so what is removed from a hotspot
      // depends on that adapter; the response's own unknown fields are cleared.
      override fun redact(`value`: SearchHotspotListResponse): SearchHotspotListResponse =
          value.copy(
        basicInfo = value.basicInfo.redactElements(HotspotBasicInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
