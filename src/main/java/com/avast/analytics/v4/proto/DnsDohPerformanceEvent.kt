/*
 * Defines a proto2 message tree for DoH performance data on the Wire runtime: a top-level event
 * holds a repeated list of per-server DoHMetrics entries and an optional blob_version, and each
 * DoHMetrics entry holds counters, durations, rates and a repeated list of QueryResult entries.
 * Each message class is immutable, offers a Builder and a copy for changes, and compares and
 * hashes over every field plus its unknownFields. Each companion ADAPTER sizes, encodes, decodes
 * and redacts its class. Work flows from the event adapter to DoHMetrics.ADAPTER for each element,
 * and from there to QueryResult.ADAPTER. Decoding keeps unrecognized tags as unknownFields, so
 * they are written back unchanged on encode.
 */
package com.avast.analytics.v4.proto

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
 * Top-level event. Both fields are optional on the wire: blob_version stays null when tag 2 is
 * absent, and DohServerPerformance stays empty when no tag-1 element is present.
 */
class DnsDohPerformanceEvent(
  DohServerPerformance: List<DoHMetrics> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val blob_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohPerformanceEvent, DnsDohPerformanceEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated message field at tag 1. The adapter string uses the JVM binary name of the nested
   * class, which is why the literal dollar sign is written as an escaped character.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohPerformanceEvent${'$'}DoHMetrics#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val DohServerPerformance: List<DoHMetrics> = immutableCopyOf("DohServerPerformance",
      DohServerPerformance)

  /**
   * Gives a Builder that starts from this message's values, so a caller can change a few fields
   * and call build() without touching this instance. Unknown fields are carried over so the
   * rebuilt message re-encodes them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.DohServerPerformance = DohServerPerformance
    builder.blob_version = blob_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so callers pass only what changes. The result
   * goes back through the constructor, so the list is handled exactly as it is in a fresh
   * construction.
   */
  fun copy(
    DohServerPerformance: List<DoHMetrics> = this.DohServerPerformance,
    blob_version: Int? = this.blob_version,
    unknownFields: ByteString = this.unknownFields
  ): DnsDohPerformanceEvent = DnsDohPerformanceEvent(DohServerPerformance, blob_version,
      unknownFields)

  /**
   * Unknown fields take part in equality. Two events with the same known fields but different
   * unrecognized bytes from decoding are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohPerformanceEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (DohServerPerformance != other.DohServerPerformance) return false
    if (blob_version != other.blob_version) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 meaning "not yet computed". This is sound only
   * because every field is immutable. A message whose hash really works out to 0 is recomputed on
   * each call. A null blob_version adds 0, so the hash is (unknownFields hash × 37 + list hash) ×
   * 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + DohServerPerformance.hashCode()
      result = result * 37 + (blob_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set. An event with an empty list and a null version prints as
   * DnsDohPerformanceEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (DohServerPerformance.isNotEmpty()) result += """DohServerPerformance=$DohServerPerformance"""
    if (blob_version != null) result += """blob_version=$blob_version"""
    return result.joinToString(prefix = "DnsDohPerformanceEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the event. Its fields are public and unchecked until build() runs, and
   * unknown fields added through addUnknownFields are collected by buildUnknownFields.
   */
  class Builder : Message.Builder<DnsDohPerformanceEvent, Builder>() {
    @JvmField
    var DohServerPerformance: List<DoHMetrics> = emptyList()

    @JvmField
    var blob_version: Int? = null

    /**
     * Passes the builder's current list and version to the constructor, so later changes to the
     * builder do not alter the message returned here.
     */
    override fun build(): DnsDohPerformanceEvent = DnsDohPerformanceEvent(
      DohServerPerformance = DohServerPerformance,
      blob_version = blob_version,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One entry per DoH server. Tags 1–11 are optional scalars and tag 12 is a repeated QueryResult.
   * Counts, durations and rates are stored as given and are never checked against each other, so
   * successful_queries plus failed_queries need not equal total_queries, and the minimum need not
   * be at most the maximum.
   */
  class DoHMetrics(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val total_queries: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val successful_queries: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val failed_queries: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val first_query_duration_ms: Int? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val average_query_duration_ms: Float? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val minimum_query_duration_ms: Int? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val maximum_query_duration_ms: Int? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val success_rate: Float? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val index: Int? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val third_party_server: Boolean? = null,
    query_results: List<QueryResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DoHMetrics, DoHMetrics.Builder>(ADAPTER, unknownFields) {
    // Repeated field at tag 12, holding the per-query details for this server in the order they
    // were decoded or supplied.
    @field:WireField(
      tag = 12,
      adapter = "com.avast.analytics.v4.proto.DnsDohPerformanceEvent${'$'}QueryResult#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val query_results: List<QueryResult> = immutableCopyOf("query_results", query_results)

    // Copies all twelve fields and the unknown bytes into a new Builder. A field added to the
    // class must also be added here, or newBuilder().build() will silently lose it.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.server_name = server_name
      builder.total_queries = total_queries
      builder.successful_queries = successful_queries
      builder.failed_queries = failed_queries
      builder.first_query_duration_ms = first_query_duration_ms
      builder.average_query_duration_ms = average_query_duration_ms
      builder.minimum_query_duration_ms = minimum_query_duration_ms
      builder.maximum_query_duration_ms = maximum_query_duration_ms
      builder.success_rate = success_rate
      builder.index = index
      builder.third_party_server = third_party_server
      builder.query_results = query_results
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Keep the parameter order in step with the constructor, because the call below passes
    // arguments by position and not by name.
    fun copy(
      server_name: String? = this.server_name,
      total_queries: Int? = this.total_queries,
      successful_queries: Int? = this.successful_queries,
      failed_queries: Int? = this.failed_queries,
      first_query_duration_ms: Int? = this.first_query_duration_ms,
      average_query_duration_ms: Float? = this.average_query_duration_ms,
      minimum_query_duration_ms: Int? = this.minimum_query_duration_ms,
      maximum_query_duration_ms: Int? = this.maximum_query_duration_ms,
      success_rate: Float? = this.success_rate,
      index: Int? = this.index,
      third_party_server: Boolean? = this.third_party_server,
      query_results: List<QueryResult> = this.query_results,
      unknownFields: ByteString = this.unknownFields
    ): DoHMetrics = DoHMetrics(server_name, total_queries, successful_queries, failed_queries,
        first_query_duration_ms, average_query_duration_ms, minimum_query_duration_ms,
        maximum_query_duration_ms, success_rate, index, third_party_server, query_results,
        unknownFields)

    // The Float fields have nullable static types, so Kotlin compares them with equals() rather
    // than IEEE rules. Two NaN averages therefore count as equal, while 0.0f and -0.0f do not.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DoHMetrics) return false
      if (unknownFields != other.unknownFields) return false
      if (server_name != other.server_name) return false
      if (total_queries != other.total_queries) return false
      if (successful_queries != other.successful_queries) return false
      if (failed_queries != other.failed_queries) return false
      if (first_query_duration_ms != other.first_query_duration_ms) return false
      if (average_query_duration_ms != other.average_query_duration_ms) return false
      if (minimum_query_duration_ms != other.minimum_query_duration_ms) return false
      if (maximum_query_duration_ms != other.maximum_query_duration_ms) return false
      if (success_rate != other.success_rate) return false
      if (index != other.index) return false
      if (third_party_server != other.third_party_server) return false
      if (query_results != other.query_results) return false
      return true
    }

    // Follows the same cache-on-zero scheme as the event. Each nullable field adds 0 when absent
    // and its own hashCode otherwise, after the running value is multiplied by 37. The field order
    // must match equals in content, though not in sequence, for the hash contract to hold.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (server_name?.hashCode() ?: 0)
        result = result * 37 + (total_queries?.hashCode() ?: 0)
        result = result * 37 + (successful_queries?.hashCode() ?: 0)
        result = result * 37 + (failed_queries?.hashCode() ?: 0)
        result = result * 37 + (first_query_duration_ms?.hashCode() ?: 0)
        result = result * 37 + (average_query_duration_ms?.hashCode() ?: 0)
        result = result * 37 + (minimum_query_duration_ms?.hashCode() ?: 0)
        result = result * 37 + (maximum_query_duration_ms?.hashCode() ?: 0)
        result = result * 37 + (success_rate?.hashCode() ?: 0)
        result = result * 37 + (index?.hashCode() ?: 0)
        result = result * 37 + (third_party_server?.hashCode() ?: 0)
        result = result * 37 + query_results.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Strings are passed through sanitize before printing, while numbers and booleans are printed
    // directly. Unset fields and an empty query_results list are left out.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (server_name != null) result += """server_name=${sanitize(server_name)}"""
      if (total_queries != null) result += """total_queries=$total_queries"""
      if (successful_queries != null) result += """successful_queries=$successful_queries"""
      if (failed_queries != null) result += """failed_queries=$failed_queries"""
      if (first_query_duration_ms != null) result +=
          """first_query_duration_ms=$first_query_duration_ms"""
      if (average_query_duration_ms != null) result +=
          """average_query_duration_ms=$average_query_duration_ms"""
      if (minimum_query_duration_ms != null) result +=
          """minimum_query_duration_ms=$minimum_query_duration_ms"""
      if (maximum_query_duration_ms != null) result +=
          """maximum_query_duration_ms=$maximum_query_duration_ms"""
      if (success_rate != null) result += """success_rate=$success_rate"""
      if (index != null) result += """index=$index"""
      if (third_party_server != null) result += """third_party_server=$third_party_server"""
      if (query_results.isNotEmpty()) result += """query_results=$query_results"""
      return result.joinToString(prefix = "DoHMetrics{", separator = ", ", postfix = "}")
    }

    // Mutable staging area for DoHMetrics. All fields start unset, with query_results as an empty
    // list.
    class Builder : Message.Builder<DoHMetrics, Builder>() {
      @JvmField
      var server_name: String? = null

      @JvmField
      var total_queries: Int? = null

      @JvmField
      var successful_queries: Int? = null

      @JvmField
      var failed_queries: Int? = null

      @JvmField
      var first_query_duration_ms: Int? = null

      @JvmField
      var average_query_duration_ms: Float? = null

      @JvmField
      var minimum_query_duration_ms: Int? = null

      @JvmField
      var maximum_query_duration_ms: Int? = null

      @JvmField
      var success_rate: Float? = null

      @JvmField
      var index: Int? = null

      @JvmField
      var third_party_server: Boolean? = null

      @JvmField
      var query_results: List<QueryResult> = emptyList()

      /**
       * Uses named arguments, so the order of the fields here need not match the constructor.
       */
      override fun build(): DoHMetrics = DoHMetrics(
        server_name = server_name,
        total_queries = total_queries,
        successful_queries = successful_queries,
        failed_queries = failed_queries,
        first_query_duration_ms = first_query_duration_ms,
        average_query_duration_ms = average_query_duration_ms,
        minimum_query_duration_ms = minimum_query_duration_ms,
        maximum_query_duration_ms = maximum_query_duration_ms,
        success_rate = success_rate,
        index = index,
        third_party_server = third_party_server,
        query_results = query_results,
        unknownFields = buildUnknownFields()
      )
    }

    // The adapter is declared as LENGTH_DELIMITED because an embedded message travels on the wire
    // as a length prefix followed by its bytes. The type URL identifies this nested type when it
    // is packed into an Any.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DoHMetrics> = object : ProtoAdapter<DoHMetrics>(
        FieldEncoding.LENGTH_DELIMITED, 
        DoHMetrics::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohPerformanceEvent.DoHMetrics", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must count exactly what encode writes, using the same tags and adapters, because the
        // enclosing event uses this figure for the length prefix of each element. As a worked
        // case, tags 1–15 take one tag byte: total_queries = 5 costs 2 bytes, a FLOAT costs 1 + 4
        // = 5 bytes, and a negative INT32 costs 1 + 10 = 11 bytes because it is sign-extended to a
        // 64-bit varint.
        override fun encodedSize(`value`: DoHMetrics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_name)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_queries)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.successful_queries)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.failed_queries)
          size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.first_query_duration_ms)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.average_query_duration_ms)
          size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.minimum_query_duration_ms)
          size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.maximum_query_duration_ms)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.success_rate)
          size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.index)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.third_party_server)
          size += QueryResult.ADAPTER.asRepeated().encodedSizeWithTag(12, value.query_results)
          return size
        }

        // Fields are written in ascending tag order, and the raw unknown bytes go last. An
        // unrecognized field read earlier therefore comes out after all known fields, whatever
        // position it had in the input.
        override fun encode(writer: ProtoWriter, `value`: DoHMetrics) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_name)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_queries)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.successful_queries)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.failed_queries)
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.first_query_duration_ms)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.average_query_duration_ms)
          ProtoAdapter.INT32.encodeWithTag(writer, 7, value.minimum_query_duration_ms)
          ProtoAdapter.INT32.encodeWithTag(writer, 8, value.maximum_query_duration_ms)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.success_rate)
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.index)
          ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.third_party_server)
          QueryResult.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.query_results)
          writer.writeBytes(value.unknownFields)
        }

        // Every local starts unset, so a tag missing from the input leaves its field null, or
        // empty for the list.
        override fun decode(reader: ProtoReader): DoHMetrics {
          var server_name: String? = null
          var total_queries: Int? = null
          var successful_queries: Int? = null
          var failed_queries: Int? = null
          var first_query_duration_ms: Int? = null
          var average_query_duration_ms: Float? = null
          var minimum_query_duration_ms: Int? = null
          var maximum_query_duration_ms: Int? = null
          var success_rate: Float? = null
          var index: Int? = null
          var third_party_server: Boolean? = null
          val query_results = mutableListOf<QueryResult>()
          // forEachTag reads tags until the end of this message's bytes and returns the bytes of
          // every field handed to readUnknownField. When a scalar tag repeats, the last value
          // wins: tag 2 read with 3 and then 7 leaves total_queries at 7.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> server_name = ProtoAdapter.STRING.decode(reader)
              2 -> total_queries = ProtoAdapter.INT32.decode(reader)
              3 -> successful_queries = ProtoAdapter.INT32.decode(reader)
              4 -> failed_queries = ProtoAdapter.INT32.decode(reader)
              5 -> first_query_duration_ms = ProtoAdapter.INT32.decode(reader)
              6 -> average_query_duration_ms = ProtoAdapter.FLOAT.decode(reader)
              7 -> minimum_query_duration_ms = ProtoAdapter.INT32.decode(reader)
              8 -> maximum_query_duration_ms = ProtoAdapter.INT32.decode(reader)
              9 -> success_rate = ProtoAdapter.FLOAT.decode(reader)
              10 -> index = ProtoAdapter.INT32.decode(reader)
              11 -> third_party_server = ProtoAdapter.BOOL.decode(reader)
              // Each occurrence of tag 12 appends one element, so the list keeps its wire order.
              12 -> query_results.add(QueryResult.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the result through the constructor, so decoded data follows the same path as
          // data built by hand.
          return DoHMetrics(
            server_name = server_name,
            total_queries = total_queries,
            successful_queries = successful_queries,
            failed_queries = failed_queries,
            first_query_duration_ms = first_query_duration_ms,
            average_query_duration_ms = average_query_duration_ms,
            minimum_query_duration_ms = minimum_query_duration_ms,
            maximum_query_duration_ms = maximum_query_duration_ms,
            success_rate = success_rate,
            index = index,
            third_party_server = third_party_server,
            query_results = query_results,
            unknownFields = unknownFields
          )
        }

        // Keeps every scalar, including server_name. It redacts each query result through its own
        // adapter and drops the unknown bytes.
        override fun redact(`value`: DoHMetrics): DoHMetrics = value.copy(
          query_results = value.query_results.redactElements(QueryResult.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Kotlin places a const in a companion as a static field of the enclosing class, which is
       * where Java serialization reads the version number.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Details of a single query. resource_type and status are plain ints and are not mapped to any
   * enum here, so any INT32 value is kept as is.
   */
  class QueryResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val query_duration_ms: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val resource_type: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val resource_name: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val handshake: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val status: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<QueryResult, QueryResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the five fields and the unknown bytes, so that newBuilder().build() gives a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.query_duration_ms = query_duration_ms
      builder.resource_type = resource_type
      builder.resource_name = resource_name
      builder.handshake = handshake
      builder.status = status
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Like the other copy methods, arguments are passed by position, so this list must follow the
     * constructor's order.
     */
    fun copy(
      query_duration_ms: Int? = this.query_duration_ms,
      resource_type: Int? = this.resource_type,
      resource_name: String? = this.resource_name,
      handshake: Boolean? = this.handshake,
      status: Int? = this.status,
      unknownFields: ByteString = this.unknownFields
    ): QueryResult = QueryResult(query_duration_ms, resource_type, resource_name, handshake, status,
        unknownFields)

    /**
     * Compares unknown bytes first and then each optional field. A null field equals only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is QueryResult) return false
      if (unknownFields != other.unknownFields) return false
      if (query_duration_ms != other.query_duration_ms) return false
      if (resource_type != other.resource_type) return false
      if (resource_name != other.resource_name) return false
      if (handshake != other.handshake) return false
      if (status != other.status) return false
      return true
    }

    /**
     * The cached hash works like the other messages' hashes: 0 marks "not computed", and each
     * absent field adds 0 after the multiplication by 37.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (query_duration_ms?.hashCode() ?: 0)
        result = result * 37 + (resource_type?.hashCode() ?: 0)
        result = result * 37 + (resource_name?.hashCode() ?: 0)
        result = result * 37 + (handshake?.hashCode() ?: 0)
        result = result * 37 + (status?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * resource_name goes through sanitize. The other values are printed as their plain toString
     * forms.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (query_duration_ms != null) result += """query_duration_ms=$query_duration_ms"""
      if (resource_type != null) result += """resource_type=$resource_type"""
      if (resource_name != null) result += """resource_name=${sanitize(resource_name)}"""
      if (handshake != null) result += """handshake=$handshake"""
      if (status != null) result += """status=$status"""
      return result.joinToString(prefix = "QueryResult{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of QueryResult. Every field starts as null.
     */
    class Builder : Message.Builder<QueryResult, Builder>() {
      @JvmField
      var query_duration_ms: Int? = null

      @JvmField
      var resource_type: Int? = null

      @JvmField
      var resource_name: String? = null

      @JvmField
      var handshake: Boolean? = null

      @JvmField
      var status: Int? = null

      /**
       * Captures the builder's current values together with any unknown fields added to it.
       */
      override fun build(): QueryResult = QueryResult(
        query_duration_ms = query_duration_ms,
        resource_type = resource_type,
        resource_name = resource_name,
        handshake = handshake,
        status = status,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for the innermost message. DoHMetrics.ADAPTER calls it once for each element of
     * query_results.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<QueryResult> = object : ProtoAdapter<QueryResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        QueryResult::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohPerformanceEvent.QueryResult", 
        Syntax.PROTO_2, 
        null
      ) {
        // Adds the tagged size of each set field to the length of the unknown bytes. As a worked
        // case, query_duration_ms = 120 costs 1 tag byte + 1 varint byte = 2 bytes, and handshake
        // = true costs 2 bytes. This must stay in step with encode below.
        override fun encodedSize(`value`: QueryResult): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.query_duration_ms)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.resource_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.resource_name)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.handshake)
          size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.status)
          return size
        }

        // Writes the fields in tag order and then the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: QueryResult) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.query_duration_ms)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.resource_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.resource_name)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.handshake)
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.status)
          writer.writeBytes(value.unknownFields)
        }

        // Decodes one length-delimited QueryResult. Tags the when does not list are kept as
        // unknown bytes rather than rejected.
        override fun decode(reader: ProtoReader): QueryResult {
          var query_duration_ms: Int? = null
          var resource_type: Int? = null
          var resource_name: String? = null
          var handshake: Boolean? = null
          var status: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> query_duration_ms = ProtoAdapter.INT32.decode(reader)
              2 -> resource_type = ProtoAdapter.INT32.decode(reader)
              3 -> resource_name = ProtoAdapter.STRING.decode(reader)
              4 -> handshake = ProtoAdapter.BOOL.decode(reader)
              5 -> status = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Absent tags come out as null fields, exactly as a default-constructed QueryResult
          // would have them.
          return QueryResult(
            query_duration_ms = query_duration_ms,
            resource_type = resource_type,
            resource_name = resource_name,
            handshake = handshake,
            status = status,
            unknownFields = unknownFields
          )
        }

        // No field here is marked for redaction, so redacting removes only the unknown bytes and
        // keeps all five values.
        override fun redact(`value`: QueryResult): QueryResult = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Static serialization version for QueryResult, placed the same way as in DoHMetrics.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Entry point for serializing a whole event. Nested messages are handled by delegating to
   * DoHMetrics.ADAPTER, which in turn delegates to QueryResult.ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohPerformanceEvent> = object : ProtoAdapter<DnsDohPerformanceEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohPerformanceEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohPerformanceEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // For the repeated message field, each element costs its tag, its length prefix and its
      // body. An element with a 10-byte body therefore costs 1 + 1 + 10 = 12 bytes. An empty list
      // adds nothing, and neither does a null blob_version.
      override fun encodedSize(`value`: DnsDohPerformanceEvent): Int {
        var size = value.unknownFields.size
        size += DoHMetrics.ADAPTER.asRepeated().encodedSizeWithTag(1, value.DohServerPerformance)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.blob_version)
        return size
      }

      // Writes each DoHMetrics element under tag 1 in list order, then blob_version, then the
      // unknown bytes. Message elements are written one by one rather than packed.
      override fun encode(writer: ProtoWriter, `value`: DnsDohPerformanceEvent) {
        DoHMetrics.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.DohServerPerformance)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.blob_version)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 1 decodes one DoHMetrics and appends it, so elements keep their
      // wire order even when other tags appear between them.
      override fun decode(reader: ProtoReader): DnsDohPerformanceEvent {
        val DohServerPerformance = mutableListOf<DoHMetrics>()
        var blob_version: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> DohServerPerformance.add(DoHMetrics.ADAPTER.decode(reader))
            2 -> blob_version = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohPerformanceEvent(
          DohServerPerformance = DohServerPerformance,
          blob_version = blob_version,
          unknownFields = unknownFields
        )
      }

      // Redacts each server entry, which in turn redacts its query results, and drops unknown
      // bytes at the top level. blob_version is kept.
      override fun redact(`value`: DnsDohPerformanceEvent): DnsDohPerformanceEvent = value.copy(
        DohServerPerformance = value.DohServerPerformance.redactElements(DoHMetrics.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Static serialization version for the top-level event class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
