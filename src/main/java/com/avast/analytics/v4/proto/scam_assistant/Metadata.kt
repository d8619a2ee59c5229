/*
 * Defines an immutable protobuf message of four optional text fields (tags 1 to 4) with a mutable
 * Builder and a shared ProtoAdapter that sizes, writes and reads the wire form. Callers either
 * construct the class directly or fill a Builder and call build(). Encoding goes through ADAPTER,
 * which must compute the same size that encode then writes. Decoding rebuilds an instance and
 * keeps any unrecognised tags as raw bytes, so the message can be re-encoded without losing data
 * it did not understand.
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
 * A null field means the tag is absent: it is neither written nor counted in the size.
 * unknownFields holds the raw bytes of tags this class does not recognise.
 */
class Metadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val trace_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val language: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown bytes, so calling build() on the result gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sessionId = session_id
    builder.userId = user_id
    builder.traceId = trace_id
    builder.language = language
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metadata) return false
    // Raw unknown bytes take part in equality, so two messages with the same four strings but
    // different preserved extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (user_id != other.user_id) return false
    if (trace_id != other.trace_id) return false
    if (language != other.language) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class. A value of 0 means it has not been computed yet, so a
    // hash that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + (trace_id?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only language set prints as
   * "Metadata{language=...}". String values go through Internal.sanitize before they are joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (trace_id != null) result += """trace_id=${sanitize(trace_id)}"""
    if (language != null) result += """language=${sanitize(language)}"""
    return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    session_id: String? = this.session_id,
    user_id: String? = this.user_id,
    trace_id: String? = this.trace_id,
    language: String? = this.language,
    unknownFields: ByteString = this.unknownFields
  ): Metadata = Metadata(session_id, user_id, trace_id, language, unknownFields)

  /**
   * The Builder's field names are camelCase and map one-to-one onto the message's snake_case
   * properties.
   */
  class Builder : Message.Builder<Metadata, Builder>() {
    @JvmField
    var sessionId: String? = null

    @JvmField
    var userId: String? = null

    @JvmField
    var traceId: String? = null

    @JvmField
    var language: String? = null

    // buildUnknownFields() returns whatever bytes were added through addUnknownFields, for example
    // the bytes copied in by newBuilder().
    override fun build(): Metadata {
      return Metadata(
        session_id = sessionId,
        user_id = userId,
        trace_id = traceId,
        language = language,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      Metadata::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.Metadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each string costs one key byte, a varint length and its UTF-8 bytes. For example,
      // session_id "abc" adds 1 + 1 + 3 = 5. Null fields add nothing.
      override fun encodedSize(value: Metadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.trace_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.language)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes come last. The
      // bytes written must match encodedSize exactly.
      override fun encode(writer: ProtoWriter, value: Metadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trace_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.language)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Metadata {
        var sessionId: String? = null
        var userId: String? = null
        var traceId: String? = null
        var language: String? = null
        // If a tag appears more than once, the later value overwrites the earlier one. Tags other
        // than 1 to 4 are read and collected into the returned unknown bytes instead of being
        // dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sessionId = ProtoAdapter.STRING.decode(reader)
            2 -> userId = ProtoAdapter.STRING.decode(reader)
            3 -> traceId = ProtoAdapter.STRING.decode(reader)
            4 -> language = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Metadata(
          session_id = sessionId,
          user_id = userId,
          trace_id = traceId,
          language = language,
          unknownFields = unknownFields
        )
      }

      // None of the four strings is removed, so redaction only discards the unknown bytes.
      override fun redact(value: Metadata): Metadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
