/*
 * Wraps a list of FamilyActiveEndpointsRecord messages and an optional EnvelopeCommon into one
 * protobuf message, encoded and decoded by the companion ADAPTER. Records travel as repeated tag
 * 1, each element written and read by the record type's own adapter, while common is a single
 * nested message under tag 2. Unrecognised tags are kept in unknownFields and written back after
 * the known ones. Builder, copy and newBuilder move the same three values between mutable and
 * immutable forms.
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

public class FamilyActiveEndpointsEnvelope(
  record: List<FamilyActiveEndpointsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyActiveEndpointsEnvelope, FamilyActiveEndpointsEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * REPEATED marks tag 1 as a list. The constructor argument is stored only through
   * immutableCopyOf, so the constructor can be given any List, such as the mutable one decode
   * builds.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.FamilyActiveEndpointsRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<FamilyActiveEndpointsRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<FamilyActiveEndpointsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): FamilyActiveEndpointsEnvelope {
    return FamilyActiveEndpointsEnvelope(record, common, unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyActiveEndpointsEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares records element by element in order, so the same records in a
    // different order make the envelopes unequal.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // record always contributes its list hash, while a null common adds 0.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is left out just like a null common, and nested values print through
    // their own toString.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FamilyActiveEndpointsEnvelope{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<FamilyActiveEndpointsEnvelope, Builder>() {
    @JvmField
    public var record: List<FamilyActiveEndpointsRecord> = listOf()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): FamilyActiveEndpointsEnvelope =
        FamilyActiveEndpointsEnvelope(record, common, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyActiveEndpointsEnvelope> = object :
        ProtoAdapter<FamilyActiveEndpointsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyActiveEndpointsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyActiveEndpointsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: FamilyActiveEndpointsEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each record as its own tag-1 entry, and a null common adds nothing,
        // which keeps this total equal to what encode writes.
        size += FamilyActiveEndpointsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FamilyActiveEndpointsEnvelope) {
        FamilyActiveEndpointsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FamilyActiveEndpointsEnvelope {
        // Each tag-1 occurrence appends one record in wire order. A repeated tag 2 replaces common
        // with the later message rather than merging the two.
        val record = mutableListOf<FamilyActiveEndpointsRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(FamilyActiveEndpointsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyActiveEndpointsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted recursively: every record and a present common go through
      // their own adapters' redact, and the unknown bytes are dropped.
      public override fun redact(value: FamilyActiveEndpointsEnvelope): FamilyActiveEndpointsEnvelope = value.copy(
        record = value.record.redactElements(FamilyActiveEndpointsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
