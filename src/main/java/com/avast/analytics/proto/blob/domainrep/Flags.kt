/*
 * Message of the Attributes.flags, LowPrevalentDomainEvent.flags fields. No caller reads or sets
 * its fields, so it declares none: its content is kept as read (unknown fields survive re-
 * encoding).
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Flags(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Flags, Flags.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Flags) return false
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
    return result.joinToString(prefix = "Flags{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Flags = Flags(unknownFields)

  class Builder : Message.Builder<Flags, Builder>() {
    override fun build(): Flags = Flags(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Flags> = object : ProtoAdapter<Flags>(
      FieldEncoding.LENGTH_DELIMITED,
      Flags::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.Flags",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Flags): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Flags) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Flags {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Flags(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Flags): Flags = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
