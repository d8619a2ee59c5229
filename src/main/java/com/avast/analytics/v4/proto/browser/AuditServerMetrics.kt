/*
 * Holds five optional integer figures about response times and request counts as an immutable
 * proto2 message, and turns it into protobuf bytes and back. To change values, either call copy,
 * or call newBuilder, set Builder fields and then call build. Both paths carry unknownFields
 * along, so tags this code does not know survive a round trip. The companion ADAPTER does the byte
 * work: encodedSize and encode must cover the same fields with the same tags. decode reads tags
 * until the message ends, routing tags 1 to 5 into fields and every other tag into unknownFields.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means the field is absent from the encoded bytes, not zero.
 */
public class AuditServerMetrics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  public val average_response_time_milliseconds: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  public val total_requests: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  public val total_request_failures: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  public val max_response_time_milliseconds: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  public val min_response_time_milliseconds: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuditServerMetrics, AuditServerMetrics.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
   * without changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.average_response_time_milliseconds = average_response_time_milliseconds
    builder.total_requests = total_requests
    builder.total_request_failures = total_request_failures
    builder.max_response_time_milliseconds = max_response_time_milliseconds
    builder.min_response_time_milliseconds = min_response_time_milliseconds
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same five values but different
   * unrecognised fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditServerMetrics) return false
    if (unknownFields != other.unknownFields) return false
    if (average_response_time_milliseconds != other.average_response_time_milliseconds) return false
    if (total_requests != other.total_requests) return false
    if (total_request_failures != other.total_request_failures) return false
    if (max_response_time_milliseconds != other.max_response_time_milliseconds) return false
    if (min_response_time_milliseconds != other.min_response_time_milliseconds) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed, so a message whose hash
   * really works out to 0 is recomputed on every call. Each step multiplies the running result by
   * 37 and adds the field's hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + average_response_time_milliseconds.hashCode()
      result = result * 37 + total_requests.hashCode()
      result = result * 37 + total_request_failures.hashCode()
      result = result * 37 + max_response_time_milliseconds.hashCode()
      result = result * 37 + min_response_time_milliseconds.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknown fields are never printed; a message with just
   * total_requests set to 10 prints as AuditServerMetrics{total_requests=10}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (average_response_time_milliseconds != null) result += """average_response_time_milliseconds=$average_response_time_milliseconds"""
    if (total_requests != null) result += """total_requests=$total_requests"""
    if (total_request_failures != null) result += """total_request_failures=$total_request_failures"""
    if (max_response_time_milliseconds != null) result += """max_response_time_milliseconds=$max_response_time_milliseconds"""
    if (min_response_time_milliseconds != null) result += """min_response_time_milliseconds=$min_response_time_milliseconds"""
    return result.joinToString(prefix = "AuditServerMetrics{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(total_requests = 5) changes one field and
   * keeps the rest, unknownFields included.
   */
  public fun copy(
    average_response_time_milliseconds: Int? = this.average_response_time_milliseconds,
    total_requests: Int? = this.total_requests,
    total_request_failures: Int? = this.total_request_failures,
    max_response_time_milliseconds: Int? = this.max_response_time_milliseconds,
    min_response_time_milliseconds: Int? = this.min_response_time_milliseconds,
    unknownFields: ByteString = this.unknownFields,
  ): AuditServerMetrics = AuditServerMetrics(average_response_time_milliseconds, total_requests,
      total_request_failures, max_response_time_milliseconds, min_response_time_milliseconds,
      unknownFields)

  /**
   * Mutable counterpart for assembling a message field by field; build performs no checks, since
   * every field may stay null.
   */
  public class Builder : Message.Builder<AuditServerMetrics, Builder>() {
    @JvmField
    public var average_response_time_milliseconds: Int? = null

    @JvmField
    public var total_requests: Int? = null

    @JvmField
    public var total_request_failures: Int? = null

    @JvmField
    public var max_response_time_milliseconds: Int? = null

    @JvmField
    public var min_response_time_milliseconds: Int? = null

    // buildUnknownFields hands over whatever was added through addUnknownFields, such as the bytes
    // that newBuilder copies in.
    public override fun build(): AuditServerMetrics = AuditServerMetrics(
      average_response_time_milliseconds = average_response_time_milliseconds,
      total_requests = total_requests,
      total_request_failures = total_request_failures,
      max_response_time_milliseconds = max_response_time_milliseconds,
      min_response_time_milliseconds = min_response_time_milliseconds,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Declares the message as length-delimited proto2 under its type URL.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AuditServerMetrics> = object :
        ProtoAdapter<AuditServerMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuditServerMetrics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.AuditServerMetrics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because the result is used as the length prefix. A
      // null field adds 0, so a message with only tag 2 set to 10 needs one tag byte plus one
      // varint byte, 2 in total, plus any unknown bytes.
      public override fun encodedSize(`value`: AuditServerMetrics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.average_response_time_milliseconds)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_requests)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_request_failures)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.max_response_time_milliseconds)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.min_response_time_milliseconds)
        return size
      }

      // Null fields are skipped, known fields are written in tag order 1 to 5, and the kept
      // unknown bytes come last. A re-encoded message may therefore order its fields differently
      // from the bytes it was decoded from.
      public override fun encode(writer: ProtoWriter, `value`: AuditServerMetrics): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.average_response_time_milliseconds)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_requests)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_request_failures)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.max_response_time_milliseconds)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.min_response_time_milliseconds)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AuditServerMetrics {
        var average_response_time_milliseconds: Int? = null
        var total_requests: Int? = null
        var total_request_failures: Int? = null
        var max_response_time_milliseconds: Int? = null
        var min_response_time_milliseconds: Int? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop; nextTag returns -1 at the end of this message.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // If a tag appears twice, the later value overwrites the earlier one; any other tag is
          // consumed by readUnknownField and kept for unknownFields.
          when (tag) {
            1 -> average_response_time_milliseconds = ProtoAdapter.INT32.decode(reader)
            2 -> total_requests = ProtoAdapter.INT32.decode(reader)
            3 -> total_request_failures = ProtoAdapter.INT32.decode(reader)
            4 -> max_response_time_milliseconds = ProtoAdapter.INT32.decode(reader)
            5 -> min_response_time_milliseconds = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return AuditServerMetrics(
          average_response_time_milliseconds = average_response_time_milliseconds,
          total_requests = total_requests,
          total_request_failures = total_request_failures,
          max_response_time_milliseconds = max_response_time_milliseconds,
          min_response_time_milliseconds = min_response_time_milliseconds,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five known values stay, since no field here is
      // marked redacted.
      public override fun redact(`value`: AuditServerMetrics): AuditServerMetrics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
