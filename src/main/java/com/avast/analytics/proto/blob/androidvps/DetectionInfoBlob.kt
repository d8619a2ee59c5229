/*
 * Message of the SuppressedDetectionInfoBlob.detection field. No caller reads or sets its fields,
 * so it declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.androidvps

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class DetectionInfoBlob(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectionInfoBlob, DetectionInfoBlob.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectionInfoBlob) return false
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
    return result.joinToString(prefix = "DetectionInfoBlob{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DetectionInfoBlob = DetectionInfoBlob(unknownFields)

  class Builder : Message.Builder<DetectionInfoBlob, Builder>() {
    override fun build(): DetectionInfoBlob = DetectionInfoBlob(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetectionInfoBlob> = object : ProtoAdapter<DetectionInfoBlob>(
      FieldEncoding.LENGTH_DELIMITED,
      DetectionInfoBlob::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.androidvps.DetectionInfoBlob",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DetectionInfoBlob): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DetectionInfoBlob) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DetectionInfoBlob {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectionInfoBlob(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DetectionInfoBlob): DetectionInfoBlob = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
