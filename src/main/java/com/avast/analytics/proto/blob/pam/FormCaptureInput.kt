/*
 * Message of the FormCapture.inputs field. No caller reads or sets its fields, so it declares none:
 * its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class FormCaptureInput(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FormCaptureInput, FormCaptureInput.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormCaptureInput) return false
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
    return result.joinToString(prefix = "FormCaptureInput{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): FormCaptureInput = FormCaptureInput(unknownFields)

  class Builder : Message.Builder<FormCaptureInput, Builder>() {
    override fun build(): FormCaptureInput = FormCaptureInput(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FormCaptureInput> = object : ProtoAdapter<FormCaptureInput>(
      FieldEncoding.LENGTH_DELIMITED,
      FormCaptureInput::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.FormCaptureInput",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FormCaptureInput): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FormCaptureInput) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FormCaptureInput {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return FormCaptureInput(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: FormCaptureInput): FormCaptureInput = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
