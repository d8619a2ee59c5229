/*
 * Message of the LowPrevalentDomainEvent.counters field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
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

class Counters(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Counters, Counters.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Counters) return false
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
    return result.joinToString(prefix = "Counters{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Counters = Counters(unknownFields)

  class Builder : Message.Builder<Counters, Builder>() {
    override fun build(): Counters = Counters(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Counters> = object : ProtoAdapter<Counters>(
      FieldEncoding.LENGTH_DELIMITED,
      Counters::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.Counters",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Counters): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Counters) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Counters {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Counters(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Counters): Counters = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
