/*
 * Wraps a batch of DnsDohServersRecord messages, together with one optional EnvelopeCommon, as a
 * Wire proto2 message, and holds the ProtoAdapter that sizes, writes, reads and redacts it. In
 * ADAPTER, encodedSize and encode both go through tag 1 (each record), then tag 2 (common), then
 * the preserved unknown bytes. decode rebuilds the same shape and keeps tags it does not know as
 * unknownFields. Builder and copy are the two ways to derive a changed instance, and both carry
 * unknownFields across so that re-encoding keeps them.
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
import kotlin.jvm.JvmField

class DnsDohServersEnvelope(
  record: List<DnsDohServersRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohServersEnvelope, DnsDohServersEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohServersRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument passes through immutableCopyOf under the name "record", and
   * newBuilder hands this list to the builder as it is.
   */
  val record: List<DnsDohServersRecord> = immutableCopyOf("record", record)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  val common: EnvelopeCommon? = common

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohServersEnvelope) return false
    // Unknown bytes count toward equality, so two envelopes with the same record and common but
    // different preserved unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed. With unknown
    // hash u, record hash r and common null, the result is (u*37 + r)*37 + 0. A result that
    // happens to be 0 is recomputed on every call.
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
    // Empty or null fields are left out, so an envelope with nothing set prints
    // DnsDohServersEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DnsDohServersEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<DnsDohServersRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): DnsDohServersEnvelope = DnsDohServersEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<DnsDohServersEnvelope, Builder>() {
    @JvmField
    var record: List<DnsDohServersRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): DnsDohServersEnvelope = DnsDohServersEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohServersEnvelope> = object :
        ProtoAdapter<DnsDohServersEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohServersEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohServersEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DnsDohServersEnvelope): Int {
        var size = value.unknownFields.size
        // Each record element is sized with its own tag-1 key, and a null common adds nothing.
        // This sum must match what encode writes.
        size += DnsDohServersRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DnsDohServersEnvelope) {
        DnsDohServersRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes go last, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DnsDohServersEnvelope {
        var record: MutableList<DnsDohServersRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence appends, so records accumulate in arrival order. The list is
            // created on the first one, and record.orEmpty() turns zero occurrences into an empty
            // list.
            1 -> {
              if (record == null) {
                record = mutableListOf()
              }
              record!!.add(DnsDohServersRecord.ADAPTER.decode(reader))
            }
            // A repeated tag 2 replaces the earlier value, so the last common read wins.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohServersEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common are run through their own adapters, and all unknown bytes are
      // dropped.
      override fun redact(value: DnsDohServersEnvelope): DnsDohServersEnvelope = value.copy(
        record = value.record.redactElements(DnsDohServersRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
