/*
 * Defines an event message that declares no fields, so its whole content is whatever unknown tags
 * it was decoded with. Decoding routes every tag into unknownFields, and encoding writes those
 * bytes back unchanged. Equality and hashing depend on those bytes alone.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class TemplateEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TemplateEvent, TemplateEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields):
      TemplateEvent = TemplateEvent(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    } else if (other !is TemplateEvent) {
      return false
    } else if (unknownFields != other.unknownFields) {
      return false
    }
    return true
  }

  /**
   * Unlike the messages with fields, the hash is not cached; it is recomputed from the unknown
   * bytes on every call.
   */
  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so this always returns TemplateEvent{} whatever bytes are
    // retained.
    return result.joinToString(prefix = "TemplateEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TemplateEvent, Builder>() {
    override fun build(): TemplateEvent {
        return TemplateEvent(buildUnknownFields())
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TemplateEvent> = object : ProtoAdapter<TemplateEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TemplateEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TemplateEvent", 
      Syntax.PROTO_2, 
      null
    ) {
    override fun encodedSize(`value`: TemplateEvent): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TemplateEvent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TemplateEvent {
        // Handing every tag to readUnknownField means no tag number is treated as unexpected; the
        // result is the raw bytes of every field seen.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TemplateEvent(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the message entirely, since the unknown bytes are its only content.
      override fun redact(`value`: TemplateEvent): TemplateEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
