/*
 * Message of the AnenNetworkEventEnvelope.record field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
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

class AnenNetworkEventRecord(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnenNetworkEventRecord, AnenNetworkEventRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnenNetworkEventRecord) return false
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
    return result.joinToString(prefix = "AnenNetworkEventRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AnenNetworkEventRecord = AnenNetworkEventRecord(unknownFields)

  class Builder : Message.Builder<AnenNetworkEventRecord, Builder>() {
    override fun build(): AnenNetworkEventRecord = AnenNetworkEventRecord(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnenNetworkEventRecord> = object : ProtoAdapter<AnenNetworkEventRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      AnenNetworkEventRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.AnenNetworkEventRecord",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AnenNetworkEventRecord): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AnenNetworkEventRecord) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AnenNetworkEventRecord {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AnenNetworkEventRecord(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AnenNetworkEventRecord): AnenNetworkEventRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
