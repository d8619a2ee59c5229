/*
 * Message of the RefinedUrl.vps field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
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

class VPS(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VPS, VPS.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VPS) return false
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
    return result.joinToString(prefix = "VPS{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): VPS = VPS(unknownFields)

  class Builder : Message.Builder<VPS, Builder>() {
    override fun build(): VPS = VPS(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VPS> = object : ProtoAdapter<VPS>(
      FieldEncoding.LENGTH_DELIMITED,
      VPS::class,
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.VPS",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: VPS): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VPS) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VPS {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return VPS(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: VPS): VPS = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
