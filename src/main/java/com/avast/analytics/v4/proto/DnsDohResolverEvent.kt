/*
 * A proto2 message type for the Wire runtime: twelve optional fields, one of them a nested
 * DNSQuery message and four of them enums, with no required fields. Instances are immutable, so
 * changes go through newBuilder() or copy(), and Builder.build() turns the mutable builder fields
 * back into a message. Each companion ADAPTER does the wire I/O. encode writes the fields in tag
 * order and then the preserved unknown bytes, and encodedSize must add up to exactly what encode
 * writes. decode gathers known tags into locals and keeps every unrecognised tag or enum value in
 * unknownFields, so re-encoding a decoded message loses nothing.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning the field is absent; an absent field adds
 * nothing to the encoding and is left out of toString. unknownFields holds the raw bytes of tags
 * this class does not model, so they survive a decode/encode round trip.
 */
class DnsDohResolverEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohResolverEvent${'$'}EventStatus#ADAPTER"
  )
  @JvmField
  val event_type: EventStatus? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val error_code: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.DnsDohResolverEvent${'$'}DNSQuery#ADAPTER"
  )
  @JvmField
  val dns_query: DnsDohResolverEvent.DNSQuery? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val doh_server: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val process: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.DnsDohResolverEvent${'$'}RequestType#ADAPTER"
  )
  @JvmField
  val request_type: RequestType? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.DnsDohResolverEvent${'$'}Protocol#ADAPTER"
  )
  @JvmField
  val protocol: Protocol? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.v4.proto.DnsDohResolverEvent${'$'}ProcessingPath#ADAPTER"
  )
  @JvmField
  val processing_path: ProcessingPath? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val blob_version: Int? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val event_counter: Int? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val event_bits: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohResolverEvent, DnsDohResolverEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field plus the unknown bytes into a fresh Builder, so build() on an unchanged
  // builder yields a message equal to this one; a field added to the class but not copied here
  // would silently reset to null.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.error_code = error_code
    builder.description = description
    builder.dns_query = dns_query
    builder.doh_server = doh_server
    builder.process = process
    builder.request_type = request_type
    builder.protocol = protocol
    builder.processing_path = processing_path
    builder.blob_version = blob_version
    builder.event_counter = event_counter
    builder.event_bits = event_bits
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Any argument left out keeps its current value, so copy(error_code = 5) changes only error_code
  // and keeps unknownFields; redact relies on this to clear just the unknown bytes.
  fun copy(
    event_type: EventStatus? = this.event_type,
    error_code: Int? = this.error_code,
    description: String? = this.description,
    dns_query: DNSQuery? = this.dns_query,
    doh_server: String? = this.doh_server,
    process: String? = this.process,
    request_type: RequestType? = this.request_type,
    protocol: Protocol? = this.protocol,
    processing_path: ProcessingPath? = this.processing_path,
    blob_version: Int? = this.blob_version,
    event_counter: Int? = this.event_counter,
    event_bits: Int? = this.event_bits,
    unknownFields: ByteString = this.unknownFields
  ): DnsDohResolverEvent = DnsDohResolverEvent(event_type, error_code, description, dns_query,
      doh_server, process, request_type, protocol, processing_path, blob_version, event_counter,
      event_bits, unknownFields)

  // Two messages are equal only when every field and the unknown bytes match; a null field equals
  // only another null field, so an absent field never equals one set to zero or to an empty
  // string.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohResolverEvent) return false
    // The unknown bytes are compared first, so a message carrying an unrecognised enum value never
    // equals one whose enum field is simply unset.
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (error_code != other.error_code) return false
    if (description != other.description) return false
    if (dns_query != other.dns_query) return false
    if (doh_server != other.doh_server) return false
    if (process != other.process) return false
    if (request_type != other.request_type) return false
    if (protocol != other.protocol) return false
    if (processing_path != other.processing_path) return false
    if (blob_version != other.blob_version) return false
    if (event_counter != other.event_counter) return false
    if (event_bits != other.event_bits) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, which starts at 0 and is filled on the
  // first call; this works because the message is immutable.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means not yet computed, so a message whose hash really comes out as 0 is recomputed on
    // every call and still returns the same 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + fieldHash, with 0 for null; with error_code = 5 and
      // everything before it giving r, this step yields r * 37 + 5, and Int overflow simply wraps.
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (dns_query?.hashCode() ?: 0)
      result = result * 37 + (doh_server?.hashCode() ?: 0)
      result = result * 37 + (process?.hashCode() ?: 0)
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (protocol?.hashCode() ?: 0)
      result = result * 37 + (processing_path?.hashCode() ?: 0)
      result = result * 37 + (blob_version?.hashCode() ?: 0)
      result = result * 37 + (event_counter?.hashCode() ?: 0)
      result = result * 37 + (event_bits?.hashCode() ?: 0)
      // Store the result only after every field has been folded in, so another thread never reads
      // a partial hash; at worst two threads compute the same value.
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order, and the nested query prints through its own
  // toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (error_code != null) result += """error_code=$error_code"""
    // String fields pass through sanitize so that characters such as commas or braces in their
    // text cannot be mistaken for the separators and brackets of this listing.
    if (description != null) result += """description=${sanitize(description)}"""
    if (dns_query != null) result += """dns_query=$dns_query"""
    if (doh_server != null) result += """doh_server=${sanitize(doh_server)}"""
    if (process != null) result += """process=${sanitize(process)}"""
    if (request_type != null) result += """request_type=$request_type"""
    if (protocol != null) result += """protocol=$protocol"""
    if (processing_path != null) result += """processing_path=$processing_path"""
    if (blob_version != null) result += """blob_version=$blob_version"""
    if (event_counter != null) result += """event_counter=$event_counter"""
    if (event_bits != null) result += """event_bits=$event_bits"""
    // With every field null the result is just DnsDohResolverEvent{}; with error_code = 5 and
    // process = "x" it is DnsDohResolverEvent{error_code=5, process=x}.
    return result.joinToString(prefix = "DnsDohResolverEvent{", separator = ", ", postfix = "}")
  }

  // Each constant carries the integer written on the wire for tag 1; value, not ordinal, is what
  // gets encoded, so the numbers must stay unique and stable.
  enum class EventStatus(
    override val value: Int
  ) : WireEnum {
    /**
     * Zero is a real constant here, so an explicit 0 on the wire decodes to UNKNOWN_STATUS rather
     * than landing in unknownFields.
     */
    UNKNOWN_STATUS(0),
    RESOLUTION_STATUS_ERROR(1),
    RESOLUTION_STATUS_TIMEOUT(2),
    RESOLUTION_STATUS_BLOCKED(3),
    RESOLUTION_STATUS_EXCEPTION(4),
    RESOLUTION_STATUS_ECH_TYPE_65_DETECTED(5),
    PERSISTEN_ERROR_ENTER(6),
    PERSISTEN_ERROR_LEAVE(7);

    companion object {
      /**
       * The decoder for this enum: it reads a varint and maps it through forValue; when that gives
       * null, the adapter throws EnumConstantNotFoundException, which the outer decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<EventStatus> = object : EnumAdapter<EventStatus>(
          EventStatus::class,
          Syntax.PROTO_2,
          UNKNOWN_STATUS
      ) {
        // Delegates to forValue, so the adapter and the lookup table in forValue can never
        // disagree.
        override fun fromValue(value: Int): EventStatus? = EventStatus.forValue(value)
      }

      /**
       * Same lookup exposed as a static method for Java callers.
       */
      @JvmStatic
      fun fromValue(value: Int): EventStatus? = EventStatus.forValue(value)

      // Maps a wire value to its constant, or null when unknown.
      fun forValue(value: Int): EventStatus? = when (value) {
        0 -> UNKNOWN_STATUS
        1 -> RESOLUTION_STATUS_ERROR
        2 -> RESOLUTION_STATUS_TIMEOUT
        3 -> RESOLUTION_STATUS_BLOCKED
        4 -> RESOLUTION_STATUS_EXCEPTION
        5 -> RESOLUTION_STATUS_ECH_TYPE_65_DETECTED
        6 -> PERSISTEN_ERROR_ENTER
        // Any value outside 0 to 7, for example 9 or -1, falls to the null branch below.
        7 -> PERSISTEN_ERROR_LEAVE
        else -> null
      }
    }
  }

  // Enum for tag 9; decoding reaches forValue below, where values above 3 give null and end up in
  // unknownFields.
  enum class ProcessingPath(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_PATH(0),
    PROCESSING_PATH_DNS(1),
    PROCESSING_PATH_DOH(2),
    PROCESSING_PATH_DOH_SYSTEM(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessingPath> = object : EnumAdapter<ProcessingPath>(
          ProcessingPath::class,
          Syntax.PROTO_2,
          UNKNOWN_PATH
      ) {
        override fun fromValue(value: Int): ProcessingPath? =
            ProcessingPath.forValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ProcessingPath? = ProcessingPath.forValue(value)

      // Maps a wire value to its constant, or null when unknown.
      fun forValue(value: Int): ProcessingPath? = when (value) {
        0 -> UNKNOWN_PATH
        1 -> PROCESSING_PATH_DNS
        2 -> PROCESSING_PATH_DOH
        3 -> PROCESSING_PATH_DOH_SYSTEM
        else -> null
      }
    }
  }

  // Enum for tag 7; numbers 0 to 4 are recognised, and anything else decoded is kept as an unknown
  // varint field, never dropped.
  enum class RequestType(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_REQUEST(0),
    REQUEST_TYPE_GET(1),
    REQUEST_TYPE_POST(2),
    REQUEST_TYPE_JSON(3),
    REQUEST_TYPE_RAW(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(
          RequestType::class,
          Syntax.PROTO_2,
          UNKNOWN_REQUEST
      ) {
        override fun fromValue(value: Int): RequestType? = RequestType.forValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): RequestType? = RequestType.forValue(value)

      // Maps a wire value to its constant, or null when unknown.
      fun forValue(value: Int): RequestType? = when (value) {
        0 -> UNKNOWN_REQUEST
        1 -> REQUEST_TYPE_GET
        2 -> REQUEST_TYPE_POST
        3 -> REQUEST_TYPE_JSON
        4 -> REQUEST_TYPE_RAW
        else -> null
      }
    }
  }

  // Enum for tag 8, built the same way: value is the wire number, UNKNOWN_PROTOCOL is 0, and any
  // other number goes to forValue's null case.
  enum class Protocol(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_PROTOCOL(0),
    PROTOCOL_DOH_OVER_TLS(1),
    PROTOCOL_DOH_OVER_HTTP2(2),
    PROTOCOL_DOH_OVER_HTTP3(3),
    PROTOCOL_RAW(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
          Protocol::class,
          Syntax.PROTO_2,
          UNKNOWN_PROTOCOL
      ) {
        override fun fromValue(value: Int): Protocol? = Protocol.forValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Protocol? = Protocol.forValue(value)

      // Maps a wire value to its constant, or null when unknown.
      fun forValue(value: Int): Protocol? = when (value) {
        0 -> UNKNOWN_PROTOCOL
        1 -> PROTOCOL_DOH_OVER_TLS
        2 -> PROTOCOL_DOH_OVER_HTTP2
        3 -> PROTOCOL_DOH_OVER_HTTP3
        4 -> PROTOCOL_RAW
        else -> null
      }
    }
  }

  // Mutable counterpart of the message; the fields can be set in any order and any number of
  // times, and only the values present when build() runs count.
  class Builder : Message.Builder<DnsDohResolverEvent, Builder>() {
    /**
     * A field never set stays null and is therefore absent from the built message and its
     * encoding.
     */
    @JvmField
    var event_type: EventStatus? = null

    @JvmField
    var error_code: Int? = null

    @JvmField
    var description: String? = null

    @JvmField
    var dns_query: DnsDohResolverEvent.DNSQuery? = null

    @JvmField
    var doh_server: String? = null

    @JvmField
    var process: String? = null

    @JvmField
    var request_type: RequestType? = null

    @JvmField
    var protocol: Protocol? = null

    @JvmField
    var processing_path: ProcessingPath? = null

    @JvmField
    var blob_version: Int? = null

    @JvmField
    var event_counter: Int? = null

    @JvmField
    var event_bits: Int? = null

    /**
     * Builds a new immutable message each time it is called, taking the unknown bytes collected
     * through addUnknownFields, so one builder can produce several independent messages.
     */
    override fun build(): DnsDohResolverEvent = DnsDohResolverEvent(
      event_type = event_type,
      error_code = error_code,
      description = description,
      dns_query = dns_query,
      doh_server = doh_server,
      process = process,
      request_type = request_type,
      protocol = protocol,
      processing_path = processing_path,
      blob_version = blob_version,
      event_counter = event_counter,
      event_bits = event_bits,
      unknownFields = buildUnknownFields()
      )
  }

  // Nested message stored in tag 4 of the outer event: eight optional fields, an int in tag 1 and
  // strings in tags 2 to 8, with the same immutability, equality, hashing and unknown-field rules
  // as the outer class.
  class DNSQuery(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val resource_type: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ech_config: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val resource_name: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val port: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ipv4: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ipv6: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val alpn: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val params: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DnsDohResolverEvent.DNSQuery, DnsDohResolverEvent.DNSQuery.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Mirrors the outer newBuilder, carrying all eight fields and the unknown bytes across.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.resource_type = resource_type
      builder.ech_config = ech_config
      builder.resource_name = resource_name
      builder.port = port
      builder.ipv4 = ipv4
      builder.ipv6 = ipv6
      builder.alpn = alpn
      builder.params = params
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Arguments left out keep their current values; the nested redact uses this to clear only
     * unknownFields.
     */
    fun copy(
      resource_type: Int? = this.resource_type,
      ech_config: String? = this.ech_config,
      resource_name: String? = this.resource_name,
      port: String? = this.port,
      ipv4: String? = this.ipv4,
      ipv6: String? = this.ipv6,
      alpn: String? = this.alpn,
      params: String? = this.params,
      unknownFields: ByteString = this.unknownFields
    ): DNSQuery = DNSQuery(resource_type, ech_config, resource_name, port, ipv4, ipv6, alpn,
        params, unknownFields)

    /**
     * Field-by-field equality including unknown bytes; a port of "" and a port of null are
     * different, since null means absent.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DNSQuery) return false
      if (unknownFields != other.unknownFields) return false
      if (resource_type != other.resource_type) return false
      if (ech_config != other.ech_config) return false
      if (resource_name != other.resource_name) return false
      if (port != other.port) return false
      if (ipv4 != other.ipv4) return false
      if (ipv6 != other.ipv6) return false
      if (alpn != other.alpn) return false
      if (params != other.params) return false
      return true
    }

    /**
     * Same cached 37-multiplier scheme as the outer hash, starting from the unknown bytes' hash
     * and folding the eight fields in tag order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (resource_type?.hashCode() ?: 0)
        result = result * 37 + (ech_config?.hashCode() ?: 0)
        result = result * 37 + (resource_name?.hashCode() ?: 0)
        result = result * 37 + (port?.hashCode() ?: 0)
        result = result * 37 + (ipv4?.hashCode() ?: 0)
        result = result * 37 + (ipv6?.hashCode() ?: 0)
        result = result * 37 + (alpn?.hashCode() ?: 0)
        result = result * 37 + (params?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Lists only the non-null fields; every string is passed through sanitize, and resource_type,
     * being an Int, prints as is.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      // Output such as DNSQuery{resource_type=1, port=53} appears inside the outer listing as the
      // dns_query entry.
      if (resource_type != null) result += """resource_type=$resource_type"""
      if (ech_config != null) result += """ech_config=${sanitize(ech_config)}"""
      if (resource_name != null) result += """resource_name=${sanitize(resource_name)}"""
      if (port != null) result += """port=${sanitize(port)}"""
      if (ipv4 != null) result += """ipv4=${sanitize(ipv4)}"""
      if (ipv6 != null) result += """ipv6=${sanitize(ipv6)}"""
      if (alpn != null) result += """alpn=${sanitize(alpn)}"""
      if (params != null) result += """params=${sanitize(params)}"""
      return result.joinToString(prefix = "DNSQuery{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable builder for the nested message; build() may be called repeatedly and returns a fresh
     * instance each time.
     */
    class Builder : Message.Builder<DnsDohResolverEvent.DNSQuery,
        DnsDohResolverEvent.DNSQuery.Builder>() {
      @JvmField
      var resource_type: Int? = null

      @JvmField
      var ech_config: String? = null

      @JvmField
      var resource_name: String? = null

      @JvmField
      var port: String? = null

      @JvmField
      var ipv4: String? = null

      @JvmField
      var ipv6: String? = null

      @JvmField
      var alpn: String? = null

      @JvmField
      var params: String? = null

      /**
       * Unknown bytes gathered by the builder become the new message's unknownFields; fields never
       * set stay null.
       */
      override fun build(): DnsDohResolverEvent.DNSQuery = DnsDohResolverEvent.DNSQuery(
        resource_type = resource_type,
        ech_config = ech_config,
        resource_name = resource_name,
        port = port,
        ipv4 = ipv4,
        ipv6 = ipv6,
        alpn = alpn,
        params = params,
        unknownFields = buildUnknownFields()
        )
    }

    /**
     * The adapter lives in the companion because the class's own constructor refers to ADAPTER
     * when passing it to Message.
     */
    companion object {
      /**
       * Length-delimited encoding lets this message sit inside the outer one as tag 4 with a
       * byte-length prefix; the type URL string names it when it is packed into an Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DnsDohResolverEvent.DNSQuery> = object : ProtoAdapter<DNSQuery>(
        FieldEncoding.LENGTH_DELIMITED, 
        DnsDohResolverEvent.DNSQuery::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohResolverEvent.DNSQuery", 
        Syntax.PROTO_2, 
        null
      ) {
        // encodedSizeWithTag gives 0 for a null value, so absent fields cost nothing; the total
        // must equal encode's output exactly, because the outer writer uses it as the length
        // prefix for tag 4.
        override fun encodedSize(value: DnsDohResolverEvent.DNSQuery): Int {
          var size = value.unknownFields.size + ProtoAdapter.INT32.encodedSizeWithTag(1,
              value.resource_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ech_config)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.resource_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.port)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ipv4)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ipv6)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.alpn)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.params)
          return size
        }

        // encodeWithTag skips null values, so only present fields are written, in tag order 1 to
        // 8.
        override fun encode(writer: ProtoWriter, value: DnsDohResolverEvent.DNSQuery) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.resource_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ech_config)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.resource_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.port)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ipv4)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ipv6)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.alpn)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.params)
          // Unknown bytes go last, verbatim, which is how fields from a richer schema survive a
          // round trip through this class.
          writer.writeBytes(value.unknownFields)
        }

        // Fields start as null and are set only when their tag appears, so a missing tag decodes
        // as absent, never as 0 or "".
        override fun decode(reader: ProtoReader): DnsDohResolverEvent.DNSQuery {
          var resource_type: Int? = null
          var ech_config: String? = null
          var resource_name: String? = null
          var port: String? = null
          var ipv4: String? = null
          var ipv6: String? = null
          var alpn: String? = null
          var params: String? = null
          // forEachTag runs the block once per tag in the encoded message, in stream order, and
          // returns the bytes recorded for tags that reached readUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a tag repeats, each later assignment replaces the earlier one, so the last
              // occurrence wins.
              1 -> resource_type = ProtoAdapter.INT32.decode(reader)
              2 -> ech_config = ProtoAdapter.STRING.decode(reader)
              3 -> resource_name = ProtoAdapter.STRING.decode(reader)
              4 -> port = ProtoAdapter.STRING.decode(reader)
              5 -> ipv4 = ProtoAdapter.STRING.decode(reader)
              6 -> ipv6 = ProtoAdapter.STRING.decode(reader)
              7 -> alpn = ProtoAdapter.STRING.decode(reader)
              8 -> params = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DnsDohResolverEvent.DNSQuery(
            resource_type = resource_type,
            ech_config = ech_config,
            resource_name = resource_name,
            port = port,
            ipv4 = ipv4,
            ipv6 = ipv6,
            alpn = alpn,
            params = params,
            unknownFields = unknownFields
          )
        }

        // No field is marked for redaction, so this only drops the unknown bytes and keeps every
        // declared field.
        override fun redact(value: DnsDohResolverEvent.DNSQuery): DnsDohResolverEvent.DNSQuery =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version id for Java serialization of this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds the outer adapter; like the nested one, it must be reachable from the constructor call
  // to Message.
  companion object {
    /**
     * Same length-delimited layout and type URL convention as DNSQuery.ADAPTER, but for the whole
     * event.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohResolverEvent> = object : ProtoAdapter<DnsDohResolverEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohResolverEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohResolverEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sizes of absent fields count as 0; the nested query's size includes its own tag and
      // length prefix, which is why DNSQuery.encodedSize must stay exact.
      override fun encodedSize(value: DnsDohResolverEvent): Int {
        var size = value.unknownFields.size + DnsDohResolverEvent.EventStatus.ADAPTER.encodedSizeWithTag(1,
            value.event_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.error_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        // A null dns_query adds nothing; a present but empty one still costs a tag byte and a
        // zero-length prefix.
        size += DnsDohResolverEvent.DNSQuery.ADAPTER.encodedSizeWithTag(4, value.dns_query)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.doh_server)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.process)
        size += DnsDohResolverEvent.RequestType.ADAPTER.encodedSizeWithTag(7, value.request_type)
        size += DnsDohResolverEvent.Protocol.ADAPTER.encodedSizeWithTag(8, value.protocol)
        size += DnsDohResolverEvent.ProcessingPath.ADAPTER.encodedSizeWithTag(9,
            value.processing_path)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.blob_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.event_counter)
        size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.event_bits)
        return size
      }

      // Writes tags 1 to 12 in order, skipping nulls; enums are written as their value numbers and
      // the nested query as a length-prefixed block.
      override fun encode(writer: ProtoWriter, value: DnsDohResolverEvent) {
        DnsDohResolverEvent.EventStatus.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.error_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        DnsDohResolverEvent.DNSQuery.ADAPTER.encodeWithTag(writer, 4, value.dns_query)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.doh_server)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.process)
        DnsDohResolverEvent.RequestType.ADAPTER.encodeWithTag(writer, 7, value.request_type)
        DnsDohResolverEvent.Protocol.ADAPTER.encodeWithTag(writer, 8, value.protocol)
        DnsDohResolverEvent.ProcessingPath.ADAPTER.encodeWithTag(writer, 9, value.processing_path)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.blob_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.event_counter)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.event_bits)
        // Unknown bytes, including any enum numbers the enums could not map during decode, are
        // written back after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, so a tag absent from the input leaves its field absent in the
      // result.
      override fun decode(reader: ProtoReader): DnsDohResolverEvent {
        var event_type: DnsDohResolverEvent.EventStatus? = null
        var error_code: Int? = null
        var description: String? = null
        var dns_query: DnsDohResolverEvent.DNSQuery? = null
        var doh_server: String? = null
        var process: String? = null
        var request_type: DnsDohResolverEvent.RequestType? = null
        var protocol: DnsDohResolverEvent.Protocol? = null
        var processing_path: DnsDohResolverEvent.ProcessingPath? = null
        var blob_version: Int? = null
        var event_counter: Int? = null
        var event_bits: Int? = null
        // Returns the unknown bytes collected while walking the tags, whether read through
        // readUnknownField or added by the enum catch blocks.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant throws instead of returning null; catching it keeps
            // decoding going rather than failing the whole message.
            1 -> try {
              event_type = DnsDohResolverEvent.EventStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // For example, tag 1 carrying 9: forValue gives null, the adapter throws, event_type
              // stays null and (1, varint, 9) is stored, so encode writes that same tag and value
              // back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> error_code = ProtoAdapter.INT32.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            // Reads a length-prefixed nested message; a second tag 4 replaces the first query
            // whole, without merging the two.
            4 -> dns_query = DnsDohResolverEvent.DNSQuery.ADAPTER.decode(reader)
            5 -> doh_server = ProtoAdapter.STRING.decode(reader)
            6 -> process = ProtoAdapter.STRING.decode(reader)
            7 -> try {
              request_type = DnsDohResolverEvent.RequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> try {
              protocol = DnsDohResolverEvent.Protocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> try {
              processing_path = DnsDohResolverEvent.ProcessingPath.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> blob_version = ProtoAdapter.INT32.decode(reader)
            11 -> event_counter = ProtoAdapter.INT32.decode(reader)
            12 -> event_bits = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input has been read, so a failure partway
        // through returns no partial object.
        return DnsDohResolverEvent(
          event_type = event_type,
          error_code = error_code,
          description = description,
          dns_query = dns_query,
          doh_server = doh_server,
          process = process,
          request_type = request_type,
          protocol = protocol,
          processing_path = processing_path,
          blob_version = blob_version,
          event_counter = event_counter,
          event_bits = event_bits,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested query through its own adapter, a null query staying null, and drops
      // this message's unknown bytes; every other field is kept.
      override fun redact(value: DnsDohResolverEvent): DnsDohResolverEvent = value.copy(
        dns_query = value.dns_query?.let(DnsDohResolverEvent.DNSQuery.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of the event class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
