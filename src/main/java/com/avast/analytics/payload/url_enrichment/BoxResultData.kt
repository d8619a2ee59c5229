/*
 * Holds seven optional proto2 fields, five strings and two floats, as an immutable Wire message. A
 * mutable Builder constructs it, and the companion ADAPTER converts between instances and the
 * protobuf wire format. Decoding reads tags into locals and then calls the constructor, while
 * encoding and size calculation walk tags 1 to 7 in order and append the preserved unknown bytes.
 * newBuilder, copy and build all carry unknownFields along, so unrecognised tags survive a
 * decode-modify-encode round trip.
 */
package com.avast.analytics.payload.url_enrichment

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import com.squareup.wire.internal.sanitize
import okio.ByteString

public class BoxResultData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val box_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val correlation_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  public val request_sent_at: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  public val response_received_at: Float? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val request_data: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val response_data: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BoxResultData, BoxResultData.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the unknown bytes into a fresh Builder, so later changes to the builder
   * never touch this instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.box_name = box_name
    builder.version = version
    builder.correlation_id = correlation_id
    builder.request_sent_at = request_sent_at
    builder.response_received_at = response_received_at
    builder.request_data = request_data
    builder.response_data = response_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Named arguments default to the current values, so copy(version = "2") changes only that field
   * and keeps every other value and the unknown bytes.
   */
  public fun copy(
    box_name: String? = this.box_name,
    version: String? = this.version,
    correlation_id: String? = this.correlation_id,
    request_sent_at: Float? = this.request_sent_at,
    response_received_at: Float? = this.response_received_at,
    request_data: String? = this.request_data,
    response_data: String? = this.response_data,
    unknownFields: ByteString = this.unknownFields,
  ): BoxResultData = BoxResultData(box_name, version, correlation_id, request_sent_at,
      response_received_at, request_data, response_data, unknownFields)

  /**
   * Unknown bytes are compared first, so two messages with identical known fields but different
   * preserved tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BoxResultData) return false
    if (unknownFields != other.unknownFields) return false
    if (box_name != other.box_name) return false
    if (version != other.version) return false
    if (correlation_id != other.correlation_id) return false
    if (request_sent_at != other.request_sent_at) return false
    if (response_received_at != other.response_received_at) return false
    if (request_data != other.request_data) return false
    if (response_data != other.response_data) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that truly comes out as 0 is recomputed on every call. Each step multiplies by 37 and
   * adds one field's hash, with null counting as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (box_name?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (correlation_id?.hashCode() ?: 0)
      result = result * 37 + (request_sent_at?.hashCode() ?: 0)
      result = result * 37 + (response_received_at?.hashCode() ?: 0)
      result = result * 37 + (request_data?.hashCode() ?: 0)
      result = result * 37 + (response_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, so an empty message prints BoxResultData{}. Strings pass through
   * Internal.sanitize, the two floats print as Kotlin renders them, and unknown bytes are never
   * shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (box_name != null) result += """box_name=${sanitize(box_name)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (correlation_id != null) result += """correlation_id=${sanitize(correlation_id)}"""
    if (request_sent_at != null) result += """request_sent_at=$request_sent_at"""
    if (response_received_at != null) result += """response_received_at=$response_received_at"""
    if (request_data != null) result += """request_data=${sanitize(request_data)}"""
    if (response_data != null) result += """response_data=${sanitize(response_data)}"""
    return result.joinToString(prefix = "BoxResultData{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BoxResultData, Builder>() {
    @JvmField
    public var box_name: String? = null

    @JvmField
    public var version: String? = null

    @JvmField
    public var correlation_id: String? = null

    @JvmField
    public var request_sent_at: Float? = null

    @JvmField
    public var response_received_at: Float? = null

    @JvmField
    public var request_data: String? = null

    @JvmField
    public var response_data: String? = null

    /**
     * Snapshots the current field values and any unknown bytes added to the builder into a new
     * immutable message.
     */
    public override fun build(): BoxResultData = BoxResultData(
      box_name = box_name,
      version = version,
      correlation_id = correlation_id,
      request_sent_at = request_sent_at,
      response_received_at = response_received_at,
      request_data = request_data,
      response_data = response_data,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * This singleton is passed to the Message superclass and handles all encoding and decoding.
     * The type URL identifies the message when it is packed inside a protobuf Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BoxResultData> = object : ProtoAdapter<BoxResultData>(
      FieldEncoding.LENGTH_DELIMITED, 
      BoxResultData::class, 
      "type.googleapis.com/com.avast.analytics.payload.url_enrichment.BoxResultData", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. A null field adds 0. A float adds 5 bytes: 1 tag
      // byte plus a fixed 4-byte value. A string adds a tag byte, a varint length and its UTF-8
      // bytes, so version = "1.0" adds 1 + 1 + 3 = 5.
      public override fun encodedSize(`value`: BoxResultData): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.box_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.correlation_id)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.request_sent_at)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.response_received_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.request_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.response_data)
        return size
      }

      // Writes tags in ascending order and skips null fields, then appends the unknown bytes
      // unchanged so they are re-emitted after the known ones.
      public override fun encode(writer: ProtoWriter, `value`: BoxResultData) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.box_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.correlation_id)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.request_sent_at)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.response_received_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.response_data)
        writer.writeBytes(value.unknownFields)
      }

      // Fields absent from the input stay null, and if a tag appears more than once the last
      // occurrence overwrites the earlier ones.
      public override fun decode(reader: ProtoReader): BoxResultData {
        var box_name: String? = null
        var version: String? = null
        var correlation_id: String? = null
        var request_sent_at: Float? = null
        var response_received_at: Float? = null
        var request_data: String? = null
        var response_data: String? = null
        // forEachTag loops until the message ends and returns the raw bytes of every tag passed to
        // readUnknownField. Those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> box_name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> correlation_id = ProtoAdapter.STRING.decode(reader)
            4 -> request_sent_at = ProtoAdapter.FLOAT.decode(reader)
            5 -> response_received_at = ProtoAdapter.FLOAT.decode(reader)
            6 -> request_data = ProtoAdapter.STRING.decode(reader)
            7 -> response_data = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BoxResultData(
          box_name = box_name,
          version = version,
          correlation_id = correlation_id,
          request_sent_at = request_sent_at,
          response_received_at = response_received_at,
          request_data = request_data,
          response_data = response_data,
          unknownFields = unknownFields
        )
      }

      // No field carries a redaction marker, so redaction keeps every value and only drops the
      // unknown bytes.
      public override fun redact(`value`: BoxResultData): BoxResultData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
