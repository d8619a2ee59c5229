/*
 * Message of the FileDetail.path field. No caller reads or sets its fields, so it declares none:
 * its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.idp.submit.metadata

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class NormalizedFilePath(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NormalizedFilePath, NormalizedFilePath.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NormalizedFilePath) return false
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
    return result.joinToString(prefix = "NormalizedFilePath{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): NormalizedFilePath = NormalizedFilePath(unknownFields)

  class Builder : Message.Builder<NormalizedFilePath, Builder>() {
    override fun build(): NormalizedFilePath = NormalizedFilePath(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NormalizedFilePath> = object : ProtoAdapter<NormalizedFilePath>(
      FieldEncoding.LENGTH_DELIMITED,
      NormalizedFilePath::class,
      "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.NormalizedFilePath",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: NormalizedFilePath): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NormalizedFilePath) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NormalizedFilePath {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NormalizedFilePath(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: NormalizedFilePath): NormalizedFilePath = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
