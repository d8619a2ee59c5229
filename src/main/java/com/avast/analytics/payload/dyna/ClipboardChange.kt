/*
 * Holds a pair of optional text values, content_from and content_to, as a proto2 message and turns
 * it into protobuf bytes and back. The companion ADAPTER does the wire work: encode writes tag 1,
 * then tag 2, then any retained unknown bytes, and decode rebuilds an instance from tags in
 * whatever order they arrive. Instances are immutable, so changed versions come from copy or from
 * newBuilder followed by Builder.build.
 */
package com.avast.analytics.payload.dyna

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
 * A null field means the value is absent, and the adapter writes nothing for it; unknownFields
 * keeps the raw bytes of tags this class does not recognise, so decoding and then re-encoding does
 * not lose them.
 */
public class ClipboardChange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val content_from: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val content_to: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClipboardChange, ClipboardChange.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so calling build() on an untouched builder yields a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.content_from = content_from
    builder.content_to = content_to
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClipboardChange) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (content_from != other.content_from) return false
    if (content_to != other.content_to) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 is recomputed on every call. With both fields null the result
    // is the unknown-fields hash times 1369 (37 × 37).
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (content_from?.hashCode() ?: 0)
      result = result * 37 + (content_to?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with both fields null prints as ClipboardChange{}.
    if (content_from != null) result += """content_from=${sanitize(content_from)}"""
    if (content_to != null) result += """content_to=${sanitize(content_to)}"""
    return result.joinToString(prefix = "ClipboardChange{", separator = ", ", postfix = "}")
  }

  public fun copy(
    content_from: String? = this.content_from,
    content_to: String? = this.content_to,
    unknownFields: ByteString = this.unknownFields
  ): ClipboardChange = ClipboardChange(content_from, content_to, unknownFields)

  public class Builder : Message.Builder<ClipboardChange, Builder>() {
    @JvmField
    public var content_from: String? = null

    @JvmField
    public var content_to: String? = null

    public override fun build(): ClipboardChange = ClipboardChange(
      content_from = content_from,
      content_to = content_to,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClipboardChange> = object : ProtoAdapter<ClipboardChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClipboardChange::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna.ClipboardChange", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must count exactly what encode writes; a null field adds 0 bytes because no tag is
      // written for it.
      public override fun encodedSize(`value`: ClipboardChange): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.content_from) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_to)

      public override fun encode(writer: ProtoWriter, `value`: ClipboardChange): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content_from)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_to)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClipboardChange {
        var content_from: String? = null
        var content_to: String? = null
        // forEachTag reads until the message ends and returns the bytes of unrecognised tags. If a
        // tag repeats, the later assignment overwrites the earlier one, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content_from = ProtoAdapter.STRING.decode(reader)
            2 -> content_to = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClipboardChange(
          content_from = content_from,
          content_to = content_to,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept as they are; only the unknown bytes are dropped.
      public override fun redact(`value`: ClipboardChange): ClipboardChange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
