/*
 * Models a protobuf request with a guid byte string and four coordinate doubles, lat1, lon1, lat2
 * and lon2, each of which may be absent. The companion ADAPTER encodes the present fields under
 * tags 1 to 5, followed by any preserved unknown bytes, and decodes them back. Builder, newBuilder
 * and copy move the same six values between mutable and immutable forms. equals, hashCode and
 * toString all treat null as not set.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every property defaults to null, and encode skips null fields entirely, so an instance built
 * with no arguments serializes to zero bytes.
 */
class SearchHotspotListRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val guid: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val lat1: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val lon1: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val lat2: Double? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val lon2: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchHotspotListRequest, SearchHotspotListRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.lat1 = lat1
    builder.lon1 = lon1
    builder.lat2 = lat2
    builder.lon2 = lon2
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    guid: ByteString? = this.guid,
    lat1: Double? = this.lat1,
    lon1: Double? = this.lon1,
    lat2: Double? = this.lat2,
    lon2: Double? = this.lon2,
    unknownFields: ByteString = this.unknownFields
  ): SearchHotspotListRequest = SearchHotspotListRequest(guid, lat1, lon1, lat2, lon2,
      unknownFields)

  /**
   * Comparing nullable Doubles uses equals(), so two NaN coordinates count as equal while 0.0 and
   * -0.0 do not.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchHotspotListRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (lat1 != other.lat1) return false
    if (lon1 != other.lon1) return false
    if (lat2 != other.lat2) return false
    if (lon2 != other.lon2) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message that really hashes to 0 is recomputed on each call. Fields are folded in declaration
   * order with multiplier 37, and null contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (lat1?.hashCode() ?: 0)
      result = result * 37 + (lon1?.hashCode() ?: 0)
      result = result * 37 + (lat2?.hashCode() ?: 0)
      result = result * 37 + (lon2?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Absent fields are left out, so a request with only lat1 = 1.5 prints as
   * SearchHotspotListRequest{lat1=1.5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=$guid"""
    if (lat1 != null) result += """lat1=$lat1"""
    if (lon1 != null) result += """lon1=$lon1"""
    if (lat2 != null) result += """lat2=$lat2"""
    if (lon2 != null) result += """lon2=$lon2"""
    return result.joinToString(prefix = "SearchHotspotListRequest{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<SearchHotspotListRequest, Builder>() {
    @JvmField
    var guid: ByteString? = null

    @JvmField
    var lat1: Double? = null

    @JvmField
    var lon1: Double? = null

    @JvmField
    var lat2: Double? = null

    @JvmField
    var lon2: Double? = null

    override fun build(): SearchHotspotListRequest {
      return SearchHotspotListRequest(
        guid = guid,
        lat1 = lat1,
        lon1 = lon1,
        lat2 = lat2,
        lon2 = lon2,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SearchHotspotListRequest> = object : ProtoAdapter<SearchHotspotListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchHotspotListRequest::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.SearchHotspotListRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with encode byte for byte. Each present double costs one key byte plus eight,
      // and guid costs one key byte, a length varint and its bytes; a 16-byte guid with all four
      // coordinates gives 18 + 4 × 9 = 54 bytes, plus the unknown fields.
      override fun encodedSize(`value`: SearchHotspotListRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lat1)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.lon1)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.lat2)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.lon2)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SearchHotspotListRequest) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lat1)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.lon1)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.lat2)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.lon2)
        // Unknown fields are appended after the known ones, so a round trip keeps them but may
        // move them within the byte stream.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SearchHotspotListRequest {
        var guid: ByteString? = null
        var lat1: Double? = null
        var lon1: Double? = null
        var lat2: Double? = null
        var lon2: Double? = null
        // A tag seen twice overwrites the earlier value, so the last occurrence wins; tags other
        // than 1 to 5 are collected into unknownFields instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            2 -> lat1 = ProtoAdapter.DOUBLE.decode(reader)
            3 -> lon1 = ProtoAdapter.DOUBLE.decode(reader)
            4 -> lat2 = ProtoAdapter.DOUBLE.decode(reader)
            5 -> lon2 = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchHotspotListRequest(
          guid = guid,
          lat1 = lat1,
          lon1 = lon1,
          lat2 = lat2,
          lon2 = lon2,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed; guid and the coordinates stay, because none of the
      // fields is marked for redaction.
      override fun redact(`value`: SearchHotspotListRequest): SearchHotspotListRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
