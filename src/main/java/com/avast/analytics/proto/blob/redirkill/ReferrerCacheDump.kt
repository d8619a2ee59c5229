/*
 * Defines a proto2 message holding a list of records, each describing an HTTP request and its
 * response: URL, referrer, host address, user agent, timestamps, counts, response metadata, header
 * pairs, a SHA-256 digest, a proxy flag and a nested RelatedScan. Both message classes are
 * immutable. To edit one, newBuilder copies every field into a mutable Builder, and build creates
 * a fresh message from it. The companion ADAPTER objects turn messages into wire bytes and back:
 * encodedSize and encode must walk the same fields with the same tags, and decode accepts tags in
 * any order. Unrecognised tags survive decoding in unknownFields and are written back after the
 * known fields, so a round trip keeps them.
 */
package com.avast.analytics.proto.blob.redirkill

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Top-level message with a single repeated field of entry records under tag 1. A default instance
 * has no entries and no unknown bytes, so it encodes to zero bytes.
 */
class ReferrerCacheDump(
  entries: List<entry> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReferrerCacheDump, ReferrerCacheDump.Builder>(ADAPTER, unknownFields) {
  /**
   * Because tag 1 is REPEATED with the nested entry ADAPTER, each list element is written as its
   * own length-delimited tag-1 record rather than as one block.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.redirkill.ReferrerCacheDump${'$'}entry#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf snapshots the constructor list into a read-only list and throws if the list
   * contains a null element, naming "entries" in the message. Later changes to a caller's mutable
   * list do not reach this message.
   */
  @JvmField
  val entries: List<entry> = immutableCopyOf("entries", entries)

  /**
   * Returns a Builder preloaded with this message's data, so a caller can change some fields and
   * call build to get a new message; this message is never modified.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the same read-only list, so changing the entries means assigning a new
    // list rather than mutating this one.
    builder.entries = entries
    // Carrying unknownFields over keeps the unrecognised tags from the original bytes in any
    // message rebuilt from this builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Creates a new message in which any argument may be replaced; omitted arguments default to this
   * message's values, and the list passes through immutableCopyOf again in the constructor.
   */
  fun copy(entries: List<entry> = this.entries, unknownFields: ByteString = this.unknownFields):
      ReferrerCacheDump {
    return ReferrerCacheDump(entries, unknownFields)
  }

  /**
   * Two dumps are equal only when both their unknown bytes and their entry lists match. Lists
   * compare element by element in order, so the same entries in a different order are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReferrerCacheDump) return false
    // Unknown bytes are compared first, so differing unrecognised tags make two dumps unequal even
    // when their entries match.
    if (unknownFields != other.unknownFields) return false
    if (entries != other.entries) return false
    return true
  }

  /**
   * Caches the hash in the base class field hashCode, where 0 means not yet computed, so a hash
   * that truly comes out as 0 is recomputed on every call. If unknownFields hashes to u and the
   * list to e, the result is u * 37 + e.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + entries.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints only populated fields: an empty list gives ReferrerCacheDump{}, otherwise
   * ReferrerCacheDump{entries=[...]} using each entry's own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (entries.isNotEmpty()) result += """entries=$entries"""
    return result.joinToString(prefix = "ReferrerCacheDump{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder and by callers that assemble a dump step by step. Each
   * build call makes a new immutable message.
   */
  class Builder : Message.Builder<ReferrerCacheDump, Builder>() {
    @JvmField
    var entries: List<entry> = emptyList()

    /**
     * buildUnknownFields returns whatever addUnknownFields collected. The constructor copies
     * entries, so changing the builder after build does not affect the result.
     */
    override fun build(): ReferrerCacheDump {
      return ReferrerCacheDump(
        entries = entries,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * A single record. Every scalar field is nullable because a proto2 optional field may be absent:
   * null means the tag was not on the wire, and the field is skipped when encoding. The two header
   * lists are plain constructor parameters rather than properties because their stored read-only
   * copies are made in the class body through immutableCopyOf.
   */
  class entry(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val referrer: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val host_ip: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_agent: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val request_timestamp: Long? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val count: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val origin: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val location: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val response_code: Int? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val response_content_length: Long? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val response_content_type: String? = null,
    request_headers: List<KeyValue> = emptyList(),
    response_headers: List<KeyValue> = emptyList(),
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val response_sha256: ByteString? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val proxy: Boolean? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.avast.analytics.proto.blob.redirkill.RelatedScan#ADAPTER"
    )
    @JvmField
    val related_scans: RelatedScan? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<entry, entry.Builder>(ADAPTER, unknownFields) {
    // Tags 12 and 13 are repeated KeyValue messages. Each header pair is its own length-delimited
    // record, and list order is the order on the wire.
    @field:WireField(
      tag = 12,
      adapter = "com.avast.analytics.proto.blob.redirkill.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
    )
    // Snapshot and null-element check work as for entries in the outer class; the name string only
    // appears in the exception message.
    @JvmField
    val request_headers: List<KeyValue> = immutableCopyOf("request_headers", request_headers)

    @field:WireField(
      tag = 13,
      adapter = "com.avast.analytics.proto.blob.redirkill.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val response_headers: List<KeyValue> = immutableCopyOf("response_headers", response_headers)

    // Copies each field into the builder, mapping snake_case property names to the builder's
    // camelCase names, for example host_ip to hostIp. Adding a field means updating this method
    // together with build, copy, equals, hashCode, toString and all four adapter methods.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.referrer = referrer
      builder.hostIp = host_ip
      builder.userAgent = user_agent
      builder.requestTimestamp = request_timestamp
      builder.count = count
      builder.origin = origin
      builder.location = location
      builder.responseCode = response_code
      builder.responseContentLength = response_content_length
      builder.responseContentType = response_content_type
      builder.requestHeaders = request_headers
      builder.responseHeaders = response_headers
      builder.responseSha256 = response_sha256
      builder.proxy = proxy
      builder.relatedScans = related_scans
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Parameters follow constructor order and are passed positionally below, so the two orders
    // must stay in step or values land in the wrong fields.
    fun copy(
      url: String? = this.url,
      referrer: String? = this.referrer,
      host_ip: String? = this.host_ip,
      user_agent: String? = this.user_agent,
      request_timestamp: Long? = this.request_timestamp,
      count: Int? = this.count,
      origin: String? = this.origin,
      location: String? = this.location,
      response_code: Int? = this.response_code,
      response_content_length: Long? = this.response_content_length,
      response_content_type: String? = this.response_content_type,
      request_headers: List<KeyValue> = this.request_headers,
      response_headers: List<KeyValue> = this.response_headers,
      response_sha256: ByteString? = this.response_sha256,
      proxy: Boolean? = this.proxy,
      related_scans: RelatedScan? = this.related_scans,
      unknownFields: ByteString = this.unknownFields
    ): entry {
      return entry(url, referrer, host_ip, user_agent, request_timestamp,
          count, origin, location, response_code, response_content_length,
          response_content_type, request_headers, response_headers, response_sha256, proxy,
          related_scans, unknownFields)
    }

    // Compares every field, including unknownFields. Strings and numbers compare by value and
    // ByteString by content, so two decodes of identical bytes are equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is entry) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (referrer != other.referrer) return false
      if (host_ip != other.host_ip) return false
      if (user_agent != other.user_agent) return false
      if (request_timestamp != other.request_timestamp) return false
      if (count != other.count) return false
      if (origin != other.origin) return false
      if (location != other.location) return false
      if (response_code != other.response_code) return false
      if (response_content_length != other.response_content_length) return false
      if (response_content_type != other.response_content_type) return false
      if (request_headers != other.request_headers) return false
      if (response_headers != other.response_headers) return false
      if (response_sha256 != other.response_sha256) return false
      if (proxy != other.proxy) return false
      if (related_scans != other.related_scans) return false
      return true
    }

    // Folds the fields in declaration order with multiplier 37, using 0 for a null field. For
    // example, with unknownFields hash u and only url set with hash h, the second step gives u *
    // 37 + h, and each later null field multiplies by 37 and adds 0. The result is cached the same
    // way as the outer hash.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (referrer?.hashCode() ?: 0)
        result = result * 37 + (host_ip?.hashCode() ?: 0)
        result = result * 37 + (user_agent?.hashCode() ?: 0)
        // Long.hashCode mixes the high and low 32 bits, so timestamps that differ only in the
        // upper half still change the hash.
        result = result * 37 + (request_timestamp?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        result = result * 37 + (origin?.hashCode() ?: 0)
        result = result * 37 + (location?.hashCode() ?: 0)
        result = result * 37 + (response_code?.hashCode() ?: 0)
        result = result * 37 + (response_content_length?.hashCode() ?: 0)
        result = result * 37 + (response_content_type?.hashCode() ?: 0)
        result = result * 37 + request_headers.hashCode()
        result = result * 37 + response_headers.hashCode()
        result = result * 37 + (response_sha256?.hashCode() ?: 0)
        result = result * 37 + (proxy?.hashCode() ?: 0)
        result = result * 37 + (related_scans?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Skips null fields and empty lists. String fields go through sanitize before printing, while
    // numbers, booleans, bytes and nested messages use their own toString.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (referrer != null) result += """referrer=${sanitize(referrer)}"""
      if (host_ip != null) result += """host_ip=${sanitize(host_ip)}"""
      if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
      if (request_timestamp != null) result += """request_timestamp=$request_timestamp"""
      if (count != null) result += """count=$count"""
      if (origin != null) result += """origin=${sanitize(origin)}"""
      if (location != null) result += """location=${sanitize(location)}"""
      if (response_code != null) result += """response_code=$response_code"""
      if (response_content_length != null) result +=
          """response_content_length=$response_content_length"""
      if (response_content_type != null) result +=
          """response_content_type=${sanitize(response_content_type)}"""
      if (request_headers.isNotEmpty()) result += """request_headers=$request_headers"""
      if (response_headers.isNotEmpty()) result += """response_headers=$response_headers"""
      if (response_sha256 != null) result += """response_sha256=$response_sha256"""
      if (proxy != null) result += """proxy=$proxy"""
      if (related_scans != null) result += """related_scans=$related_scans"""
      return result.joinToString(prefix = "entry{", separator = ", ", postfix = "}")
    }

    // Builder fields mirror the message but use camelCase names and start null or empty. Fields
    // left unset stay null and are omitted when the built message is encoded.
    class Builder : Message.Builder<entry, Builder>() {
      @JvmField
      var url: String? = null

      @JvmField
      var referrer: String? = null

      @JvmField
      var hostIp: String? = null

      @JvmField
      var userAgent: String? = null

      /**
       * Holds an unsigned 64-bit wire value in a signed Long, so values above Long.MAX_VALUE
       * appear negative.
       */
      @JvmField
      var requestTimestamp: Long? = null

      /**
       * A UINT32 value fits in Int only as a bit pattern: a wire value of 4294967295 reads back as
       * -1.
       */
      @JvmField
      var count: Int? = null

      @JvmField
      var origin: String? = null

      @JvmField
      var location: String? = null

      @JvmField
      var responseCode: Int? = null

      @JvmField
      var responseContentLength: Long? = null

      @JvmField
      var responseContentType: String? = null

      @JvmField
      var requestHeaders: List<KeyValue> = emptyList()

      @JvmField
      var responseHeaders: List<KeyValue> = emptyList()

      @JvmField
      var responseSha256: ByteString? = null

      @JvmField
      var proxy: Boolean? = null

      @JvmField
      var relatedScans: RelatedScan? = null

      /**
       * Passes builder values to the constructor by name, mapping camelCase back to snake_case;
       * the constructor copies the header lists again.
       */
      override fun build(): entry {
        return entry(
          url = url,
          referrer = referrer,
          host_ip = hostIp,
          user_agent = userAgent,
          request_timestamp = requestTimestamp,
          count = count,
          origin = origin,
          location = location,
          response_code = responseCode,
          response_content_length = responseContentLength,
          response_content_type = responseContentType,
          request_headers = requestHeaders,
          response_headers = responseHeaders,
          response_sha256 = responseSha256,
          proxy = proxy,
          related_scans = relatedScans,
          unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      /**
       * Serializes one entry. encodedSize and encode must agree, because a message embedded in the
       * outer dump is written as its tag, its encodedSize as a length prefix, and then the bytes
       * from encode. The type URL identifies this message when it is packed into
       * google.protobuf.Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<entry> = object : ProtoAdapter<entry>(
        FieldEncoding.LENGTH_DELIMITED, 
        entry::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.ReferrerCacheDump.entry", 
        Syntax.PROTO_2, 
        null
      ) {
        // Sums the unknown bytes plus each field's tag-and-value size, where null fields and empty
        // lists add 0. For example, a url of "ab" alone costs one tag byte, one length byte and
        // two data bytes, 4 in total.
        override fun encodedSize(value: entry): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.referrer)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.host_ip)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_agent)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.request_timestamp)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.count)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.origin)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.location)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.response_code)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.response_content_length)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.response_content_type)
          // Repeated messages are sized element by element, each with its own tag and length
          // prefix, so three headers add three tags.
          size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(12, value.request_headers)
          size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(13, value.response_headers)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(14, value.response_sha256)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.proxy)
          // Field 16 is above 15, so its tag value (16 << 3) | 2 = 130 exceeds 127 and needs two
          // varint bytes instead of one.
          size += RelatedScan.ADAPTER.encodedSizeWithTag(16, value.related_scans)
          return size
        }

        // Writes the known fields in ascending tag order and then the preserved unknown bytes.
        // Decoders accept any order, but the total byte count must match encodedSize.
        override fun encode(writer: ProtoWriter, value: entry) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.referrer)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.host_ip)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_agent)
          // UINT64 writes the Long's bits as an unsigned varint, so a negative Long takes the full
          // ten bytes.
          ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.request_timestamp)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.count)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.origin)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.location)
          ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.response_code)
          ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.response_content_length)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.response_content_type)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.request_headers)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.response_headers)
          ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.response_sha256)
          ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.proxy)
          RelatedScan.ADAPTER.encodeWithTag(writer, 16, value.related_scans)
          // The unknown bytes already include their own tags, so they are appended raw after the
          // known fields.
          writer.writeBytes(value.unknownFields)
        }

        // Starts every field at its absent value, then lets forEachTag drive the loop. Each tag's
        // value is decoded in place, and forEachTag returns the raw bytes of every tag passed to
        // readUnknownField.
        override fun decode(reader: ProtoReader): entry {
          var url: String? = null
          var referrer: String? = null
          var host_ip: String? = null
          var user_agent: String? = null
          var request_timestamp: Long? = null
          var count: Int? = null
          var origin: String? = null
          var location: String? = null
          var response_code: Int? = null
          var response_content_length: Long? = null
          var response_content_type: String? = null
          val request_headers = mutableListOf<KeyValue>()
          val response_headers = mutableListOf<KeyValue>()
          var response_sha256: ByteString? = null
          var proxy: Boolean? = null
          var related_scans: RelatedScan? = null
          // A non-repeated tag that appears twice keeps the last value decoded. Repeated tags 12
          // and 13 append instead, so header pairs spread across the stream are merged in arrival
          // order.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each branch must use the same adapter that encode uses for its tag; otherwise
              // values are read back as the wrong type.
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> referrer = ProtoAdapter.STRING.decode(reader)
              3 -> host_ip = ProtoAdapter.STRING.decode(reader)
              4 -> user_agent = ProtoAdapter.STRING.decode(reader)
              5 -> request_timestamp = ProtoAdapter.UINT64.decode(reader)
              6 -> count = ProtoAdapter.UINT32.decode(reader)
              7 -> origin = ProtoAdapter.STRING.decode(reader)
              8 -> location = ProtoAdapter.STRING.decode(reader)
              9 -> response_code = ProtoAdapter.UINT32.decode(reader)
              10 -> response_content_length = ProtoAdapter.UINT64.decode(reader)
              11 -> response_content_type = ProtoAdapter.STRING.decode(reader)
              12 -> request_headers.add(KeyValue.ADAPTER.decode(reader))
              13 -> response_headers.add(KeyValue.ADAPTER.decode(reader))
              14 -> response_sha256 = ProtoAdapter.BYTES.decode(reader)
              15 -> proxy = ProtoAdapter.BOOL.decode(reader)
              16 -> related_scans = RelatedScan.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable header lists are handed to the constructor, which copies them into
          // read-only lists.
          return entry(
            url = url,
            referrer = referrer,
            host_ip = host_ip,
            user_agent = user_agent,
            request_timestamp = request_timestamp,
            count = count,
            origin = origin,
            location = location,
            response_code = response_code,
            response_content_length = response_content_length,
            response_content_type = response_content_type,
            request_headers = request_headers,
            response_headers = response_headers,
            response_sha256 = response_sha256,
            proxy = proxy,
            related_scans = related_scans,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which nested KeyValue and RelatedScan messages are passed through
        // their own adapters' redact and unknown bytes are dropped. The scalar fields, including
        // url, host_ip and user_agent, are kept unchanged because none carries a redacted marker.
        override fun redact(value: entry): entry = value.copy(
          request_headers = value.request_headers.redactElements(KeyValue.ADAPTER),
          response_headers = value.response_headers.redactElements(KeyValue.ADAPTER),
          related_scans = value.related_scans?.let(RelatedScan.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Message implements Serializable, and this fixed serialVersionUID keeps the serialized
       * class identity constant.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Serializes the whole dump. Its only known field is tag 1, so its size is the unknown bytes
     * plus each entry's tag, length prefix and body.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ReferrerCacheDump> = object : ProtoAdapter<ReferrerCacheDump>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReferrerCacheDump::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.ReferrerCacheDump", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ReferrerCacheDump): Int {
        var size = value.unknownFields.size
        // For example, two entries with bodies of 4 and 10 bytes cost (1 + 1 + 4) + (1 + 1 + 10) =
        // 18 bytes, since tag 1 and each small length fit in one byte.
        size += entry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReferrerCacheDump) {
        entry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
        // Unknown bytes go last, after every entry record.
        writer.writeBytes(value.unknownFields)
      }

      // Entries are appended in arrival order, so tag-1 records interleaved with unknown tags keep
      // their relative order. Empty input yields a dump with no entries.
      override fun decode(reader: ProtoReader): ReferrerCacheDump {
        val entries = mutableListOf<entry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> entries.add(entry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReferrerCacheDump(
          entries = entries,
          unknownFields = unknownFields
        )
      }

      // Redacts each entry through entry.ADAPTER.redact and clears the unknown bytes at this level
      // as well.
      override fun redact(value: ReferrerCacheDump): ReferrerCacheDump = value.copy(
        entries = value.entries.redactElements(entry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization identity for the outer message, matching the one on entry.
     */
    private const val serialVersionUID: Long = 0L
  }
}
