/*
 * Message of the Event.file_ field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class File(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<File, File.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is File) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "File{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): File = File(unknownFields)

  class Builder : Message.Builder<File, Builder>() {
    override fun build(): File = File(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<File> = object : ProtoAdapter<File>(
      FieldEncoding.LENGTH_DELIMITED,
      File::class,
      "type.googleapis.com/com.avast.analytics.payload.edr.File",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: File): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: File) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): File {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return File(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: File): File = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
