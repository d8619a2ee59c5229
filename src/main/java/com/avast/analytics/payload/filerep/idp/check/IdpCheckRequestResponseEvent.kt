/*
 * Holds one record that pairs an IdpCheckRequest with its IdpCheckResponse, a timestamp, its text
 * form and three string fields, and converts it to and from protobuf wire format. The companion
 * ADAPTER does all encoding. encodedSize and encode walk tags 1 to 7 in order and then append the
 * raw unknown-field bytes. decode fills locals tag by tag and then builds an immutable instance.
 * Nested messages are handed to the IdpCheckRequest and IdpCheckResponse adapters. newBuilder
 * carries unknown fields across, so they survive an edit and a re-encode.
 */
package com.avast.analytics.payload.filerep.idp.check

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is optional and defaults to null, which means absent on the wire; unknownFields
 * keeps the bytes of tags this class does not declare so encode can write them back.
 */
class IdpCheckRequestResponseEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.filerep.idp.check.IdpCheckRequest#ADAPTER"
  )
  @JvmField
  val request: IdpCheckRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.filerep.idp.check.IdpCheckResponse#ADAPTER"
  )
  @JvmField
  val response: IdpCheckResponse? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val timestamp: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val timestamp_human_readable: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_ip: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val geo_ip_country: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IdpCheckRequestResponseEvent, IdpCheckRequestResponseEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * A fresh Builder gets every field and the unknown bytes, so calling build() on it without
   * changes yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request = request
    builder.response = response
    builder.timestamp = timestamp
    builder.timestamp_human_readable = timestamp_human_readable
    builder.country = country
    builder.client_ip = client_ip
    builder.geo_ip_country = geo_ip_country
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so two events with identical fields but different retained
   * unknown fields are not equal; nested messages compare by their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdpCheckRequestResponseEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (timestamp != other.timestamp) return false
    if (timestamp_human_readable != other.timestamp_human_readable) return false
    if (country != other.country) return false
    if (client_ip != other.client_ip) return false
    if (geo_ip_country != other.geo_ip_country) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a hash that
   * truly comes out as 0 is recomputed on each call. Fields fold in as result*37 + hash, with null
   * adding 0; for fields a then b that gives (h(unknown)*37 + h(a))*37 + h(b).
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (timestamp_human_readable?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (client_ip?.hashCode() ?: 0)
      result = result * 37 + (geo_ip_country?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order, and string fields pass through sanitize; an
   * event with every field null prints as IdpCheckRequestResponseEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (timestamp_human_readable != null) result += """timestamp_human_readable=${sanitize(timestamp_human_readable!!)}"""
    if (country != null) result += """country=${sanitize(country!!)}"""
    if (client_ip != null) result += """client_ip=${sanitize(client_ip!!)}"""
    if (geo_ip_country != null) result += """geo_ip_country=${sanitize(geo_ip_country!!)}"""
    return result.joinToString(prefix = "IdpCheckRequestResponseEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(country = null) clears only that field.
   */
  fun copy(
    request: IdpCheckRequest? = this.request,
    response: IdpCheckResponse? = this.response,
    timestamp: Long? = this.timestamp,
    timestamp_human_readable: String? = this.timestamp_human_readable,
    country: String? = this.country,
    client_ip: String? = this.client_ip,
    geo_ip_country: String? = this.geo_ip_country,
    unknownFields: ByteString = this.unknownFields
  ): IdpCheckRequestResponseEvent = IdpCheckRequestResponseEvent(request, response, timestamp,
      timestamp_human_readable, country, client_ip, geo_ip_country, unknownFields)

  class Builder : Message.Builder<IdpCheckRequestResponseEvent, Builder>() {
    @JvmField
    var request: IdpCheckRequest? = null

    @JvmField
    var response: IdpCheckResponse? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var timestamp_human_readable: String? = null

    @JvmField
    var country: String? = null

    @JvmField
    var client_ip: String? = null

    @JvmField
    var geo_ip_country: String? = null

    override fun build(): IdpCheckRequestResponseEvent = IdpCheckRequestResponseEvent(
      request = request,
      response = response,
      timestamp = timestamp,
      timestamp_human_readable = timestamp_human_readable,
      country = country,
      client_ip = client_ip,
      geo_ip_country = geo_ip_country,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Every instance receives this adapter through the Message constructor. LENGTH_DELIMITED is
     * how the message is framed when nested in another.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IdpCheckRequestResponseEvent> = object : ProtoAdapter<IdpCheckRequestResponseEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdpCheckRequestResponseEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.filerep.idp.check.IdpCheckRequestResponseEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the byte count that encode writes. A null field adds 0. timestamp = 1 adds
      // 2 bytes: key (3<<3)|0 = 24 fits in one byte, and the value 1 fits in one. A negative
      // timestamp adds 1 + 10 bytes, because INT64 varints sign-extend.
      override fun encodedSize(value: IdpCheckRequestResponseEvent): Int = 
        IdpCheckRequest.ADAPTER.encodedSizeWithTag(1, value.request) +
        IdpCheckResponse.ADAPTER.encodedSizeWithTag(2, value.response) +
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.timestamp_human_readable) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.country) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.client_ip) +
        ProtoAdapter.STRING.encodedSizeWithTag(7, value.geo_ip_country) +
        value.unknownFields.size
      
      // Retained unknown bytes are appended after all known fields, whatever their original
      // position in the input.
      override fun encode(writer: ProtoWriter, value: IdpCheckRequestResponseEvent) {
        IdpCheckRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
        IdpCheckResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.timestamp_human_readable)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.client_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.geo_ip_country)
        writer.writeBytes(value.unknownFields)
      }
      
      // When a tag repeats, the last value wins, and nested request and response are replaced
      // rather than merged. Any other tag goes to readUnknownField and ends up in the ByteString
      // that forEachTag returns.
      override fun decode(reader: ProtoReader): IdpCheckRequestResponseEvent {
        var request: IdpCheckRequest? = null
        var response: IdpCheckResponse? = null
        var timestamp: Long? = null
        var timestamp_human_readable: String? = null
        var country: String? = null
        var client_ip: String? = null
        var geo_ip_country: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request = IdpCheckRequest.ADAPTER.decode(reader)
            2 -> response = IdpCheckResponse.ADAPTER.decode(reader)
            3 -> timestamp = ProtoAdapter.INT64.decode(reader)
            4 -> timestamp_human_readable = ProtoAdapter.STRING.decode(reader)
            5 -> country = ProtoAdapter.STRING.decode(reader)
            6 -> client_ip = ProtoAdapter.STRING.decode(reader)
            7 -> geo_ip_country = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdpCheckRequestResponseEvent(
          request = request,
          response = response,
          timestamp = timestamp,
          timestamp_human_readable = timestamp_human_readable,
          country = country,
          client_ip = client_ip,
          geo_ip_country = geo_ip_country,
          unknownFields = unknownFields
        )
      }
      
      // request and response become their adapters' redacted forms, null stays null, and
      // unknownFields is emptied; the other fields pass through copy as they are.
      override fun redact(value: IdpCheckRequestResponseEvent): IdpCheckRequestResponseEvent = 
          value.copy(
        request = value.request?.let(IdpCheckRequest.ADAPTER::redact),
        response = value.response?.let(IdpCheckResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
