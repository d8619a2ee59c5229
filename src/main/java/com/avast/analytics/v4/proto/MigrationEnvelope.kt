/*
 * Wraps a list of MigrationRecord entries (repeated tag 1) and an optional EnvelopeCommon (tag 2)
 * as an immutable proto2 message. Wire encoding and decoding live in the companion ADAPTER. The
 * record list is copied into an immutable list when the message is built, so later changes to a
 * caller's or builder's list never reach the message. Sizing, encoding, decoding and redaction
 * hand each nested value to the MigrationRecord or EnvelopeCommon adapter, so nested messages
 * follow their own rules. Unknown tag bytes are kept, compared in equals and hashed.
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

class MigrationEnvelope(
  record: List<MigrationRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MigrationEnvelope, MigrationEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.MigrationRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is copied here, so the message never shares the list it was given.
   * The default empty list gives an empty record.
   */
  @JvmField
  val record: List<MigrationRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets the message's immutable list directly. build() passes it back through the
     * constructor, which copies it again.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<MigrationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): MigrationEnvelope = MigrationEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigrationEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash depends on element order, so envelopes holding the same records in a
      // different order hash differently. They also compare unequal.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are both left out. An empty envelope prints as
    // "MigrationEnvelope{}".
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MigrationEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MigrationEnvelope, Builder>() {
    @JvmField
    var record: List<MigrationRecord> = listOf()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): MigrationEnvelope = MigrationEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MigrationEnvelope> = object : ProtoAdapter<MigrationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MigrationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MigrationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: MigrationEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated counts every record as its own tag-1 field, so the total is the sum of each
        // element's tagged size. An empty list adds nothing.
        size += MigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MigrationEnvelope) {
        // Records are written in list order, each under tag 1. The envelope field follows, and
        // then the unknown bytes.
        MigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MigrationEnvelope {
        // Each tag-1 occurrence appends one record, which keeps the wire order. A repeated tag 2
        // overwrites, so only the last EnvelopeCommon is kept.
        val record = mutableListOf<MigrationRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(MigrationRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MigrationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction goes down into every record and into common through their own adapters. A null
      // common stays null, and the envelope's own unknown bytes are dropped.
      override fun redact(`value`: MigrationEnvelope): MigrationEnvelope = value.copy(
        record = value.record.redactElements(MigrationRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
