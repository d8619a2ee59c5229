/*
 * Message of the MedalliaUserFeedback.form field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class MedalliaFormMeta(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MedalliaFormMeta, MedalliaFormMeta.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MedalliaFormMeta) return false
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
    return result.joinToString(prefix = "MedalliaFormMeta{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): MedalliaFormMeta = MedalliaFormMeta(unknownFields)

  class Builder : Message.Builder<MedalliaFormMeta, Builder>() {
    override fun build(): MedalliaFormMeta = MedalliaFormMeta(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MedalliaFormMeta> = object : ProtoAdapter<MedalliaFormMeta>(
      FieldEncoding.LENGTH_DELIMITED,
      MedalliaFormMeta::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MedalliaFormMeta",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: MedalliaFormMeta): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MedalliaFormMeta) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MedalliaFormMeta {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return MedalliaFormMeta(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: MedalliaFormMeta): MedalliaFormMeta = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
