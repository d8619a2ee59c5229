/*
 * Message of the IPMPerfStatsEnvelope.record field. No caller reads or sets its fields, so it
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

class IPMPerfStatsRecord(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IPMPerfStatsRecord, IPMPerfStatsRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IPMPerfStatsRecord) return false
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
    return result.joinToString(prefix = "IPMPerfStatsRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): IPMPerfStatsRecord = IPMPerfStatsRecord(unknownFields)

  class Builder : Message.Builder<IPMPerfStatsRecord, Builder>() {
    override fun build(): IPMPerfStatsRecord = IPMPerfStatsRecord(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IPMPerfStatsRecord> = object : ProtoAdapter<IPMPerfStatsRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      IPMPerfStatsRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.IPMPerfStatsRecord",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: IPMPerfStatsRecord): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IPMPerfStatsRecord) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IPMPerfStatsRecord {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return IPMPerfStatsRecord(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: IPMPerfStatsRecord): IPMPerfStatsRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
