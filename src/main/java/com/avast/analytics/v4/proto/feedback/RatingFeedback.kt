/*
 * Models a proto2 feedback record: an unsigned score, free-text feedback, and origin, name and
 * session_id strings, all nullable so an unset field is distinct from 0 or empty. Instances come
 * from the constructor, copy or the mutable Builder, whose camelCase fields map onto the
 * snake_case properties in build(). The companion ADAPTER serialises instances and parses them
 * back, keeping unrecognised tags as raw unknownFields so they survive a decode and re-encode.
 * equals and hashCode cover both the known fields and those bytes, and redact strips only the
 * bytes.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

public class RatingFeedback(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val score: Int? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val text_feedback: String? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val origin: String? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val name: String? = null,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val session_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatingFeedback, RatingFeedback.Builder>(ADAPTER, unknownFields) {
  /**
   * Every known field and the unknown bytes are copied into a fresh Builder, so edits made through
   * the builder never touch this read-only message.
   */
  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.score = score
    builder.textFeedback = text_feedback
    builder.origin = origin
    builder.name = name
    builder.sessionId = session_id
    builder.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingFeedback) return false
    // Equality includes the unrecognised bytes, so two messages with the same five fields can
    // still differ.
    if (unknownFields != other.unknownFields) return false
    if (score != other.score) return false
    if (text_feedback != other.text_feedback) return false
    if (origin != other.origin) return false
    if (name != other.name) return false
    if (session_id != other.session_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. Because all five
    // values and the unknown bytes are read-only, the cached result never goes stale.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (score?.hashCode() ?: 0)
      result = result * 37 + (text_feedback?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (score != null) result += """score=$score"""
    // Only non-null fields are listed, and each string is passed through Internal.sanitize before
    // joining, while score prints as a plain number.
    if (text_feedback != null) result += """text_feedback=${sanitize(text_feedback)}"""
    if (origin != null) result += """origin=${sanitize(origin)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    return result.joinToString(prefix = "RatingFeedback{", separator = ", ", postfix = "}")
  }

  /**
   * Each default is this message's own value, so copy(score = 5) replaces only the score and keeps
   * the four strings and the unknown bytes.
   */
  public fun copy(
    score: Int? = this.score,
    text_feedback: String? = this.text_feedback,
    origin: String? = this.origin,
    name: String? = this.name,
    session_id: String? = this.session_id,
    unknownFields: ByteString = this.unknownFields,
  ): RatingFeedback = RatingFeedback(score, text_feedback, origin, name, session_id, unknownFields)

  public class Builder : Message.Builder<RatingFeedback, Builder>() {
    @JvmField
    public var score: Int? = null

    @JvmField
    public var textFeedback: String? = null

    @JvmField
    public var origin: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var sessionId: String? = null

    // buildUnknownFields() gathers whatever was added through addUnknownFields, which is how the
    // bytes copied in newBuilder() reach the rebuilt message.
    override fun build(): RatingFeedback = RatingFeedback(
        score = score,
        text_feedback = textFeedback,
        origin = origin,
        name = name,
        session_id = sessionId,
        unknownFields = buildUnknownFields()
    )

    // Chaining setters exist only for name, score and textFeedback; origin and sessionId are set
    // by assigning the public fields directly.
    public fun setName(name: String?): Builder = apply {
      this.name = name
    }

    public fun setScore(score: Int?): Builder = apply {
      this.score = score
    }

    public fun setTextFeedback(textFeedback: String?): Builder = apply {
      this.textFeedback = textFeedback
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RatingFeedback> = object : ProtoAdapter<RatingFeedback>(
      FieldEncoding.LENGTH_DELIMITED,
      RatingFeedback::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.RatingFeedback",
      Syntax.PROTO_2,
      null
    ) {
      // Score uses UINT32, so a negative Int is sized as its unsigned 32-bit form: -1 takes 5
      // value bytes plus 1 tag byte, where INT32 would take 10. Each entry must match encode
      // exactly, since the total becomes the length prefix when the message is nested.
      public override fun encodedSize(value: RatingFeedback): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.score)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_feedback)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.origin)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.session_id)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, value: RatingFeedback) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.score)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_feedback)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.origin)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.session_id)
        // Unknown bytes go after the known fields, which are written in tag order 1 to 5, whatever
        // order they arrived in.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): RatingFeedback {
        var score: Int? = null
        var text_feedback: String? = null
        var origin: String? = null
        var name: String? = null
        var session_id: String? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 ends this message. Any of the five tags that never appears leaves its
          // local null, and the constructor keeps it null.
          if (tag == -1) break
          when (tag) {
            // A wire value above Int.MAX_VALUE, such as 3000000000, lands here as a negative Int,
            // because the same 32 bits are read as signed.
            1 -> score = ProtoAdapter.UINT32.decode(reader)
            2 -> text_feedback = ProtoAdapter.STRING.decode(reader)
            3 -> origin = ProtoAdapter.STRING.decode(reader)
            4 -> name = ProtoAdapter.STRING.decode(reader)
            5 -> session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return RatingFeedback(
          score = score,
          text_feedback = text_feedback,
          origin = origin,
          name = name,
          session_id = session_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so score, the feedback text and the three strings are
      // kept and only the unrecognised bytes are cleared.
      public override fun redact(value: RatingFeedback): RatingFeedback = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
