/*
 * Holds a proto2 message that carries a repeated list of CountryInfo entries under tag 1, together
 * with any unrecognized fields. The companion ADAPTER sizes, writes, reads and redacts it, and
 * delegates every element to CountryInfo.ADAPTER. Instances are immutable, so changes go through
 * Builder or copy. Decode collects unknown fields and encode writes them back, so they survive a
 * round trip.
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

class OfflineCountryListResponse(
  countryInfo: List<CountryInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OfflineCountryListResponse, OfflineCountryListResponse.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wififinder.CountryInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val countryInfo: List<CountryInfo> = immutableCopyOf("countryInfo", countryInfo)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.countryInfo = countryInfo
    // Without this step, a message rebuilt through newBuilder().build() would lose the fields this
    // version does not recognize.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OfflineCountryListResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (countryInfo != other.countryInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the inherited hashCode field. A stored 0 counts as
    // not computed, so the hash is computed again.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + countryInfo.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The countryInfo entry is printed only when the list is non-empty. An empty response prints
    // as OfflineCountryListResponse{}.
    if (countryInfo.isNotEmpty()) result += """countryInfo=$countryInfo"""
    return result.joinToString(prefix = "OfflineCountryListResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    countryInfo: List<CountryInfo> = this.countryInfo,
    unknownFields: ByteString = this.unknownFields
  ): OfflineCountryListResponse = OfflineCountryListResponse(countryInfo, unknownFields)

  class Builder : Message.Builder<OfflineCountryListResponse, Builder>() {
    @JvmField
    var countryInfo: List<CountryInfo> = emptyList()

    override fun build(): OfflineCountryListResponse {
      return OfflineCountryListResponse(
        countryInfo = countryInfo,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OfflineCountryListResponse> = object :
        ProtoAdapter<OfflineCountryListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      OfflineCountryListResponse::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.OfflineCountryListResponse", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: OfflineCountryListResponse): Int {
        var size = value.unknownFields.size
        // Each element is sized with its own tag and length prefix, so n entries add n key bytes
        // and n length prefixes on top of their bodies.
        size += CountryInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.countryInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OfflineCountryListResponse) {
        CountryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.countryInfo)
        // Unknown fields are written after all countryInfo entries.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OfflineCountryListResponse {
        val countryInfo = mutableListOf<CountryInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record is decoded as one CountryInfo and appended, so entries keep the
            // order they had on the wire.
            1 -> countryInfo.add(CountryInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return OfflineCountryListResponse(
          countryInfo = countryInfo,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OfflineCountryListResponse): OfflineCountryListResponse =
          value.copy(
        countryInfo = value.countryInfo.redactElements(CountryInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
