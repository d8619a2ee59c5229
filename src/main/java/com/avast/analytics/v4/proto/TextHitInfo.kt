/*
 * Wraps a single repeated string field, detections, under tag 1, as an immutable protobuf message
 * with a Builder and a ProtoAdapter. Decoding gathers each tag-1 value into a mutable list that
 * the constructor turns into the stored list. Encoding writes each element back under its own tag
 * 1. Unrecognised tags travel in unknownFields, so they survive a round trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class TextHitInfo(
  detections: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TextHitInfo, TextHitInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val detections: List<String> = immutableCopyOf("detections", detections)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detections = detections
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TextHitInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (detections != other.detections) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A list's hash depends on element order, and list equality is order-sensitive, so the same
      // detections in another order make a different message.
      result = result * 37 + detections.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no detections prints TextHitInfo{}.
    if (detections.isNotEmpty()) result += """detections=${sanitize(detections)}"""
    return result.joinToString(prefix = "TextHitInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    detections: List<String> = this.detections,
    unknownFields: ByteString = this.unknownFields,
  ): TextHitInfo = TextHitInfo(detections, unknownFields)

  public class Builder : Message.Builder<TextHitInfo, Builder>() {
    @JvmField
    public var detections: List<String> = emptyList()

    public override fun build(): TextHitInfo = TextHitInfo(
      detections = detections,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TextHitInfo> = object : ProtoAdapter<TextHitInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      TextHitInfo::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TextHitInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: TextHitInfo): Int {
        var size = value.unknownFields.size
        // Each element is sized as its own tag-1 entry. For example, two ASCII detections of 3 and
        // 5 characters take (1+1+3) + (1+1+5) = 12 bytes, plus any unknown fields.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.detections)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TextHitInfo) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.detections)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TextHitInfo {
        val detections = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 entry appends one element, so the input order becomes the list order and
            // duplicates are kept.
            1 -> detections.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TextHitInfo(
          detections = detections,
          unknownFields = unknownFields
        )
      }

      // The strings are left untouched; only the unknown fields are cleared.
      public override fun redact(`value`: TextHitInfo): TextHitInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
