/*
 * Holds five optional 32-bit timing values for one request and converts them to and from protobuf
 * proto2 bytes through the Wire runtime. The immutable message, its mutable Builder and the
 * ADAPTER singleton in the companion form one cycle: decode fills local variables and calls the
 * constructor, newBuilder copies every field into a Builder, and build creates a new message
 * again. Tags the decoder does not recognise are carried as raw unknownFields bytes, so they
 * survive a decode-then-encode round trip. The equality, hashing, copying and printing members all
 * cover the same five fields plus those unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * Each field is null when its tag was absent on the wire. The field names are the proto names and
 * the tags in WireField must match the ones used by ADAPTER.
 */
class AOSRequestDurations(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val headers_received: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val response_started: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val request_completed: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val dom_loaded: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val page_loaded: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AOSRequestDurations, AOSRequestDurations.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a mutable copy so a caller can change some fields and build a new message; the unknown
   * bytes are appended too, so build() emits them again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.headersReceived = headers_received
    builder.responseStarted = response_started
    builder.requestCompleted = request_completed
    builder.domLoaded = dom_loaded
    builder.pageLoaded = page_loaded
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this message's current value, so copy(dom_loaded = null) clears
   * only that field and keeps the unknown bytes.
   */
  fun copy(
    headers_received: Int? = this.headers_received,
    response_started: Int? = this.response_started,
    request_completed: Int? = this.request_completed,
    dom_loaded: Int? = this.dom_loaded,
    page_loaded: Int? = this.page_loaded,
    unknownFields: ByteString = this.unknownFields
  ):
      AOSRequestDurations = AOSRequestDurations(headers_received, response_started,
      request_completed, dom_loaded, page_loaded, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AOSRequestDurations) return false
    // Unknown bytes are part of equality, so two messages with identical known fields but
    // different unrecognised tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (headers_received != other.headers_received) return false
    if (response_started != other.response_started) return false
    if (request_completed != other.request_completed) return false
    if (dom_loaded != other.dom_loaded) return false
    if (page_loaded != other.page_loaded) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero in the inherited hashCode slot means nothing is cached yet. A hash that really computes
    // to zero is recomputed on every call, which still gives the same value because the fields are
    // immutable.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (headers_received?.hashCode() ?: 0)
      result = result * 37 + (response_started?.hashCode() ?: 0)
      result = result * 37 + (request_completed?.hashCode() ?: 0)
      result = result * 37 + (dom_loaded?.hashCode() ?: 0)
      result = result * 37 + (page_loaded?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed; with headers_received=120 and dom_loaded=450 the result is
   * AOSRequestDurations{headers_received=120, dom_loaded=450}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (headers_received != null) result += """headers_received=$headers_received"""
    if (response_started != null) result += """response_started=$response_started"""
    if (request_completed != null) result += """request_completed=$request_completed"""
    if (dom_loaded != null) result += """dom_loaded=$dom_loaded"""
    if (page_loaded != null) result += """page_loaded=$page_loaded"""
    return result.joinToString(prefix = "AOSRequestDurations{", separator = ", ", postfix = "}")
  }

  /**
   * The properties use camelCase, unlike the message's snake_case fields; build() maps them by
   * position, so the argument order must match the constructor.
   */
  class Builder : Message.Builder<AOSRequestDurations, Builder>() {
    @JvmField
    var headersReceived: Int? = null

    @JvmField
    var responseStarted: Int? = null

    @JvmField
    var requestCompleted: Int? = null

    @JvmField
    var domLoaded: Int? = null

    @JvmField
    var pageLoaded: Int? = null

    override fun build(): AOSRequestDurations = AOSRequestDurations(
      headersReceived,
      responseStarted,
      requestCompleted,
      domLoaded,
      pageLoaded,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The adapter declares LENGTH_DELIMITED because a parent message embeds this message as a
     * length-prefixed nested field.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AOSRequestDurations> = object : ProtoAdapter<AOSRequestDurations>(
      FieldEncoding.LENGTH_DELIMITED, 
      AOSRequestDurations::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AOSRequestDurations", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: AOSRequestDurations): Int {
        var size = value.unknownFields.size
        // A null value adds nothing. Otherwise the field costs one key byte plus a varint, so 120
        // adds 2 bytes and 300 adds 3. A negative int32 is sign-extended to ten varint bytes and
        // adds 11.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.headers_received)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.response_started)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.request_completed)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.dom_loaded)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.page_loaded)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: AOSRequestDurations) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.headers_received)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.response_started)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.request_completed)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.dom_loaded)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.page_loaded)
        // Unknown bytes are written after the known tags, so a round trip keeps their content but
        // moves them to the end.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AOSRequestDurations {
        var headersReceived: Int? = null
        var responseStarted: Int? = null
        var requestCompleted: Int? = null
        var domLoaded: Int? = null
        var pageLoaded: Int? = null
        // The reader calls the lambda once per tag until the message ends and returns the bytes
        // collected by readUnknownField. If a tag appears twice, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> headersReceived = ProtoAdapter.INT32.decode(reader)
            2 -> responseStarted = ProtoAdapter.INT32.decode(reader)
            3 -> requestCompleted = ProtoAdapter.INT32.decode(reader)
            4 -> domLoaded = ProtoAdapter.INT32.decode(reader)
            5 -> pageLoaded = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AOSRequestDurations(
          headers_received = headersReceived,
          response_started = responseStarted,
          request_completed = requestCompleted,
          dom_loaded = domLoaded,
          page_loaded = pageLoaded,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only drops the unknown bytes, whose
      // meaning cannot be checked.
      override fun redact(value: AOSRequestDurations): AOSRequestDurations = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
