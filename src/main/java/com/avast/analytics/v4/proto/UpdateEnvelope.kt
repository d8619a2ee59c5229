/*
 * UpdateEnvelope bundles any number of UpdateRecord entries with a single shared EnvelopeCommon
 * block into one proto2 message. The constructor stores record as an immutable copy, so later
 * changes to the list passed in, or to a Builder's list, do not reach the built instance. ADAPTER
 * writes each record under tag 1, then common under tag 2, then the kept unknown bytes. decode
 * collects records in arrival order and keeps unrecognized tags.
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

class UpdateEnvelope(
  record: List<UpdateRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER")
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateEnvelope, UpdateEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The field is declared in the body rather than as a constructor property so that the incoming
   * list goes through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.UpdateRecord#ADAPTER",
    label = WireField.Label.REPEATED)
  @JvmField
  val record: List<UpdateRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the stored immutable list, so to add records, assign a new list instead
   * of changing this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<UpdateRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateEnvelope = UpdateEnvelope(
    record, common, unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // record.hashCode() depends on every element and its position, so the same records in a
      // different order hash and compare differently.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty record list is left out just like a null common, so a default envelope prints as
   * UpdateEnvelope{}.
   */
  override fun toString(): String = buildList {
    if (record.isNotEmpty()) add("record=$record")
    if (common != null) add("common=$common")
  }.joinToString(prefix = "UpdateEnvelope{", separator = ", ", postfix = "}")

  /**
   * record defaults to an empty list, and build() passes it through the constructor, which copies
   * it again.
   */
  class Builder : Message.Builder<UpdateEnvelope, Builder>() {
    @JvmField
    var record: List<UpdateRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): UpdateEnvelope = UpdateEnvelope(
      record, common, buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateEnvelope> = object : ProtoAdapter<UpdateEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.UpdateEnvelope", Syntax.PROTO_2, null
    ) {
      override fun encodedSize(`value`: UpdateEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated() sizes each record with its own tag-1 key and length, and the sum must match
        // what encode writes for the same framing reason as in Update.
        size += UpdateRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateEnvelope) {
        UpdateRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateEnvelope {
        val record = mutableListOf<UpdateRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one record, so three tag-1 entries give a three-element
            // list in wire order, while a repeated tag 2 keeps only the last common.
            1 -> record.add(UpdateRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record and the common block are redacted by their own adapters, and the unknown
      // bytes are dropped.
      override fun redact(`value`: UpdateEnvelope): UpdateEnvelope = value.copy(
        record = value.record.redactElements(UpdateRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
