/*
 * GeneralRequest is an immutable proto2 message built on Wire that describes a request: method,
 * path, version, raw text, a byte count, header and cookie entries, a keep-alive flag and a body.
 * Instances come from the constructor, from copy, from Builder.build or from ADAPTER.decode, and
 * every one of these paths goes through the primary constructor. ADAPTER writes the fields in tag
 * order 1 to 9 and then appends any unknown fields. Unknown fields are kept through decoding,
 * newBuilder, copy and encoding, and they count in equals and hashCode.
 */
package com.avast.analytics.honeypots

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
 * Every scalar field is nullable, so a proto2 optional field that was never set stays null rather
 * than taking a default value. headers and cookies are plain constructor arguments that become
 * properties in the class body, where they are copied.
 */
class GeneralRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val method: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val path: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val raw: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val bytes: Int? = null,
  headers: List<StringStringMap> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val keep_alive: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.honeypots.RequestBody#ADAPTER",
  )
  @JvmField
  val body: RequestBody? = null,
  cookies: List<StringStringMap> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GeneralRequest, GeneralRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * This annotation sits on the body property rather than the constructor parameter because the
   * stored list is a copy of the argument. Tag 6 puts headers between bytes and keep_alive on the
   * wire.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.honeypots.StringStringMap#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf takes a copy, so later changes to the caller's list do not reach this message.
   */
  @JvmField
  val headers: List<StringStringMap> = immutableCopyOf("headers", headers)

  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.honeypots.StringStringMap#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val cookies: List<StringStringMap> = immutableCopyOf("cookies", cookies)

  /**
   * Unknown fields are carried over as well, so calling build() on an unchanged builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.method = method
    builder.path = path
    builder.version = version
    builder.raw = raw
    builder.bytes = bytes
    builder.headers = headers
    builder.keep_alive = keep_alive
    builder.body = body
    builder.cookies = cookies
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so copy(path = "/x") changes only path. The call
   * goes through the constructor, so headers and cookies are copied again.
   */
  fun copy(
    method: String? = this.method,
    path: String? = this.path,
    version: String? = this.version,
    raw: String? = this.raw,
    bytes: Int? = this.bytes,
    headers: List<StringStringMap> = this.headers,
    keep_alive: Boolean? = this.keep_alive,
    body: RequestBody? = this.body,
    cookies: List<StringStringMap> = this.cookies,
    unknownFields: ByteString = this.unknownFields
  ): GeneralRequest = GeneralRequest(method, path, version, raw, bytes, headers, keep_alive, body,
      cookies, unknownFields)

  /**
   * unknownFields is compared first. Two messages with the same known fields but different unknown
   * bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeneralRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    if (path != other.path) return false
    if (version != other.version) return false
    if (raw != other.raw) return false
    if (bytes != other.bytes) return false
    if (headers != other.headers) return false
    if (keep_alive != other.keep_alive) return false
    if (body != other.body) return false
    if (cookies != other.cookies) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet. A hash that
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 because Kotlin's hashCode on a nullable value returns 0 for null. Each
      // step multiplies the running result by 37 before adding the next field.
      result = result * 37 + method.hashCode()
      result = result * 37 + path.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + raw.hashCode()
      result = result * 37 + bytes.hashCode()
      result = result * 37 + headers.hashCode()
      result = result * 37 + keep_alive.hashCode()
      result = result * 37 + body.hashCode()
      result = result * 37 + cookies.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null scalars and empty lists are left out, and strings pass through sanitize. A message with
   * only method "GET" set prints as GeneralRequest{method=GET}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (method != null) result += """method=${sanitize(method)}"""
    if (path != null) result += """path=${sanitize(path)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (raw != null) result += """raw=${sanitize(raw)}"""
    if (bytes != null) result += """bytes=$bytes"""
    if (headers.isNotEmpty()) result += """headers=$headers"""
    if (keep_alive != null) result += """keep_alive=$keep_alive"""
    if (body != null) result += """body=$body"""
    if (cookies.isNotEmpty()) result += """cookies=$cookies"""
    return result.joinToString(prefix = "GeneralRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The builder has mutable fields with the same defaults as the constructor. Its lists are passed
   * unchanged to build(), which copies them.
   */
  class Builder : Message.Builder<GeneralRequest, Builder>() {
    @JvmField
    var method: String? = null

    @JvmField
    var path: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var raw: String? = null

    @JvmField
    var bytes: Int? = null

    @JvmField
    var headers: List<StringStringMap> = emptyList()

    @JvmField
    var keep_alive: Boolean? = null

    @JvmField
    var body: RequestBody? = null

    @JvmField
    var cookies: List<StringStringMap> = emptyList()

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, for example in
     * newBuilder.
     */
    override fun build(): GeneralRequest = GeneralRequest(
      method = method,
      path = path,
      version = version,
      raw = raw,
      bytes = bytes,
      headers = headers,
      keep_alive = keep_alive,
      body = body,
      cookies = cookies,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The base Message and the WireField annotations that name GeneralRequest#ADAPTER both use
     * this single adapter instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GeneralRequest> = object : ProtoAdapter<GeneralRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GeneralRequest::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.GeneralRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields and empty lists add nothing to the size. Each element of headers and cookies
      // is counted with its own tag, so two headers cost two tagged entries.
      override fun encodedSize(`value`: GeneralRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.raw)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.bytes)
        size += StringStringMap.ADAPTER.asRepeated().encodedSizeWithTag(6, value.headers)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.keep_alive)
        size += RequestBody.ADAPTER.encodedSizeWithTag(8, value.body)
        size += StringStringMap.ADAPTER.asRepeated().encodedSizeWithTag(9, value.cookies)
        return size
      }

      // The writes follow the same tag order as encodedSize, and the two methods must stay in
      // step. Unknown fields are written last, after the known tags.
      override fun encode(writer: ProtoWriter, `value`: GeneralRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.raw)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.bytes)
        StringStringMap.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.headers)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.keep_alive)
        RequestBody.ADAPTER.encodeWithTag(writer, 8, value.body)
        StringStringMap.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.cookies)
        writer.writeBytes(value.unknownFields)
      }

      // A scalar seen more than once keeps its last value. Each occurrence of tag 6 or 9 adds one
      // entry to its list.
      override fun decode(reader: ProtoReader): GeneralRequest {
        var method: String? = null
        var path: String? = null
        var version: String? = null
        var raw: String? = null
        var bytes: Int? = null
        val headers = mutableListOf<StringStringMap>()
        var keep_alive: Boolean? = null
        var body: RequestBody? = null
        val cookies = mutableListOf<StringStringMap>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> method = ProtoAdapter.STRING.decode(reader)
            2 -> path = ProtoAdapter.STRING.decode(reader)
            3 -> version = ProtoAdapter.STRING.decode(reader)
            4 -> raw = ProtoAdapter.STRING.decode(reader)
            5 -> bytes = ProtoAdapter.INT32.decode(reader)
            6 -> headers.add(StringStringMap.ADAPTER.decode(reader))
            7 -> keep_alive = ProtoAdapter.BOOL.decode(reader)
            8 -> body = RequestBody.ADAPTER.decode(reader)
            9 -> cookies.add(StringStringMap.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GeneralRequest(method = method, path = path, version = version, raw =
            raw, bytes = bytes, headers = headers, keep_alive = keep_alive, body =
            body, cookies = cookies, unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      // redact drops unknown fields and redacts the nested header, cookie and body messages. The
      // scalar strings are left as they are because none of them is marked as redacted.
      override fun redact(`value`: GeneralRequest): GeneralRequest = value.copy(
        headers = value.headers.redactElements(StringStringMap.ADAPTER),
        body = value.body?.let{ RequestBody.ADAPTER.redact(it) },
        cookies = value.cookies.redactElements(StringStringMap.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The message classes are serializable, and this fixes the serial version instead of leaving
     * it to be computed.
     */
    private const val serialVersionUID: Long = 0L
  }
}
