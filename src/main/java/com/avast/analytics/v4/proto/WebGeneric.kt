/*
 * Defines a protobuf message with no declared fields, so whatever it decodes is kept only as raw
 * unknown bytes and written back unchanged. The Builder, copy and ADAPTER only pass those bytes
 * along, and redact empties them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

public class WebGeneric(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebGeneric, WebGeneric.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): WebGeneric =
      WebGeneric(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebGeneric) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike a message with fields, this hash is not cached and is recomputed from the unknown bytes
   * on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints WebGeneric{}, because there are no fields to list, even when unknown bytes are
   * present.
   */
  public override fun toString(): String = "WebGeneric{}"

  public class Builder : Message.Builder<WebGeneric, Builder>() {
    public override fun build(): WebGeneric = WebGeneric(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebGeneric> = object : ProtoAdapter<WebGeneric>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebGeneric::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebGeneric", 
      Syntax.PROTO_2, 
      null
    ) {
      // Encoding writes only the stored bytes, so the encoded size equals unknownFields.size.
      public override fun encodedSize(`value`: WebGeneric): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebGeneric) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebGeneric {
        // Every tag goes to readUnknownField, so the whole body is collected into unknownFields,
        // and an empty input gives an empty message.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return WebGeneric(
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: WebGeneric): WebGeneric = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
