/*
 * Holds one immutable protobuf message of seven optional fields: three identifying strings, two
 * float timestamps, and the request and response payloads as strings. ADAPTER turns it into bytes
 * and back. encodedSize and encode walk the fields in tag order 1 to 7 and then append any unknown
 * fields, while decode fills locals per tag and builds a new instance. Builder and newBuilder give
 * a mutable path that round-trips to an equal message, and copy gives a changed instance directly.
 * Equality and hashing include the unknown fields, while toString lists only the non-null known
 * fields.
 */
package com.avast.analytics.proto.v4.events.product.url_enrichment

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
 * Each field is null when its tag was absent from the input, and unknownFields carries the bytes
 * of tags this class does not know, so they survive a decode and re-encode.
 */
class BoxResultData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val box_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val correlation_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val request_sent_at: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val response_received_at: Float? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val request_data: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val response_data: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BoxResultData, BoxResultData.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown fields, so calling build() on the result without changes
   * gives a message equal to this one.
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
   * Two messages are equal only if their unknown bytes and all seven fields match, so a message
   * decoded with extra unknown tags differs from one built with the same known fields.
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
   * Computed once and cached in the inherited hashCode field, with null fields adding 0. If the
   * full result happens to be 0 it is recomputed on every call, which gives the same value because
   * the fields cannot change.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + box_name.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + correlation_id.hashCode()
      result = result * 37 + request_sent_at.hashCode()
      result = result * 37 + response_received_at.hashCode()
      result = result * 37 + request_data.hashCode()
      result = result * 37 + response_data.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, with strings passed through sanitize and floats printed as is. A
   * message with only box_name set to a prints BoxResultData{box_name=a}, and an empty one prints
   * BoxResultData{}.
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

  /**
   * Every argument defaults to the current value, so copy(version = x) changes only version and
   * keeps the unknown fields.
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
   * Mutable counterpart used by newBuilder and by Java callers, where every field starts null,
   * meaning absent.
   */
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

    // Snapshots the current field values together with any unknown fields added to the builder.
    public override fun build(): BoxResultData = BoxResultData(box_name, version, correlation_id,
        request_sent_at, response_received_at, request_data, response_data, buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED because the message is written length-prefixed when nested in another
     * message, and the type URL names it when it is packed into an Any value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BoxResultData> = object :
        ProtoAdapter<BoxResultData>(FieldEncoding.LENGTH_DELIMITED, BoxResultData::class,
        "type.googleapis.com/BoxResultData", Syntax.PROTO_2, null) {
      // Must equal the byte count encode produces. Null fields add 0, so an empty message with no
      // unknown fields has size 0.
      public override fun encodedSize(value: BoxResultData): Int {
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

      // Writes fields in ascending tag order and skips nulls. Unknown fields go last, so their
      // original position relative to the known fields is not kept.
      public override fun encode(writer: ProtoWriter, value: BoxResultData): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.box_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.correlation_id)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.request_sent_at)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.response_received_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.response_data)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag appears more than once, the last value read wins because each occurrence
      // overwrites the local.
      public override fun decode(reader: ProtoReader): BoxResultData {
        var box_name: String? = null
        var version: String? = null
        var correlation_id: String? = null
        var request_sent_at: Float? = null
        var response_received_at: Float? = null
        var request_data: String? = null
        var response_data: String? = null
        // forEachTag returns the bytes gathered by readUnknownField, which is how unrecognised
        // tags end up in unknownFields.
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

      // Clears only the unknown fields. None of the known fields is marked for redaction, so the
      // identifiers and payloads are kept.
      public override fun redact(value: BoxResultData): BoxResultData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization stream identifier for this serializable message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
