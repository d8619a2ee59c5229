/*
 * Batches a list of LicensingRecord entries (tag 1, repeated) with one optional EnvelopeCommon
 * (tag 2) into a single proto2 message. The adapter does no field encoding of its own for these:
 * it hands each record and the common part to those types' own ADAPTERs when sizing, encoding,
 * decoding and redacting. The constructor copies whatever list it receives into an immutable one.
 * Because of this, the mutable list built in decode, or a list set on the Builder, can be passed
 * straight in.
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
 * record is a plain parameter, not a property. The stored property is declared separately below so
 * that it can hold a copy.
 */
class LicensingEnvelope(
  record: List<LicensingRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensingEnvelope, LicensingEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.LicensingRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<LicensingRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder starts with the message's own list object, not a copy.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<LicensingRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): LicensingEnvelope = LicensingEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LicensingEnvelope) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (record != other.record) {
      return false
    }
    if (common != other.common) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + common.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is left out, just as a null common is, so an empty envelope prints
    // "LicensingEnvelope{}".
    if (record.isNotEmpty()) {
      result += """record=$record"""
    }
    if (common != null) {
      result += """common=$common"""
    }
    return result.joinToString(", ", prefix = "LicensingEnvelope{", postfix = "}")
  }

  public class Builder :
      Message.Builder<LicensingEnvelope, Builder>() {
    @JvmField
    public var record: List<LicensingRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): LicensingEnvelope = LicensingEnvelope(
      record
  ,
      common
  ,
      buildUnknownFields()
  )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LicensingEnvelope> = object : ProtoAdapter<LicensingEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensingEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LicensingEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: LicensingEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each record as its own entry under tag 1, with its own tag and length
        // prefix. An empty list adds 0.
        size += LicensingRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LicensingEnvelope): Unit {
        // Records are written in list order, each as a separate tag-1 entry, before common and the
        // unknown bytes.
        LicensingRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LicensingEnvelope {
        val record = mutableListOf<LicensingRecord>()
        var common: EnvelopeCommon? = null
        // Each tag-1 entry appends a record, which keeps the order from the wire. A repeated tag 2
        // replaces the earlier common instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(LicensingRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicensingEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction is recursive: each record goes through LicensingRecord's redact, common goes
      // through EnvelopeCommon's redact only when it is present, and unknown bytes are dropped.
      public override fun redact(`value`: LicensingEnvelope): LicensingEnvelope = value.copy(
        record = value.record.redactElements(LicensingRecord.ADAPTER)
        ,
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact)
        ,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
