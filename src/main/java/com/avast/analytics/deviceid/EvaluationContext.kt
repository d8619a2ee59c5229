/*
 * Holds two optional strings under proto2 tags 1 and 2 as an immutable message, and converts it to
 * and from protobuf bytes through ADAPTER. Decoding keeps any tag other than 1 and 2 as raw bytes
 * in unknownFields. Encoding writes the two strings first and those bytes last, so unrecognized
 * data survives a round trip. Modified instances come from copy, or from newBuilder followed by
 * build, and both paths keep unknownFields.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Context about the evaluation.
 */
class EvaluationContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val reason: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EvaluationContext, EvaluationContext.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknownFields as well, so building without changes gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reason = reason
    builder.description = description
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    reason: String? = this.reason,
    description: String? = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): EvaluationContext = EvaluationContext(reason, description, unknownFields)

  /**
   * Two instances that differ only in their unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EvaluationContext) return false
    if (unknownFields != other.unknownFields) return false
    if (reason != other.reason) return false
    if (description != other.description) return false
    return true
  }

  /**
   * Cached in the base class, where 0 means not yet computed. A null string adds 0, so with only
   * reason set the hash is (unknownFields' hash times 37 plus reason's hash) times 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A null field is omitted and unknownFields is never shown, so an instance with both strings
   * null prints as EvaluationContext{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "EvaluationContext{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<EvaluationContext, Builder>() {
    @JvmField
    var reason: String? = null

    @JvmField
    var description: String? = null

    override fun build(): EvaluationContext = EvaluationContext(reason, description,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EvaluationContext> = object : ProtoAdapter<EvaluationContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      EvaluationContext::class, 
      "type.googleapis.com/com.avast.analytics.deviceid.EvaluationContext", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to match what encode writes, and a null string adds 0 bytes.
      override fun encodedSize(value: EvaluationContext): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        return size
      }

      // Unknown bytes are written after both known tags, whatever position they had in the input.
      override fun encode(writer: ProtoWriter, value: EvaluationContext) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EvaluationContext {
        var reason: String? = null
        var description: String? = null
        // A repeated tag keeps its last value, and the unknown-tag reads in the else branch become
        // the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reason = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EvaluationContext(
          reason = reason,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes; reason and description stay unchanged.
      override fun redact(value: EvaluationContext): EvaluationContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
