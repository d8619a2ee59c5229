/*
 * Bundles a list of MaliciousURLRecord messages under tag 1 with an optional EnvelopeCommon under
 * tag 2 as a proto2 message, serialized by the companion ADAPTER. Each nested message is sized,
 * written, read and redacted by that type's own ADAPTER, so this class only decides tags and
 * order: records first, then common, then any unknown bytes kept from decoding. Decoding collects
 * records into a mutable list in the order they are read, and the constructor then takes its own
 * unmodifiable copy. Because of that copy, record cannot change after construction, even though
 * Builder exposes a plain mutable property.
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

class MaliciousURLEnvelope(
  record: List<MaliciousURLRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MaliciousURLEnvelope, MaliciousURLEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.MaliciousURLRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<MaliciousURLRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The Builder receives this message's list as it is, and build passes it through the
     * constructor again, which copies it once more.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<MaliciousURLRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): MaliciousURLEnvelope = MaliciousURLEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MaliciousURLEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field multiplies the running result by 37 before adding its own hash, so field order
      // affects the value; a result of 0 is recomputed on each call.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are both omitted, so an envelope with neither prints
    // MaliciousURLEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MaliciousURLEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MaliciousURLEnvelope, Builder>() {
    @JvmField
    var record: List<MaliciousURLRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): MaliciousURLEnvelope = MaliciousURLEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MaliciousURLEnvelope> = object : ProtoAdapter<MaliciousURLEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MaliciousURLEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MaliciousURLEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: MaliciousURLEnvelope): Int = 
        MaliciousURLRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
        EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: MaliciousURLEnvelope) {
        // Writing order here is fixed, but decode accepts tags in any order and with unknown tags
        // mixed in.
        MaliciousURLRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MaliciousURLEnvelope {
        val record = mutableListOf<MaliciousURLRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one record, keeping the input order, while a repeated
            // tag 2 replaces common so the last one read wins.
            1 -> record.add(MaliciousURLRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MaliciousURLEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record goes through MaliciousURLRecord.ADAPTER.redact, and common goes through
      // EnvelopeCommon.ADAPTER.redact only when it is present. A null common stays null, and
      // unknown bytes are dropped.
      override fun redact(`value`: MaliciousURLEnvelope): MaliciousURLEnvelope = value.copy(
        record = value.record.redactElements(MaliciousURLRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
