/*
 * Message of the Settings.consent field. No caller reads or sets its fields, so it declares none:
 * its content is kept as read (unknown fields survive re-encoding).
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

class SettingsConsent(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettingsConsent, SettingsConsent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SettingsConsent) return false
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
    return result.joinToString(prefix = "SettingsConsent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SettingsConsent = SettingsConsent(unknownFields)

  class Builder : Message.Builder<SettingsConsent, Builder>() {
    override fun build(): SettingsConsent = SettingsConsent(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettingsConsent> = object : ProtoAdapter<SettingsConsent>(
      FieldEncoding.LENGTH_DELIMITED,
      SettingsConsent::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.SettingsConsent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SettingsConsent): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SettingsConsent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SettingsConsent {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SettingsConsent(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SettingsConsent): SettingsConsent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
