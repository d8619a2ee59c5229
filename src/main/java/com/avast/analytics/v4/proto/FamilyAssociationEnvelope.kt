/*
 * Batches FamilyAssociationRecord entries together with one shared EnvelopeCommon into a single
 * proto2 Wire message. The records form a repeated field with tag 1, and common has tag 2. The
 * ADAPTER writes each record as its own tag-1 entry, and decode appends them in the order they
 * arrive. Unknown tags are kept, and builder and copy pass them along as in the other message
 * types.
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
import kotlin.jvm.JvmField
import okio.ByteString

class FamilyAssociationEnvelope(
  record: List<FamilyAssociationRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyAssociationEnvelope, FamilyAssociationEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The list is declared in the class body instead of the constructor, so the incoming parameter
   * goes through immutableCopyOf before it is stored as the field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.FamilyAssociationRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<FamilyAssociationRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same list reference. When build() is called, that list passes through
   * the constructor's immutableCopyOf again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyAssociationEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The list hash depends on element order, and an empty list contributes 1, not 0, so an envelope
   * holding nothing but empty unknown bytes still gets a nonzero hash.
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

  /**
   * An empty record list is left out of the output rather than printed as record=[].
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FamilyAssociationEnvelope{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    record: List<FamilyAssociationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): FamilyAssociationEnvelope = FamilyAssociationEnvelope(record, common, unknownFields)

  /**
   * record defaults to an empty list, not null, so an envelope built without records encodes no
   * tag-1 entries.
   */
  class Builder : Message.Builder<FamilyAssociationEnvelope, Builder>() {
    @JvmField
    var record: List<FamilyAssociationRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): FamilyAssociationEnvelope = FamilyAssociationEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FamilyAssociationEnvelope> = object : ProtoAdapter<FamilyAssociationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyAssociationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyAssociationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated tags each element separately, because message types cannot use packed encoding.
      // Three records therefore cost three tag keys plus three length prefixes, and an empty list
      // costs 0 bytes.
      override fun encodedSize(value: FamilyAssociationEnvelope): Int = 
          FamilyAssociationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
          EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: FamilyAssociationEnvelope) {
        FamilyAssociationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Records are appended in the order they appear on the wire. A repeated tag 2 keeps only the
      // last decoded EnvelopeCommon.
      override fun decode(reader: ProtoReader): FamilyAssociationEnvelope {
        val record = mutableListOf<FamilyAssociationRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(FamilyAssociationRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyAssociationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements runs each record through FamilyAssociationRecord's redaction, and the
      // unknown bytes are dropped just as in the single-record messages.
      override fun redact(value: FamilyAssociationEnvelope): FamilyAssociationEnvelope =
          value.copy(
        record = value.record.redactElements(FamilyAssociationRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
