/*
 * Message of the HnsScanEvent.connectivity field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class HnsConnectivity(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsConnectivity, HnsConnectivity.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsConnectivity) return false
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
    return result.joinToString(prefix = "HnsConnectivity{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsConnectivity = HnsConnectivity(unknownFields)

  class Builder : Message.Builder<HnsConnectivity, Builder>() {
    override fun build(): HnsConnectivity = HnsConnectivity(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsConnectivity> = object : ProtoAdapter<HnsConnectivity>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsConnectivity::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsConnectivity",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsConnectivity): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsConnectivity) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsConnectivity {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsConnectivity(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsConnectivity): HnsConnectivity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
