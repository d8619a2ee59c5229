/*
 * Defines a proto2 response message with a list of UrlInfo entries under tag 1, an optional
 * UpdateResponse under tag 2, and unknown bytes kept for re-encoding. The companion ADAPTER
 * encodes the list one element at a time. It decodes by appending each tag-1 record in arrival
 * order, so list order survives a round trip. Builder and newBuilder convert between the immutable
 * message and a mutable form. redact strips unknown bytes and redacts each entry.
 */
package com.avast.analytics.payload.dod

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

/**
 * urlInfo is a plain constructor parameter, not a property, so the stored list can be the copy
 * made below.
 */
class UrlInfoResponse(
  urlInfo: List<UrlInfo> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dod.UpdateResponse#ADAPTER"
  )
  @JvmField
  val updateResponse: UpdateResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlInfoResponse, UrlInfoResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dod.UrlInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf stores a read-only copy, so later changes to the caller's list, such as the
   * mutable list built in decode, do not reach the message. The name string identifies the field
   * in any error the call raises.
   */
  @JvmField
  val urlInfo: List<UrlInfo> = immutableCopyOf("urlInfo", urlInfo)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.urlInfo = urlInfo
    builder.updateResponse = updateResponse
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlInfoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (urlInfo != other.urlInfo) return false
    if (updateResponse != other.updateResponse) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash depends on element order, so the same entries in another order hash
      // differently.
      result = result * 37 + urlInfo.hashCode()
      result = result * 37 + (updateResponse?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, just as the encoder writes nothing for it.
    if (urlInfo.isNotEmpty()) result += """urlInfo=$urlInfo"""
    if (updateResponse != null) result += """updateResponse=$updateResponse"""
    return result.joinToString(prefix = "UrlInfoResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    urlInfo: List<UrlInfo> = this.urlInfo,
    updateResponse: UpdateResponse? = this.updateResponse,
    unknownFields: ByteString = this.unknownFields
  ): UrlInfoResponse = UrlInfoResponse(urlInfo, updateResponse, unknownFields)

  class Builder : Message.Builder<UrlInfoResponse, Builder>() {
    @JvmField
    var urlInfo: List<UrlInfo> = emptyList()

    @JvmField
    var updateResponse: UpdateResponse? = null

    override fun build(): UrlInfoResponse = UrlInfoResponse(
      urlInfo = urlInfo,
      updateResponse = updateResponse,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlInfoResponse> = object : ProtoAdapter<UrlInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlInfoResponse::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.UrlInfoResponse",
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each element as its own tag-1 record, so three entries add three tagged
      // sizes and an empty list adds 0.
      override fun encodedSize(value: UrlInfoResponse): Int = UrlInfo.ADAPTER.asRepeated().encodedSizeWithTag(1,
          value.urlInfo) +
          UpdateResponse.ADAPTER.encodedSizeWithTag(2, value.updateResponse) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: UrlInfoResponse) {
        UrlInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.urlInfo)
        UpdateResponse.ADAPTER.encodeWithTag(writer, 2, value.updateResponse)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlInfoResponse {
        val urlInfo = mutableListOf<UrlInfo>()
        var updateResponse: UpdateResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one entry, while a second tag 2 replaces the earlier
            // UpdateResponse.
            1 -> urlInfo.add(UrlInfo.ADAPTER.decode(reader))
            2 -> updateResponse = UpdateResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlInfoResponse(
          urlInfo = urlInfo,
          updateResponse = updateResponse,
          unknownFields = unknownFields
        )
      }

      // redactElements applies UrlInfo's redact to every entry and keeps the list's length and
      // order.
      override fun redact(value: UrlInfoResponse): UrlInfoResponse = value.copy(
        urlInfo = value.urlInfo.redactElements(UrlInfo.ADAPTER),
        updateResponse = value.updateResponse?.let(UpdateResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
