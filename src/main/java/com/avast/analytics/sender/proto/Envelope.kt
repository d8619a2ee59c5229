/*
 * The batch that is posted to the analytics endpoint: a list of records, each carrying its own
 * identity, product, connection and events. Written for the sender's callers (record list only).
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class Envelope(
  record: List<Record> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Envelope, Envelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.sender.proto.Record#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<Record> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Envelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    return result.joinToString(prefix = "Envelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<Record> = this.record,
    unknownFields: ByteString = this.unknownFields
  ): Envelope = Envelope(record, unknownFields)

  class Builder : Message.Builder<Envelope, Builder>() {
    @JvmField
    var record: List<Record> = emptyList()

    fun record(record: List<Record>): Builder {
      checkElementsNotNull(record)
      this.record = record
      return this
    }

    override fun build(): Envelope = Envelope(
      record = record,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Envelope> = object : ProtoAdapter<Envelope>(
      FieldEncoding.LENGTH_DELIMITED,
      Envelope::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.Envelope",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Envelope): Int {
        var size = value.unknownFields.size
        size += Record.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Envelope) {
        Record.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Envelope {
        val record = mutableListOf<Record>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(Record.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Envelope(
          record = record,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Envelope): Envelope = value.copy(
        record = value.record.redactElements(Record.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
