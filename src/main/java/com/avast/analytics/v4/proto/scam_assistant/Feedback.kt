/*
 * Defines an immutable proto2 message that pairs an optional trace_id and type string with an
 * optional nested Error under tag 100. Its ADAPTER hands the nested field to Error.ADAPTER for
 * size, encode, decode and redact, so Error's wire form carries straight into Feedback. The
 * Builder names the trace field traceId while the message uses trace_id, and newBuilder, build and
 * decode translate between the two.
 */
package com.avast.analytics.v4.proto.scam_assistant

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
 * error sits at tag 100, leaving a gap after tag 2; its key (100 shifted left by 3, plus wire type
 * 2, giving 802) needs two varint bytes instead of one.
 */
public class Feedback(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val trace_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val type: String? = null,
  @field:WireField(
    tag = 100,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.Error#ADAPTER",
  )
  @JvmField
  public val error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Feedback, Feedback.Builder>(ADAPTER, unknownFields) {
  /**
   * The nested Error object is passed as the same instance, not copied; its fields are read-only.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.traceId = trace_id
    builder.type = type
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    trace_id: String? = this.trace_id,
    type: String? = this.type,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): Feedback = Feedback(trace_id, type, error, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Feedback) return false
    if (unknownFields != other.unknownFields) return false
    if (trace_id != other.trace_id) return false
    if (type != other.type) return false
    // The nested Error is compared with its own equals, which also compares its unknown bytes.
    if (error != other.error) return false
    return true
  }

  public override fun hashCode(): Int {
    // Uses the base class's cached hashCode, where 0 means not yet computed; error.hashCode()
    // gives Error's own cached hash, or 0 when error is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trace_id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + error.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (trace_id != null) result += """trace_id=${sanitize(trace_id)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    // The nested error is printed through Error.toString rather than sanitize, giving output such
    // as Feedback{type=x, error=Error{code=y}}.
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "Feedback{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Feedback, Builder>() {
    @JvmField
    public var traceId: String? = null

    @JvmField
    public var type: String? = null

    @JvmField
    public var error: Error? = null

    public override fun build(): Feedback = Feedback(
      trace_id = traceId,
      type = type,
      error = error,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Feedback> = object : ProtoAdapter<Feedback>(
      FieldEncoding.LENGTH_DELIMITED, 
      Feedback::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.Feedback", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Feedback): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trace_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        // Counts the 2-byte key, a length prefix and the nested body; a null error adds 0.
        size += Error.ADAPTER.encodedSizeWithTag(100, value.error)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Feedback) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trace_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        Error.ADAPTER.encodeWithTag(writer, 100, value.error)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Feedback {
        var traceId: String? = null
        var type: String? = null
        var error: Error? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> traceId = ProtoAdapter.STRING.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            // Decodes the nested message from its length-delimited bytes; a repeated tag 100
            // replaces the earlier Error instead of combining the two.
            100 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Feedback(
          trace_id = traceId,
          type = type,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: the nested Error goes through its own adapter's redact, and both
      // levels lose their unknown bytes.
      public override fun redact(`value`: Feedback): Feedback = value.copy(
        error = value.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
