/*
 * Holds an immutable proto2 message: a repeated list of OxygenMigrationRecord under tag 1, an
 * optional EnvelopeCommon under tag 2, and any unrecognized fields kept as raw bytes. The
 * companion ADAPTER sizes, encodes, decodes and redacts an envelope, handing each field to the
 * adapter of its own type. newBuilder copies the values into a mutable Builder, and Builder.build
 * turns them back into a message. copy gives a changed instance. The hash is computed once and
 * then cached, which relies on every field being read-only.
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

class OxygenMigrationEnvelope(
  record: List<OxygenMigrationRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OxygenMigrationEnvelope, OxygenMigrationEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The record property is declared here rather than in the constructor so the incoming list can
   * pass through immutableCopyOf under the name "record" before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.OxygenMigrationRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<OxygenMigrationRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder = Builder().also {
    /**
     * The builder calls the list records (plural), and build maps it back to the record parameter,
     * so a rename must change both sides.
     */
    it.records = record
    it.common = common
    it.addUnknownFields(unknownFields)
  }

  fun copy(
    record: List<OxygenMigrationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): OxygenMigrationEnvelope =
      OxygenMigrationEnvelope(record, common, unknownFields)

  /**
   * Unknown fields take part in equality, so two envelopes that differ only in unrecognized bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OxygenMigrationEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed". A message whose real hash is 0 is therefore
    // recomputed on every call, which gives the right result but no caching.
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
    // An empty list and a null common are left out, so a default envelope prints as
    // OxygenMigrationEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "OxygenMigrationEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<OxygenMigrationEnvelope, Builder>() {
    @JvmField
    var records: List<OxygenMigrationRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): OxygenMigrationEnvelope = OxygenMigrationEnvelope(
      record = records,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OxygenMigrationEnvelope> = object :
        ProtoAdapter<OxygenMigrationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      OxygenMigrationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OxygenMigrationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up exactly what encode writes. The size is the raw unknown bytes plus each
      // record with its tag-1 key and length, plus common with its tag-2 key, and an absent common
      // adds nothing.
      override fun encodedSize(value: OxygenMigrationEnvelope): Int {
        var size = value.unknownFields.size
        size += OxygenMigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Fields are written in tag order and the kept unknown bytes are appended last, so they come
      // back intact on a round trip.
      override fun encode(writer: ProtoWriter, value: OxygenMigrationEnvelope) {
        OxygenMigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OxygenMigrationEnvelope {
        // The list is created only when the first tag-1 record appears. If none arrives, orEmpty
        // below yields an empty list.
        var record: MutableList<OxygenMigrationRecord>? = null
        var common: EnvelopeCommon? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> {
              if (record == null) {
                record = mutableListOf()
              }
              record.add(OxygenMigrationRecord.ADAPTER.decode(reader))
            }
            // A second tag-2 occurrence replaces the earlier decoded common instead of being
            // combined with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OxygenMigrationEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Every record and the common block go through their own adapters' redact, and all unknown
      // fields are dropped, because their contents cannot be inspected.
      override fun redact(value: OxygenMigrationEnvelope): OxygenMigrationEnvelope = value.copy(
          record = value.record.redactElements(OxygenMigrationRecord.ADAPTER),
          common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
