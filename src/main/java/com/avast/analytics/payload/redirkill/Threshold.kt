/*
 * Message of the RedirkillModule.thresholds field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Threshold(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Threshold, Threshold.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Threshold) return false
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
    return result.joinToString(prefix = "Threshold{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Threshold = Threshold(unknownFields)

  class Builder : Message.Builder<Threshold, Builder>() {
    override fun build(): Threshold = Threshold(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Threshold> = object : ProtoAdapter<Threshold>(
      FieldEncoding.LENGTH_DELIMITED,
      Threshold::class,
      "type.googleapis.com/com.avast.analytics.payload.redirkill.Threshold",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Threshold): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Threshold) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Threshold {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Threshold(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Threshold): Threshold = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
