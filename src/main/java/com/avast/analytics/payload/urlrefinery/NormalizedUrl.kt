/*
 * Message of the RefinedUrl.normalized_url field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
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

class NormalizedUrl(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NormalizedUrl, NormalizedUrl.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NormalizedUrl) return false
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
    return result.joinToString(prefix = "NormalizedUrl{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): NormalizedUrl = NormalizedUrl(unknownFields)

  class Builder : Message.Builder<NormalizedUrl, Builder>() {
    override fun build(): NormalizedUrl = NormalizedUrl(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NormalizedUrl> = object : ProtoAdapter<NormalizedUrl>(
      FieldEncoding.LENGTH_DELIMITED,
      NormalizedUrl::class,
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.NormalizedUrl",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: NormalizedUrl): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NormalizedUrl) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NormalizedUrl {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NormalizedUrl(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: NormalizedUrl): NormalizedUrl = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
