/*
 * Wraps a list of CrossSellStatsRecord entries and an optional EnvelopeCommon into one proto2
 * message, serialised through ADAPTER. Tag 1 is repeated, so encode writes one length-delimited
 * entry per record, and decode appends the entries in the order they are read. Tag 2 is handed to
 * EnvelopeCommon's adapter. Sizing, encoding and redaction each pass the records and common to
 * their own adapters, so the shape of those types is handled there and not here.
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

/**
 * record is a plain constructor parameter, not a property. The property below is built from it
 * through immutableCopyOf under the name "record".
 */
class CrossSellStatsEnvelope(
  record: List<CrossSellStatsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CrossSellStatsEnvelope, CrossSellStatsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.CrossSellStatsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<CrossSellStatsRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CrossSellStatsEnvelope) return false
    if (unknownFields != other.unknownFields) return false
        // Lists are compared element by element, so the same records in a different order make two
        // envelopes unequal.
        if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message once computed.
    var hash = super.hashCode
    if (hash == 0) {
      hash = unknownFields.hashCode()
        // Unlike the nullable common, the list always adds its own hash. Under the List contract,
        // an empty list hashes to 1, not 0.
        hash = hash * 37 + record.hashCode()
      hash = hash * 37 + (common?.hashCode() ?: 0)
      super.hashCode = hash
    }
    return hash
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
        // An empty record list is left out of the text, in the same way as a null common.
        if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "CrossSellStatsEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<CrossSellStatsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): CrossSellStatsEnvelope = CrossSellStatsEnvelope(record, common, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CrossSellStatsEnvelope> = object : ProtoAdapter<CrossSellStatsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      CrossSellStatsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.CrossSellStatsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each record with its own tag and length prefix, and an empty list adds
      // nothing.
      override fun encodedSize(value: CrossSellStatsEnvelope): Int = value.unknownFields.size + 
          CrossSellStatsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
          EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)

      override fun encode(writer: ProtoWriter, value: CrossSellStatsEnvelope) {
        // Records are written first, then common, then the unknown bytes, matching encodedSize
        // term for term.
        CrossSellStatsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Redaction goes down into nested messages: each record and the common block pass through
      // their own adapters' redact, and unknown fields are dropped at this level.
      @Suppress("DEPRECATION")
      override fun redact(value: CrossSellStatsEnvelope): CrossSellStatsEnvelope = value.copy(
                record = value.record.redactElements(CrossSellStatsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      override fun decode(reader: ProtoReader): CrossSellStatsEnvelope {
        val record = mutableListOf<CrossSellStatsRecord>()
        var common: EnvelopeCommon? = null
        // Tag 1 may appear any number of times, and each occurrence adds one record. A repeated
        // tag 2 replaces the earlier common.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(CrossSellStatsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CrossSellStatsEnvelope(
                    record = record,
          common = common,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * record defaults to an empty list. Because it is typed as a read-only List, it has to be
   * replaced as a whole rather than appended to.
   */
  class Builder : Message.Builder<CrossSellStatsEnvelope, Builder>() {
      @JvmField
      var record: List<CrossSellStatsRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    /**
     * Passing record through the constructor applies the same immutableCopyOf step as building the
     * envelope directly.
     */
    override fun build(): CrossSellStatsEnvelope {
      return CrossSellStatsEnvelope(
                record = record,
        common = common,
        unknownFields = buildUnknownFields()
      )
    }
  }
}
