/*
 * Holds error statistics for one URL as an immutable proto2 message and converts it to and from
 * protobuf wire bytes with the Wire runtime. Instances come from the constructor, copy,
 * Builder.build or ADAPTER.decode. The repeated lists are frozen when the message is built, so a
 * message never changes after it is made. ADAPTER writes fields in tag order 1 to 4 and then
 * appends the unrecognized bytes kept from decoding, so data from a newer schema survives a
 * decode-encode round trip.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Sumarizační výsledky pro jednu URL – kolikrát se chyba vyskytla,
 * jak často (celkově), plus rozpad podle statusu a typu chyby.
 */
class HnsUrlErrorStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val total_count: Long? = null,
  error_count: List<HnsPairErrorCount> = emptyList(),
  status_count: List<HnsPairStatusCount> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsUrlErrorStats, HnsUrlErrorStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is repeated. Wire's immutableCopyOf turns the constructor argument into a read-only
   * list, so later changes to the caller's list don't reach the message.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.hns.HnsPairErrorCount#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val error_count: List<HnsPairErrorCount> = immutableCopyOf("error_count", error_count)

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.hns.HnsPairStatusCount#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val status_count: List<HnsPairStatusCount> = immutableCopyOf("status_count", status_count)

  /**
   * The frozen lists are handed to the builder as they are. Builder code can replace them, but
   * cannot change them in place.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.totalCount = total_count
    builder.errorCount = error_count
    builder.statusCount = status_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    url: String? = this.url,
    total_count: Long? = this.total_count,
    error_count: List<HnsPairErrorCount> = this.error_count,
    status_count: List<HnsPairStatusCount> = this.status_count,
    unknownFields: ByteString = this.unknownFields
  ): HnsUrlErrorStats = HnsUrlErrorStats(url, total_count, error_count, status_count, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsUrlErrorStats) return false
    // Preserved unknown bytes count toward equality. Two messages with the same known fields are
    // unequal if they kept different unrecognized data.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (total_count != other.total_count) return false
    if (error_count != other.error_count) return false
    if (status_count != other.status_count) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that really is 0 is computed again on every call, and null url or total_count contribute 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + total_count.hashCode()
      result = result * 37 + error_count.hashCode()
      result = result * 37 + status_count.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out, so a default instance prints as HnsUrlErrorStats{}. The
    // url goes through sanitize before printing.
    if (url != null) result += """url=${sanitize(url)}"""
    if (total_count != null) result += """total_count=$total_count"""
    if (error_count.isNotEmpty()) result += """error_count=$error_count"""
    if (status_count.isNotEmpty()) result += """status_count=$status_count"""
    return result.joinToString(prefix = "HnsUrlErrorStats{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<HnsUrlErrorStats, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var totalCount: Long? = null

    @JvmField
    var errorCount: List<HnsPairErrorCount> = emptyList()

    @JvmField
    var statusCount: List<HnsPairStatusCount> = emptyList()

    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, such as those that
     * newBuilder copied over.
     */
    override fun build(): HnsUrlErrorStats = HnsUrlErrorStats(
      url = url,
      total_count = totalCount,
      error_count = errorCount,
      status_count = statusCount,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsUrlErrorStats> = object : ProtoAdapter<HnsUrlErrorStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsUrlErrorStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsUrlErrorStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag counts nothing for a null value, so an absent url or total_count adds 0
      // bytes. The repeated adapters add a tag and a length prefix for each element.
      override fun encodedSize(value: HnsUrlErrorStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.total_count)
        size += HnsPairErrorCount.ADAPTER.asRepeated().encodedSizeWithTag(3, value.error_count)
        size += HnsPairStatusCount.ADAPTER.asRepeated().encodedSizeWithTag(4, value.status_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HnsUrlErrorStats) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.total_count)
        HnsPairErrorCount.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.error_count)
        HnsPairStatusCount.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.status_count)
        // Unknown fields are written after all known tags, which matches the order that
        // encodedSize counts.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsUrlErrorStats {
        var url: String? = null
        var total_count: Long? = null
        val error_count = mutableListOf<HnsPairErrorCount>()
        val status_count = mutableListOf<HnsPairStatusCount>()
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields. nextTag
        // returns -1 at the end of this message's bytes, and readUnknownField keeps unrecognized
        // tags for that call.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 or 2 appears more than once, the last value wins. Each occurrence of tag 3
            // or 4 appends one element, so two tag-3 records give a list of size 2.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> total_count = ProtoAdapter.UINT64.decode(reader)
            3 -> error_count.add(HnsPairErrorCount.ADAPTER.decode(reader))
            4 -> status_count.add(HnsPairStatusCount.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsUrlErrorStats(
          url = url,
          total_count = total_count,
          error_count = error_count,
          status_count = status_count,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction cleans each nested element through its own adapter and drops the unknown bytes.
      // url and total_count are copied unchanged.
      override fun redact(value: HnsUrlErrorStats): HnsUrlErrorStats = value.copy(
        error_count = value.error_count.redactElements(HnsPairErrorCount.ADAPTER),
        status_count = value.status_count.redactElements(HnsPairStatusCount.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed version number for the Java serialization that Wire messages support.
     */
    private const val serialVersionUID: Long = 0L
  }
}
