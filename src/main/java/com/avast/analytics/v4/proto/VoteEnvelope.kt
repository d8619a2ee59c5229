/*
 * Defines an immutable proto2 message that holds a repeated list of VoteRecord entries under tag
 * 1, an optional EnvelopeCommon under tag 2, and any unrecognized bytes. Instances come from the
 * constructor, from copy, or from a Builder; newBuilder seeds a Builder from an existing instance.
 * The companion ADAPTER sizes, encodes, decodes and redacts instances, handing each field to the
 * VoteRecord or EnvelopeCommon adapter. Unknown fields are kept on decode and written back on
 * encode.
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

public class VoteEnvelope(
  record: List<VoteRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VoteEnvelope, VoteEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.VoteRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<VoteRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VoteEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are left out, so an empty message prints as
    // "VoteEnvelope{}".
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "VoteEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<VoteRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): VoteEnvelope = VoteEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<VoteEnvelope, Builder>() {
    @JvmField
    public var record: List<VoteRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those
    // newBuilder carries over from the source message.
    public override fun build(): VoteEnvelope = VoteEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VoteEnvelope> = object : ProtoAdapter<VoteEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      VoteEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.VoteEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: VoteEnvelope): Int {
        var size = value.unknownFields.size
        // The repeated adapter counts a tag-1 key and a length prefix for every record, which
        // matches how encode writes each record as its own entry.
        size += VoteRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: VoteEnvelope) {
        VoteRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes are appended after the known fields, so re-encoding a decoded message
        // keeps them but may change their position.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): VoteEnvelope {
        val record = mutableListOf<VoteRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag reads to the end of the message and returns the bytes kept by
        // readUnknownField. Each tag 1 appends a record, while a repeated tag 2 overwrites common,
        // so only the last one decoded survives.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(VoteRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VoteEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction runs each nested adapter's redact on its field and drops all unknown fields.
      public override fun redact(value: VoteEnvelope): VoteEnvelope = value.copy(
        record = value.record.redactElements(VoteRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
