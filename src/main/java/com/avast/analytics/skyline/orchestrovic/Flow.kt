/*
 * Message of the Event.flow field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Flow(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Flow, Flow.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Flow) return false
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
    return result.joinToString(prefix = "Flow{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Flow = Flow(unknownFields)

  class Builder : Message.Builder<Flow, Builder>() {
    override fun build(): Flow = Flow(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Flow> = object : ProtoAdapter<Flow>(
      FieldEncoding.LENGTH_DELIMITED,
      Flow::class,
      "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.Flow",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Flow): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Flow) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Flow {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Flow(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Flow): Flow = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
