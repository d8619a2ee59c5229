/*
 * Wraps a list of TestRecord entries with one optional EnvelopeCommon and converts them to and
 * from protobuf wire format through ADAPTER. The list is the repeated tag 1 and the common part is
 * tag 2; decode collects every tag-1 entry in input order, and encode writes them back in that
 * order, then common, then any unknown bytes. Builder and copy produce edited instances, since the
 * message itself is immutable.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TestEnvelope(
  record: List<TestRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TestEnvelope, TestEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The list is declared in the body rather than the constructor so the passed list goes through
   * immutableCopyOf before it is stored; the decoder hands in a mutable list.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.TestRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<TestRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder's field is named records while the message's is record; build passes it back as
     * the first constructor argument.
     */
    builder.records = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<TestRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ) = TestEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TestEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Uses the list's own hashCode, so element order matters: the same records in another order give
   * a different hash and are also unequal.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the output, the same as a null common.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "TestEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<TestEnvelope, Builder>() {
    @JvmField
    var records: List<TestRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): TestEnvelope = TestEnvelope(records, common, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TestEnvelope> = object : ProtoAdapter<TestEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      TestEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TestEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: TestEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated writes one tag-1 entry per element, so an empty list adds 0 bytes and each
        // record costs its own tag, length prefix and body.
        size += TestRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TestEnvelope) {
        TestRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TestEnvelope {
        val record = mutableListOf<TestRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded record, keeping input order, while a
            // repeated tag 2 replaces the earlier common.
            1 -> record.add(TestRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TestEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements redacts each record with TestRecord.ADAPTER; common is redacted when
      // present and unknown bytes are dropped.
      override fun redact(`value`: TestEnvelope): TestEnvelope = value.copy(
        record = value.record.redactElements(TestRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
