/*
 * Holds one web-scan statistics record as an immutable protobuf message and converts it to and
 * from the proto2 wire format through the Wire library. Twelve optional fields map to tags 1
 * through 12. Eight are unsigned 64-bit values, one is a trace string, and three are nested
 * messages with their own adapters. The companion ADAPTER does all the byte work: encodedSize and
 * encode walk the fields in tag order, and decode rebuilds an instance from whatever tags arrive.
 * Builder and copy are two ways to derive a changed instance, and both carry unknown tags along so
 * bytes from other senders survive a round trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable and defaults to null, which means absent on the wire. The UINT64 fields
 * are held in a signed Long, so a wire value above Long.MAX_VALUE reads back as negative; for
 * example 2^64-1 becomes -1.
 */
public class WebScanStatistics(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val scan_type: Long? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val scan_time: Long? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val response_code: Long? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val exposure_count: Long? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val broker_sites_count: Long? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val request_source: Long? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val other_reasons: Long? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  @JvmField
  val ida_api_type: Long? = null,
  @field:WireField(tag = 9, adapter = "com.avast.analytics.v4.proto.AntiScamScanStats#ADAPTER")
  @JvmField
  val antiscam: AntiScamScanStats? = null,
  @field:WireField(tag = 10, adapter = "com.avast.analytics.v4.proto.PDEScanStats#ADAPTER")
  @JvmField
  val pde_scan: PDEScanStats? = null,
  @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val trace_id: String? = null,
  @field:WireField(tag = 12, adapter = "com.avast.analytics.v4.proto.InsightStats#ADAPTER")
  @JvmField
  val insight: InsightStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebScanStatistics, WebScanStatistics.Builder>(ADAPTER, unknownFields) {

  // Copies each field and the retained unknown tags into a fresh Builder, so later changes to the
  // builder never touch this instance.
  public override fun newBuilder(): Builder {
    val builder = WebScanStatistics.Builder()
    builder.scan_type = this.scan_type
    builder.scan_time = this.scan_time
    builder.response_code = this.response_code
    builder.exposure_count = this.exposure_count
    builder.broker_sites_count = this.broker_sites_count
    builder.request_source = this.request_source
    builder.other_reasons = this.other_reasons
    builder.ida_api_type = this.ida_api_type
    builder.antiscam = this.antiscam
    builder.pde_scan = this.pde_scan
    builder.trace_id = this.trace_id
    builder.insight = this.insight
    // Without this step the rebuilt message would drop every tag that decode did not recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when every field and the raw unknown-field bytes match; nested
  // messages are compared through their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebScanStatistics) return false
    // This is checked first, so two records with identical known fields still differ if one of
    // them was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (scan_type != other.scan_type) return false
    if (scan_time != other.scan_time) return false
    if (response_code != other.response_code) return false
    if (exposure_count != other.exposure_count) return false
    if (broker_sites_count != other.broker_sites_count) return false
    if (request_source != other.request_source) return false
    if (other_reasons != other.other_reasons) return false
    if (ida_api_type != other.ida_api_type) return false
    if (antiscam != other.antiscam) return false
    if (pde_scan != other.pde_scan) return false
    if (trace_id != other.trace_id) return false
    if (insight != other.insight) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
  // computed.
  public override fun hashCode(): Int {
    var result = hashCode
    // A message whose hash genuinely works out to 0 is recomputed on every call, which costs time
    // but always gives the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // matters. A null field adds 0, exactly as 0L does, so a null scan_type and a scan_type of 0
      // hash alike and only equals tells them apart.
      result = result * 37 + scan_type.hashCode()
      result = result * 37 + scan_time.hashCode()
      result = result * 37 + response_code.hashCode()
      result = result * 37 + exposure_count.hashCode()
      result = result * 37 + broker_sites_count.hashCode()
      result = result * 37 + request_source.hashCode()
      result = result * 37 + other_reasons.hashCode()
      result = result * 37 + ida_api_type.hashCode()
      result = result * 37 + antiscam.hashCode()
      result = result * 37 + pde_scan.hashCode()
      result = result * 37 + trace_id.hashCode()
      result = result * 37 + insight.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, in tag order, and never prints unknown fields. An all-null
  // message prints as WebScanStatistics{}, and one with scan_type 3 and scan_time 120 prints as
  // WebScanStatistics{scan_type=3, scan_time=120}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (scan_type != null) result.add("scan_type=$scan_type")
    if (scan_time != null) result.add("scan_time=$scan_time")
    if (response_code != null) result.add("response_code=$response_code")
    if (exposure_count != null) result.add("exposure_count=$exposure_count")
    if (broker_sites_count != null) result.add("broker_sites_count=$broker_sites_count")
    if (request_source !== null) result += "request_source=$request_source"
    if (other_reasons !== null) result += "other_reasons=$other_reasons"
    if (ida_api_type !== null) result += "ida_api_type=$ida_api_type"
    if (antiscam !== null) result += "antiscam=$antiscam"
    if (pde_scan !== null) result += "pde_scan=$pde_scan"
    // The trace string goes through sanitize before it is joined into the output, unlike the
    // numeric and nested values.
    if (trace_id !== null) result += "trace_id=${sanitize(trace_id)}"
    if (insight !== null) result += "insight=$insight"
    return result.joinToString(prefix = "WebScanStatistics{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(scan_time = 5L) changes only that field.
  // Nested messages and unknownFields are passed on as the same references, not rebuilt.
  public fun copy(
    scan_type: Long? = this.scan_type,
    scan_time: Long? = this.scan_time,
    response_code: Long? = this.response_code,
    exposure_count: Long? = this.exposure_count,
    broker_sites_count: Long? = this.broker_sites_count,
    request_source: Long? = this.request_source,
    other_reasons: Long? = this.other_reasons,
    ida_api_type: Long? = this.ida_api_type,
    antiscam: AntiScamScanStats? = this.antiscam,
    pde_scan: PDEScanStats? = this.pde_scan,
    trace_id: String? = this.trace_id,
    insight: InsightStats? = this.insight,
    unknownFields: ByteString = this.unknownFields,
  ): WebScanStatistics = WebScanStatistics(scan_type, scan_time, response_code, exposure_count,
      broker_sites_count, request_source, other_reasons, ida_api_type, antiscam, pde_scan,
      trace_id, insight, unknownFields)

  // Mutable counterpart used to assemble a message field by field. Nothing is checked when fields
  // are set, and because no field is required, build always succeeds.
  public class Builder : Message.Builder<WebScanStatistics, Builder>() {
    @JvmField
    public var scan_type: Long? = null

    @JvmField
    public var scan_time: Long? = null

    @JvmField
    public var response_code: Long? = null

    @JvmField
    public var exposure_count: Long? = null

    @JvmField
    public var broker_sites_count: Long? = null

    @JvmField
    public var request_source: Long? = null

    @JvmField
    public var other_reasons: Long? = null

    @JvmField
    public var ida_api_type: Long? = null

    @JvmField
    public var antiscam: AntiScamScanStats? = null

    @JvmField
    public var pde_scan: PDEScanStats? = null

    @JvmField
    public var trace_id: String? = null

    @JvmField
    public var insight: InsightStats? = null

    // Freezes the current values into a new message, with unknown tags taken from
    // buildUnknownFields; later changes to the builder do not affect it.
    public override fun build(): WebScanStatistics = WebScanStatistics(
      scan_type = scan_type,
      scan_time = scan_time,
      response_code = response_code,
      exposure_count = exposure_count,
      broker_sites_count = broker_sites_count,
      request_source = request_source,
      other_reasons = other_reasons,
      ida_api_type = ida_api_type,
      antiscam = antiscam,
      pde_scan = pde_scan,
      trace_id = trace_id,
      insight = insight,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Single shared adapter for this type, declared length-delimited and proto2 so it can be
     * embedded as a nested message. It also carries a type URL in the form used for packing into
     * google.protobuf.Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WebScanStatistics> = object :
        ProtoAdapter<WebScanStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebScanStatistics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebScanStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because an enclosing message writes this number as
      // the length prefix before the body. Null fields add 0 bytes, and the retained unknown bytes
      // count at their raw size.
      public override fun encodedSize(`value`: WebScanStatistics): Int {
        var size = value.unknownFields.size
        // A set UINT64 field costs one tag byte plus a varint of 1 to 10 bytes. For instance, a
        // scan_type of 300 costs 1 + 2 = 3 bytes, while a negative Long always takes the full
        // 10-byte varint.
        size += UINT64.encodedSizeWithTag(1, value.scan_type)
        size += UINT64.encodedSizeWithTag(2, value.scan_time)
        size += UINT64.encodedSizeWithTag(3, value.response_code)
        size += UINT64.encodedSizeWithTag(4, value.exposure_count)
        size += UINT64.encodedSizeWithTag(5, value.broker_sites_count)
        size += UINT64.encodedSizeWithTag(6, value.request_source)
        size += UINT64.encodedSizeWithTag(7, value.other_reasons)
        size += UINT64.encodedSizeWithTag(8, value.ida_api_type)
        size += AntiScamScanStats.ADAPTER.encodedSizeWithTag(9, value.antiscam)
        size += PDEScanStats.ADAPTER.encodedSizeWithTag(10, value.pde_scan)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.trace_id)
        size += InsightStats.ADAPTER.encodedSizeWithTag(12, value.insight)
        return size
      }

      // Writes fields in ascending tag order and skips nulls, then appends the unknown-field bytes
      // unchanged at the end. A decoded message therefore re-encodes with its unknown tags after
      // the known ones, whatever their original position.
      public override fun encode(writer: ProtoWriter, `value`: WebScanStatistics) {
        UINT64.encodeWithTag(writer, 1, value.scan_type)
        UINT64.encodeWithTag(writer, 2, value.scan_time)
        UINT64.encodeWithTag(writer, 3, value.response_code)
        UINT64.encodeWithTag(writer, 4, value.exposure_count)
        UINT64.encodeWithTag(writer, 5, value.broker_sites_count)
        UINT64.encodeWithTag(writer, 6, value.request_source)
        UINT64.encodeWithTag(writer, 7, value.other_reasons)
        UINT64.encodeWithTag(writer, 8, value.ida_api_type)
        AntiScamScanStats.ADAPTER.encodeWithTag(writer, 9, value.antiscam)
        PDEScanStats.ADAPTER.encodeWithTag(writer, 10, value.pde_scan)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.trace_id)
        InsightStats.ADAPTER.encodeWithTag(writer, 12, value.insight)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at null, so a tag missing from the input stays absent rather than
      // taking a default.
      public override fun decode(reader: ProtoReader): WebScanStatistics {
        var scan_type: Long? = null
        var scan_time: Long? = null
        var response_code: Long? = null
        var exposure_count: Long? = null
        var broker_sites_count: Long? = null
        var request_source: Long? = null
        var other_reasons: Long? = null
        var ida_api_type: Long? = null
        var antiscam: AntiScamScanStats? = null
        var pde_scan: PDEScanStats? = null
        var trace_id: String? = null
        var insight: InsightStats? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // gathered for tags outside 1 to 12.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later value overwrites the earlier one; for nested tags
            // 9, 10 and 12 that means replacement, not merging.
            1 -> scan_type = UINT64.decode(reader)
            2 -> scan_time = UINT64.decode(reader)
            3 -> response_code = UINT64.decode(reader)
            4 -> exposure_count = UINT64.decode(reader)
            5 -> broker_sites_count = UINT64.decode(reader)
            6 -> request_source = UINT64.decode(reader)
            7 -> other_reasons = UINT64.decode(reader)
            8 -> ida_api_type = UINT64.decode(reader)
            9 -> antiscam = AntiScamScanStats.ADAPTER.decode(reader)
            10 -> pde_scan = PDEScanStats.ADAPTER.decode(reader)
            11 -> trace_id = ProtoAdapter.STRING.decode(reader)
            12 -> insight = InsightStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result through the constructor directly, handing over the collected unknown
        // bytes without going through a Builder.
        return WebScanStatistics(
          scan_type = scan_type,
          scan_time = scan_time,
          response_code = response_code,
          exposure_count = exposure_count,
          broker_sites_count = broker_sites_count,
          request_source = request_source,
          other_reasons = other_reasons,
          ida_api_type = ida_api_type,
          antiscam = antiscam,
          pde_scan = pde_scan,
          trace_id = trace_id,
          insight = insight,
          unknownFields = unknownFields
        )
      }

      // Only the nested messages are redacted; scalar fields are kept as they are.
      public override fun redact(`value`: WebScanStatistics): WebScanStatistics = value.copy(
        antiscam = value.antiscam?.let(AntiScamScanStats.ADAPTER::redact),
        pde_scan = value.pde_scan?.let(PDEScanStats.ADAPTER::redact),
        insight = value.insight?.let(InsightStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version stamp used if instances of this class are Java-serialized.
     */
    private const val serialVersionUID: Long = 0L
  }
}
