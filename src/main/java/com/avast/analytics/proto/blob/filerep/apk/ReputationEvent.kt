/*
 * Models one event as an immutable Wire proto2 message with six optional fields: a Type enum, a
 * millisecond timestamp, an ip string, a nested ApkReputationRequest and ApkReputationResponse,
 * and a sha256 byte string. Null means absent. ADAPTER writes set fields in tag order 1 to 6 and
 * then the preserved unknown fields. Decode collects fields into locals before building one
 * instance. newBuilder, Builder and copy produce changed instances, and redact recurses into the
 * two nested messages.
 */
package com.avast.analytics.proto.blob.filerep.apk

import com.avast.filerep.apk.proto.ApkReputationRequest
import com.avast.filerep.apk.proto.ApkReputationResponse
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable with a null default, and a null field is skipped entirely on encode. The
 * unknownFields argument carries tags that were not recognized at decode time.
 */
public class ReputationEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.filerep.apk.Type#ADAPTER",
  )
  @JvmField
  public val type: Type? = null,
  timestamp_ms: Long? = null,
  ip: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.filerep.apk.proto.ApkReputationRequest#ADAPTER",
  )
  @JvmField
  public val request: ApkReputationRequest? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.filerep.apk.proto.ApkReputationResponse#ADAPTER",
  )
  @JvmField
  public val response: ApkReputationResponse? = null,
  sha256: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReputationEvent, ReputationEvent.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val timestamp_ms: Long? = timestamp_ms

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val ip: String? = ip

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  public val sha256: ByteString? = sha256

  /**
   * The builder starts from every current value and the unknown fields, so calling build()
   * straight away yields a message equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.type = type
    it.timestamp_ms = timestamp_ms
    it.ip = ip
    it.request = request
    it.response = response
    it.sha256 = sha256
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    type: Type? = this.type,
    timestamp_ms: Long? = this.timestamp_ms,
    ip: String? = this.ip,
    request: ApkReputationRequest? = this.request,
    response: ApkReputationResponse? = this.response,
    sha256: ByteString? = this.sha256,
    unknownFields: ByteString = this.unknownFields,
  ): ReputationEvent = ReputationEvent(type, timestamp_ms, ip, request, response, sha256,
      unknownFields)

  /**
   * All six fields and the unknown fields must match. Nested request and response are compared
   * through their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReputationEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (timestamp_ms != other.timestamp_ms) return false
    if (ip != other.ip) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (sha256 != other.sha256) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and null fields add 0. For example, with all fields
   * null the result is the unknownFields hash times 37 to the sixth power, wrapping on Int
   * overflow.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (ip?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (sha256?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed. ip goes through sanitize before it is printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (timestamp_ms != null) result += """timestamp_ms=$timestamp_ms"""
    if (ip != null) result += """ip=${sanitize(ip)}"""
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (sha256 != null) result += """sha256=$sha256"""
    return result.joinToString(prefix = "ReputationEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ReputationEvent, Builder>() {
    @JvmField
    public var type: Type? = null

    @JvmField
    public var timestamp_ms: Long? = null

    @JvmField
    public var ip: String? = null

    @JvmField
    public var request: ApkReputationRequest? = null

    @JvmField
    public var response: ApkReputationResponse? = null

    @JvmField
    public var sha256: ByteString? = null

    /**
     * The builder's accumulated unknown fields become the message's unknownFields.
     */
    public override fun build(): ReputationEvent = ReputationEvent(
      type,
      timestamp_ms,
      ip,
      request,
      response,
      sha256,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReputationEvent> = object : ProtoAdapter<ReputationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReputationEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerep.apk.ReputationEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. This sum
      // must stay in step with encode.
      public override fun encodedSize(`value`: ReputationEvent): Int {
        var size = value.unknownFields.size
        size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip)
        size += ApkReputationRequest.ADAPTER.encodedSizeWithTag(4, value.request)
        size += ApkReputationResponse.ADAPTER.encodedSizeWithTag(5, value.response)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.sha256)
        return size
      }

      // Fields are written in ascending tag order, and the unknown fields are appended last as raw
      // bytes.
      public override fun encode(writer: ProtoWriter, `value`: ReputationEvent) {
        Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
        ApkReputationRequest.ADAPTER.encodeWithTag(writer, 4, value.request)
        ApkReputationResponse.ADAPTER.encodeWithTag(writer, 5, value.response)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.sha256)
        writer.writeBytes(value.unknownFields)
      }

      // Absent tags leave their local null. If a tag occurs more than once, the later assignment
      // replaces the earlier value.
      public override fun decode(reader: ProtoReader): ReputationEvent {
        var type: Type? = null
        var timestamp_ms: Long? = null
        var ip: String? = null
        var request: ApkReputationRequest? = null
        var response: ApkReputationResponse? = null
        var sha256: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching Type constant does not fail the decode. It is stored
            // as an unknown varint under tag 1 and type stays null, so re-encoding writes the
            // number back among the unknown fields.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
            3 -> ip = ProtoAdapter.STRING.decode(reader)
            4 -> request = ApkReputationRequest.ADAPTER.decode(reader)
            5 -> response = ApkReputationResponse.ADAPTER.decode(reader)
            6 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReputationEvent(
          type = type,
          timestamp_ms = timestamp_ms,
          ip = ip,
          request = request,
          response = response,
          sha256 = sha256,
          unknownFields = unknownFields
        )
      }

      // Nested request and response are redacted by their own adapters and unknown fields are
      // dropped. type, timestamp_ms, ip and sha256 are carried over unchanged.
      public override fun redact(`value`: ReputationEvent): ReputationEvent = value.copy(
        request = value.request?.let{ApkReputationRequest.ADAPTER.redact(it)},
        response = value.response?.let{ApkReputationResponse.ADAPTER.redact(it)},
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
