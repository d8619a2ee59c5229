/*
 * Holds two optional statistics messages as an immutable proto2 message, one for domains under tag
 * 1 and one for URLs under tag 2. ADAPTER handles serialization: encode writes domain, then url,
 * then any preserved unknown bytes, and decode rebuilds an instance from a reader. Builder and
 * newBuilder carry values out for editing and back again.
 */
package com.avast.stream_filter.url_info_cache.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Stats for URL Info Cache, kept separately for domains and URLs.
 */
class UrlInfoCacheStats(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.stream_filter.url_info_cache.proto.UrlInfoStatsInfo#ADAPTER"
  )
  val domain: UrlInfoStatsInfo? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.stream_filter.url_info_cache.proto.UrlInfoStatsInfo#ADAPTER"
  )
  val url: UrlInfoStatsInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlInfoCacheStats, UrlInfoCacheStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the retained unknown bytes, so calling build() on an unmodified builder
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domain = domain
    builder.url = url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    domain: UrlInfoStatsInfo? = this.domain,
    url: UrlInfoStatsInfo? = this.url,
    unknownFields: ByteString = this.unknownFields
  ): UrlInfoCacheStats = UrlInfoCacheStats(domain, url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlInfoCacheStats) return false
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached field means the hash has not been computed yet, so a hash that really
    // comes out as zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val arrayList = ArrayList<String>()
    if (domain != null) arrayList += "domain=$domain"
    if (url != null) arrayList += "url=$url"
    return arrayList.joinToString(prefix = "UrlInfoCacheStats{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UrlInfoCacheStats, Builder>() {
    @JvmField
    var domain: UrlInfoStatsInfo? = null

    @JvmField
    var url: UrlInfoStatsInfo? = null

    override fun build(): UrlInfoCacheStats = UrlInfoCacheStats(domain, url, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlInfoCacheStats> = object : ProtoAdapter<UrlInfoCacheStats>(
        FieldEncoding.LENGTH_DELIMITED,
        UrlInfoCacheStats::class,
        "type.googleapis.com/com.avast.stream_filter.url_info_cache.proto.UrlInfoCacheStats",
        Syntax.PROTO_2,
        null
    ) {
      override fun encodedSize(`value`: UrlInfoCacheStats): Int {
        // Starts from the length of the unknown bytes because encode appends them unchanged. A
        // null field adds nothing, since encodedSizeWithTag sizes null as zero.
        var size = value.unknownFields.size
        size += UrlInfoStatsInfo.ADAPTER.encodedSizeWithTag(1, value.domain)
        size += UrlInfoStatsInfo.ADAPTER.encodedSizeWithTag(2, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UrlInfoCacheStats) {
        UrlInfoStatsInfo.ADAPTER.encodeWithTag(writer, 1, value.domain)
        UrlInfoStatsInfo.ADAPTER.encodeWithTag(writer, 2, value.url)
        // Unknown fields are written last, after the known tags, so they survive a decode followed
        // by a re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlInfoCacheStats {
        var domain: UrlInfoStatsInfo? = null
        var url: UrlInfoStatsInfo? = null
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message's bounds, which ends the loop. If tag 1
          // or 2 appears more than once, only the last value read is kept.
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            1 -> domain = UrlInfoStatsInfo.ADAPTER.decode(reader)
            2 -> url = UrlInfoStatsInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Collects the bytes of tags other than 1 and 2 that readUnknownField kept. This call must
        // be paired with the token from beginMessage.
        return UrlInfoCacheStats(domain, url, reader.endMessageAndGetUnknownFields(token))
      }

      // Redacts the nested messages through their own adapter and drops all unknown bytes, whose
      // content this adapter cannot inspect.
      override fun redact(`value`: UrlInfoCacheStats): UrlInfoCacheStats = value.copy(
          domain = value.domain?.let(UrlInfoStatsInfo.ADAPTER::redact),
          url = value.url?.let(UrlInfoStatsInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
