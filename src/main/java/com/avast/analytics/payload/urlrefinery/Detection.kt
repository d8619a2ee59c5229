/*
 * Message of the ODP.child_detections, ODP.detections, RefinedUrl.detections fields. No caller
 * reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Detection(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Detection, Detection.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Detection) return false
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
    return result.joinToString(prefix = "Detection{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Detection = Detection(unknownFields)

  class Builder : Message.Builder<Detection, Builder>() {
    override fun build(): Detection = Detection(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Detection> = object : ProtoAdapter<Detection>(
      FieldEncoding.LENGTH_DELIMITED,
      Detection::class,
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Detection",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Detection): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Detection) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Detection {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Detection(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Detection): Detection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
