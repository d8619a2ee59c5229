/*
 * Message of the CustomInstaller.customization field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.custom_installer

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Customization(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Customization, Customization.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Customization) return false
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
    return result.joinToString(prefix = "Customization{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Customization = Customization(unknownFields)

  class Builder : Message.Builder<Customization, Builder>() {
    override fun build(): Customization = Customization(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Customization> = object : ProtoAdapter<Customization>(
      FieldEncoding.LENGTH_DELIMITED,
      Customization::class,
      "type.googleapis.com/com.avast.analytics.payload.custom_installer.Customization",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Customization): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Customization) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Customization {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Customization(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Customization): Customization = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
