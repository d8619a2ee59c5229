/*
 * Message of the DnsDohVisitorBookEnvelope.record field. No caller reads or sets its fields, so it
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

class DnsDohVisitorBookRecord(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohVisitorBookRecord, DnsDohVisitorBookRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohVisitorBookRecord) return false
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
    return result.joinToString(prefix = "DnsDohVisitorBookRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DnsDohVisitorBookRecord = DnsDohVisitorBookRecord(unknownFields)

  class Builder : Message.Builder<DnsDohVisitorBookRecord, Builder>() {
    override fun build(): DnsDohVisitorBookRecord = DnsDohVisitorBookRecord(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohVisitorBookRecord> = object : ProtoAdapter<DnsDohVisitorBookRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      DnsDohVisitorBookRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohVisitorBookRecord",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DnsDohVisitorBookRecord): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DnsDohVisitorBookRecord) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DnsDohVisitorBookRecord {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohVisitorBookRecord(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DnsDohVisitorBookRecord): DnsDohVisitorBookRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
