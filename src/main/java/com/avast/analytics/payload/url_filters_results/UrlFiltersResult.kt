/*
 * Holds one enriched URL together with the names of the filters it matched, as an immutable proto2
 * message. The companion ADAPTER converts between this class and its wire form, and Builder and
 * copy derive changed instances. Tags the decoder does not know are kept as raw bytes in
 * unknownFields and written back after the known fields, so a decode followed by an encode keeps
 * them. The hash code is computed once and cached in the base message.
 */
package com.avast.analytics.payload.url_filters_results

import com.avast.analytics.payload.urlrefinery.EnrichedUrl
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class UrlFiltersResult(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.urlrefinery.EnrichedUrl#ADAPTER"
  )
  public val enriched_url: EnrichedUrl? = null,
  matching_filters: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlFiltersResult, UrlFiltersResult.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * Stores an immutable copy of the passed list, so later changes to the caller's list, such as
   * the mutable one filled in decode, cannot change this message.
   */
  public val matching_filters: List<String> = immutableCopyOf("matching_filters",
      matching_filters)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.enriched_url = enriched_url
    builder.matching_filters = matching_filters
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    enriched_url: EnrichedUrl? = this.enriched_url,
    matching_filters: List<String> = this.matching_filters,
    unknownFields: ByteString = this.unknownFields
  ): UrlFiltersResult = UrlFiltersResult(enriched_url, matching_filters, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlFiltersResult) return false
    // Unknown bytes count toward equality, so two results with the same known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (enriched_url != other.enriched_url) return false
    if (matching_filters != other.matching_filters) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means not yet computed. If the computed value is itself zero, it is recomputed on every
    // call, which still gives the same answer because the message is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enriched_url?.hashCode() ?: 0)
      result = result * 37 + matching_filters.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (enriched_url != null) result += """enriched_url=$enriched_url"""
    // An empty list is left out, so a default instance prints as UrlFiltersResult{}. The filter
    // strings pass through sanitize before printing.
    if (matching_filters.isNotEmpty()) result += """matching_filters=${sanitize(matching_filters)}"""
    return result.joinToString(prefix = "UrlFiltersResult{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UrlFiltersResult, Builder>() {
    @JvmField
    public var enriched_url: EnrichedUrl? = null

    @JvmField
    public var matching_filters: List<String> = emptyList()

    public override fun build(): UrlFiltersResult = UrlFiltersResult(
        enriched_url = enriched_url,
        matching_filters = matching_filters,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlFiltersResult> = object :
        ProtoAdapter<UrlFiltersResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlFiltersResult::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlite.UrlFiltersResult", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly the bytes that encode writes. A null enriched_url and an empty list
      // add nothing, and each filter string counts its own tag and length prefix.
      public override fun encodedSize(`value`: UrlFiltersResult): Int {
        var size = value.unknownFields.size
        size += EnrichedUrl.ADAPTER.encodedSizeWithTag(1, value.enriched_url)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.matching_filters)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UrlFiltersResult) {
        EnrichedUrl.ADAPTER.encodeWithTag(writer, 1, value.enriched_url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.matching_filters)
        // Unknown bytes are always written after the known tags, whatever their position was in
        // the decoded input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UrlFiltersResult {
        var enriched_url: EnrichedUrl? = null
        val matching_filters = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence replaces the earlier ones.
            1 -> enriched_url = EnrichedUrl.ADAPTER.decode(reader)
            // Each occurrence of tag 2 appends one string, so filters keep their wire order, and a
            // string sent twice appears twice.
            2 -> matching_filters.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlFiltersResult(
          enriched_url = enriched_url,
          matching_filters = matching_filters,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested URL through its own adapter and drops the unknown bytes.
      // matching_filters is kept unchanged because copy keeps any value not given.
      public override fun redact(`value`: UrlFiltersResult): UrlFiltersResult = value.copy(
        enriched_url = value.enriched_url?.let(EnrichedUrl.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
