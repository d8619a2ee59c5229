/*
 * Models a proto2 message, built on the Wire runtime, that carries a list of
 * BreachEmailRequestRecord entries under tag 1 and one optional EnvelopeCommon under tag 2.
 * Instances are immutable; to change one, use copy, or use newBuilder, edit its fields and call
 * build. The companion ADAPTER turns instances into bytes and back, passing each field to the
 * nested type's own ADAPTER. Tags it doesn't know are kept as raw unknownFields bytes, so they
 * survive a decode and re-encode.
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

public class BreachEmailRequestEnvelope(
  record: List<BreachEmailRequestRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BreachEmailRequestEnvelope, BreachEmailRequestEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BreachEmailRequestRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<BreachEmailRequestRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder takes the same unmodifiable list; a builder user can replace the var but not
     * mutate this message's list.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachEmailRequestEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 there means not yet computed, so a message whose hash
    // really is 0 is recomputed on every call. For example, with unknownFields hashing to 0,
    // record hashing to 1 and common null: 0*37+1=1, then 1*37+0=37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty record lists and a null common are omitted, so a default instance prints as
    // BreachEmailRequestEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BreachEmailRequestEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<BreachEmailRequestRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BreachEmailRequestEnvelope = BreachEmailRequestEnvelope(record, common, unknownFields)

  public class Builder :
      Message.Builder<BreachEmailRequestEnvelope, Builder>() {
    @JvmField
    public var record: List<BreachEmailRequestRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): BreachEmailRequestEnvelope = BreachEmailRequestEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BreachEmailRequestEnvelope> = object :
        ProtoAdapter<BreachEmailRequestEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachEmailRequestEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachEmailRequestEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: BreachEmailRequestEnvelope): Int {
        var size = value.unknownFields.size
        // An empty record list and a null common each add 0, so an empty message's size is just
        // its unknown bytes.
        size += BreachEmailRequestRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BreachEmailRequestEnvelope) {
        // Each record is written as its own tag-1 entry, then common, then the preserved unknown
        // bytes unchanged at the end.
        BreachEmailRequestRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BreachEmailRequestEnvelope {
        // Every tag-1 occurrence appends, so records keep their wire order, while a repeated tag 2
        // overwrites and only the last one is kept.
        var record = mutableListOf<BreachEmailRequestRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag returns the bytes of every field handed to readUnknownField, and these become
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(BreachEmailRequestRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachEmailRequestEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block are redacted by their own adapters, and all unknown field
      // bytes are dropped.
      public override fun redact(`value`: BreachEmailRequestEnvelope): BreachEmailRequestEnvelope =
          value.copy(
        record = value.record.redactElements(BreachEmailRequestRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
