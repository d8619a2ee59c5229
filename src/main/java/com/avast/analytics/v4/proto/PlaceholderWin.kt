/*
 * Defines a proto2 message with no declared fields, so everything it decodes is kept as
 * unknownFields and written back unchanged on encode. Equality, hashing, copy and the builder all
 * work only on those raw bytes, and redact turns any instance into an empty one.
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

class PlaceholderWin(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PlaceholderWin, PlaceholderWin.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(unknownFields: ByteString = this.unknownFields): PlaceholderWin =
      PlaceholderWin(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaceholderWin) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with declared fields, the hash is not cached and is simply the hash of the
   * unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is always empty, so the result is always PlaceholderWin{}, even when unknown bytes
   * are present.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "PlaceholderWin{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PlaceholderWin, Builder>() {
    override fun build(): PlaceholderWin = PlaceholderWin(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PlaceholderWin> = object : ProtoAdapter<PlaceholderWin>(
      FieldEncoding.LENGTH_DELIMITED, 
      PlaceholderWin::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PlaceholderWin", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is just the retained byte count, so a message with no unknown bytes encodes to
      // zero bytes.
      override fun encodedSize(value: PlaceholderWin): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: PlaceholderWin) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PlaceholderWin {
        // Every tag is passed to readUnknownField, so the whole body is kept byte for byte.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return PlaceholderWin(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves no content, so the redacted message encodes as empty.
      override fun redact(value: PlaceholderWin): PlaceholderWin = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
