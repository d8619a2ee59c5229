/*
 * Immutable proto2 container pairing a list of LicClientRecord entries under tag 1 with an
 * optional EnvelopeCommon under tag 2, and keeping any unrecognized wire bytes. The companion
 * ADAPTER reads tags into locals and builds through the constructor, and encode always writes the
 * records first, then common, then the unknown bytes, whatever order they were read in. Builder,
 * newBuilder and copy all go back through the constructor, so record is always an immutable copy.
 * Equality and the cached hash include the unknown bytes.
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
import java.io.IOException

/**
 * A thin wrapper for LC records.
 */
class LicClientEnvelope(
  record: List<LicClientRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicClientEnvelope, LicClientEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Kept out of the constructor's property list so the passed list is wrapped by immutableCopyOf,
   * which detaches it from later changes by the caller.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.LicClientRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<LicClientRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder = Builder().also {
    it.record = record
    it.common = common
    it.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicClientEnvelope) return false
    // Unknown bytes are compared too, so envelopes that differ only in unrecognized tags are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class field, with zero meaning not computed yet, so a true hash of zero
    // is recomputed on each call; the value is (unknownHash * 37 + recordHash) * 37 + commonHash,
    // with a null common counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are omitted, so a default envelope prints as
    // LicClientEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "LicClientEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<LicClientRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): LicClientEnvelope = LicClientEnvelope(record, common, unknownFields)

  /**
   * Mutable staging object; build reads record and common only when it is called, and since both
   * fields are optional it never rejects input.
   */
  class Builder : Message.Builder<LicClientEnvelope, Builder>() {
    @JvmField
    var record: List<LicClientRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): LicClientEnvelope = LicClientEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicClientEnvelope> = object : ProtoAdapter<LicClientEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicClientEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LicClientEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // An empty record list and a null common each add no bytes, so the size of an empty envelope
      // equals its unknown bytes.
      override fun encodedSize(`value`: LicClientEnvelope): Int = 
          LicClientRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, `value`.record) +
          EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, `value`.common) +
          `value`.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: LicClientEnvelope) {
        LicClientRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, `value`.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, `value`.common)
        writer.writeBytes(`value`.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LicClientEnvelope {
        val record = mutableListOf<LicClientRecord>()
        var common: EnvelopeCommon? = null
        // Every tag 1 occurrence appends a record in wire order, while a later tag 2 replaces any
        // earlier common rather than merging with it; other tags are captured as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(LicClientRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicClientEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and the common part with their own adapters, keeps a null common as
      // null, and drops the unknown bytes.
      override fun redact(`value`: LicClientEnvelope): LicClientEnvelope = value.copy(
        record = value.record.redactElements(LicClientRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
