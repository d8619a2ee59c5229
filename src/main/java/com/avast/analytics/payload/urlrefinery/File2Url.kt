/*
 * Message of the RefinedUrl.info_f2u field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class File2Url(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<File2Url, File2Url.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is File2Url) return false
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
    return result.joinToString(prefix = "File2Url{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): File2Url = File2Url(unknownFields)

  class Builder : Message.Builder<File2Url, Builder>() {
    override fun build(): File2Url = File2Url(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<File2Url> = object : ProtoAdapter<File2Url>(
      FieldEncoding.LENGTH_DELIMITED,
      File2Url::class,
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.File2Url",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: File2Url): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: File2Url) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): File2Url {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return File2Url(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: File2Url): File2Url = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
