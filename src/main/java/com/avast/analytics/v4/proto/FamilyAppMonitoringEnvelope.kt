/*
 * Holds an ordered list of app-monitoring records together with one optional shared
 * EnvelopeCommon, and converts the pair to and from protobuf bytes with the Wire library. The list
 * is made immutable when the message is built, so instances are fixed and changes go through
 * newBuilder or copy. The companion ADAPTER writes every record under tag 1, then the common block
 * under tag 2, then any unknown bytes. When reading, it rebuilds the list in the order the records
 * arrive on the wire.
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

public class FamilyAppMonitoringEnvelope(
  record: List<FamilyAppMonitoringRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyAppMonitoringEnvelope, FamilyAppMonitoringEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Declared before record in the class body but second in the constructor; serialization follows
   * tags, so this order does not affect the bytes.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = common

  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.FamilyAppMonitoringRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf copies the list passed in, so a caller who later changes that list does not
   * change this message.
   */
  @JvmField
  public val record: List<FamilyAppMonitoringRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<FamilyAppMonitoringRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): FamilyAppMonitoringEnvelope = FamilyAppMonitoringEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyAppMonitoringEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty list adds the empty list's hash rather than 0, and records listed in a different
      // order give a different hash.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an envelope with nothing set prints as
    // FamilyAppMonitoringEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FamilyAppMonitoringEnvelope{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<FamilyAppMonitoringEnvelope, Builder>() {
    /**
     * Defaults to an empty list, not null. Assigning a mutable list is fine because build() passes
     * it to the constructor, which copies it.
     */
    @JvmField
    public var record: List<FamilyAppMonitoringRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): FamilyAppMonitoringEnvelope = FamilyAppMonitoringEnvelope(record,
        common, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyAppMonitoringEnvelope> = object :
        ProtoAdapter<FamilyAppMonitoringEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyAppMonitoringEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyAppMonitoringEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: FamilyAppMonitoringEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated gives each record its own tag-1 entry with a length prefix, so the size is
        // the sum over all elements. An empty list adds 0.
        size += FamilyAppMonitoringRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FamilyAppMonitoringEnvelope): Unit {
        FamilyAppMonitoringRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FamilyAppMonitoringEnvelope {
        val record = mutableListOf<FamilyAppMonitoringRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry adds one record, so records interleaved with a tag-2 entry still
            // keep their wire order. The mutable list is copied to an immutable one by the
            // constructor.
            1 -> record.add(FamilyAppMonitoringRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyAppMonitoringEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: FamilyAppMonitoringEnvelope): FamilyAppMonitoringEnvelope =
          value.copy(
        record = value.record.redactElements(FamilyAppMonitoringRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
