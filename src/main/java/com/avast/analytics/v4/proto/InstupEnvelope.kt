/*
 * Holds a batch of InstupRecord entries together with one optional EnvelopeCommon, and converts
 * that batch to and from the protobuf wire format through ADAPTER. The constructor turns the
 * record list into an immutable list. newBuilder and Builder let callers change a copy, while
 * equals, hashCode and toString work on the two fields plus any unknown fields kept from decoding.
 * ADAPTER writes the records under tag 1, then common under tag 2, then the saved unknown bytes,
 * so tags this type does not know survive a decode and re-encode.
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

public class InstupEnvelope(
  record: List<InstupRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstupEnvelope, InstupEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each list element is written as its own tag 1 entry, so an empty list writes
   * nothing and decodes back as an empty list.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InstupRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<InstupRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstupEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means "not computed yet", so a value
    // whose hash really is 0 is recomputed on every call; caching relies on every field being a
    // val.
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
    // Empty record lists and a null common are left out, so an envelope with neither prints as
    // InstupEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "InstupEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<InstupRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): InstupEnvelope = InstupEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<InstupEnvelope, Builder>() {
    @JvmField
    public var record: List<InstupRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    // The constructor makes its own immutable copy of record, so later changes to the builder's
    // list do not reach the built envelope.
    public override fun build(): InstupEnvelope = InstupEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstupEnvelope> = object : ProtoAdapter<InstupEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstupEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstupEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: InstupEnvelope): Int {
        // Size is the saved unknown bytes plus each field's tagged size, and a null common adds 0;
        // for example, two records whose bodies are 10 bytes each cost 1 key byte + 1 length byte
        // + 10 = 12 apiece, so 24 bytes for tag 1.
        var size = value.unknownFields.size
        size += InstupRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InstupEnvelope) {
        InstupRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InstupEnvelope {
        val record = mutableListOf<InstupRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag reads tags until the message ends and returns the bytes of every tag passed
        // to readUnknownField; records accumulate in wire order, while a second tag 2 replaces the
        // first common.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(InstupRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstupEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block go through their own adapter's redact, a null common
      // stays null, and unknown fields are dropped rather than carried over.
      public override fun redact(`value`: InstupEnvelope): InstupEnvelope =
          value.copy(record = value.record.redactElements(InstupRecord.ADAPTER), common =
          value.common?.let(EnvelopeCommon.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
