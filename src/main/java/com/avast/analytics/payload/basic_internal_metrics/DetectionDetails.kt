/*
 * Message of the SelectedMetadata.detection_details field. No caller reads or sets its fields, so
 * it declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class DetectionDetails(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectionDetails, DetectionDetails.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectionDetails) return false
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
    return result.joinToString(prefix = "DetectionDetails{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DetectionDetails = DetectionDetails(unknownFields)

  class Builder : Message.Builder<DetectionDetails, Builder>() {
    override fun build(): DetectionDetails = DetectionDetails(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetectionDetails> = object : ProtoAdapter<DetectionDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      DetectionDetails::class,
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.DetectionDetails",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DetectionDetails): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DetectionDetails) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DetectionDetails {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectionDetails(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DetectionDetails): DetectionDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
