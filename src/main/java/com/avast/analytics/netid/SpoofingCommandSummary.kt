/*
 * Message of the LastStateEvent.spoofing_command_summary field. No caller reads or sets its fields,
 * so it declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class SpoofingCommandSummary(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpoofingCommandSummary, SpoofingCommandSummary.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpoofingCommandSummary) return false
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
    return result.joinToString(prefix = "SpoofingCommandSummary{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SpoofingCommandSummary = SpoofingCommandSummary(unknownFields)

  class Builder : Message.Builder<SpoofingCommandSummary, Builder>() {
    override fun build(): SpoofingCommandSummary = SpoofingCommandSummary(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpoofingCommandSummary> = object : ProtoAdapter<SpoofingCommandSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      SpoofingCommandSummary::class,
      "type.googleapis.com/com.avast.analytics.netid.SpoofingCommandSummary",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SpoofingCommandSummary): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpoofingCommandSummary) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SpoofingCommandSummary {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SpoofingCommandSummary(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SpoofingCommandSummary): SpoofingCommandSummary = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
