/*
 * Message of the TestResult.product field. No caller reads or sets its fields, so it declares none:
 * its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class DUT(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DUT, DUT.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DUT) return false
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
    return result.joinToString(prefix = "DUT{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DUT = DUT(unknownFields)

  class Builder : Message.Builder<DUT, Builder>() {
    override fun build(): DUT = DUT(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DUT> = object : ProtoAdapter<DUT>(
      FieldEncoding.LENGTH_DELIMITED,
      DUT::class,
      "type.googleapis.com/com.avast.analytics.smarthome_monitoring.DUT",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DUT): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DUT) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DUT {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DUT(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DUT): DUT = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
