/*
 * Message of the ApkTouch.apk_metadata field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.apkrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class ApkMetadata(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkMetadata, ApkMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkMetadata) return false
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
    return result.joinToString(prefix = "ApkMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ApkMetadata = ApkMetadata(unknownFields)

  class Builder : Message.Builder<ApkMetadata, Builder>() {
    override fun build(): ApkMetadata = ApkMetadata(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApkMetadata> = object : ProtoAdapter<ApkMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      ApkMetadata::class,
      "type.googleapis.com/com.avast.analytics.payload.apkrep.ApkMetadata",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ApkMetadata): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApkMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApkMetadata {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkMetadata(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ApkMetadata): ApkMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
