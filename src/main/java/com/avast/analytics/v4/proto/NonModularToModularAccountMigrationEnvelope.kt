/*
 * Represents a protobuf (proto2) envelope that carries a list of
 * NonModularToModularAccountMigrationRecord messages under tag 1 and one optional EnvelopeCommon
 * under tag 2. The companion ADAPTER converts it to and from wire bytes, handing each nested
 * message to that type's own ADAPTER. Builder, copy and decode all produce instances through the
 * primary constructor, which freezes the record list. Unknown tags are collected during decoding
 * and appended unchanged when encoding, and redaction is passed down into every nested message.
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

public class NonModularToModularAccountMigrationEnvelope(
  record: List<NonModularToModularAccountMigrationRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NonModularToModularAccountMigrationEnvelope,
    NonModularToModularAccountMigrationEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  /**
   * Declared before record even though its tag is higher; encoding follows tag numbers instead of
   * this declaration order.
   */
  public val common: EnvelopeCommon? = common

  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.NonModularToModularAccountMigrationRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Stores a frozen copy, so a caller's list or the decoder's mutable list cannot change the
   * message afterwards.
   */
  public val record: List<NonModularToModularAccountMigrationRecord> =
      immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets the same frozen list; appending requires assigning a new list.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<NonModularToModularAccountMigrationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): NonModularToModularAccountMigrationEnvelope =
      NonModularToModularAccountMigrationEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NonModularToModularAccountMigrationEnvelope) return false
    // Preserved unknown bytes take part in equality, so identical known fields alone are not
    // enough.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks an uncomputed cache; the hash mixes unknown fields, then record, then common,
    // multiplying by 37 at each step.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An envelope with no records and no common prints
    // "NonModularToModularAccountMigrationEnvelope{}".
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix =
        "NonModularToModularAccountMigrationEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<NonModularToModularAccountMigrationEnvelope, Builder>() {
    @JvmField
    public var record: List<NonModularToModularAccountMigrationRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    /**
     * Builder lists are copied again by the constructor, so reusing the builder does not affect
     * built envelopes.
     */
    public override fun build(): NonModularToModularAccountMigrationEnvelope =
        NonModularToModularAccountMigrationEnvelope(record, common, buildUnknownFields())
  }

  public companion object {
     @JvmField
    public val ADAPTER: ProtoAdapter<NonModularToModularAccountMigrationEnvelope> = object :
        ProtoAdapter<NonModularToModularAccountMigrationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      NonModularToModularAccountMigrationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NonModularToModularAccountMigrationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: NonModularToModularAccountMigrationEnvelope): Int {
        // Each record is sized with its own tag and length prefix; a null common contributes zero
        // bytes.
        var size = value.unknownFields.size
        size += NonModularToModularAccountMigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override
          fun encode(writer: ProtoWriter, `value`: NonModularToModularAccountMigrationEnvelope) {
        // Records are written first in list order, then common, then unknown bytes, matching the
        // size computed above.
        NonModularToModularAccountMigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override
          fun decode(reader: ProtoReader): NonModularToModularAccountMigrationEnvelope {
        val record = mutableListOf<NonModularToModularAccountMigrationRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag returns the bytes of every tag routed to readUnknownField, and these become
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence adds one record, keeping the order in which they appear in the
            // input.
            1 -> record.add(NonModularToModularAccountMigrationRecord.ADAPTER.decode(reader))
            // A later tag-2 occurrence replaces the one read earlier; the two are not merged.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NonModularToModularAccountMigrationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      public override
          // Every record and the common block go through their own adapters' redact, and unknown
          // bytes are dropped at this level.
          fun redact(`value`: NonModularToModularAccountMigrationEnvelope): NonModularToModularAccountMigrationEnvelope = value.copy(
        record = value.record.redactElements(NonModularToModularAccountMigrationRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
