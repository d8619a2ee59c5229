/*
 * Message of the BreachGuardDwmRecord.breach_guard_dwm field. No caller reads or sets its fields,
 * so it declares none: its content is kept as read (unknown fields survive re-encoding).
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

class BreachGuardDwm(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BreachGuardDwm, BreachGuardDwm.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachGuardDwm) return false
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
    return result.joinToString(prefix = "BreachGuardDwm{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BreachGuardDwm = BreachGuardDwm(unknownFields)

  class Builder : Message.Builder<BreachGuardDwm, Builder>() {
    override fun build(): BreachGuardDwm = BreachGuardDwm(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BreachGuardDwm> = object : ProtoAdapter<BreachGuardDwm>(
      FieldEncoding.LENGTH_DELIMITED,
      BreachGuardDwm::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachGuardDwm",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: BreachGuardDwm): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BreachGuardDwm) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BreachGuardDwm {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachGuardDwm(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: BreachGuardDwm): BreachGuardDwm = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
