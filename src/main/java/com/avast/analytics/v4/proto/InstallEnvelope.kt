/*
 * Defines a proto2 message that bundles a list of InstallRecord entries (tag 1) with an optional
 * EnvelopeCommon block (tag 2), together with any unrecognized wire bytes. Instances are
 * read-only, so changes go through newBuilder or copy, and Builder.build assembles a new instance
 * from the builder's fields. The companion ADAPTER does all the wire work. decode reads tags until
 * the end marker and keeps the unknown ones, encode writes fields in tag order followed by the
 * kept unknown bytes, and redact returns a copy with nested messages redacted and unknown bytes
 * dropped.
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

class InstallEnvelope(
  record: List<InstallRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallEnvelope, InstallEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InstallRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<InstallRecord> = immutableCopyOf("record", record)

  /**
   * Passes the current list, common block and unknown bytes to a fresh Builder, so calling build()
   * on an unchanged builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallEnvelope) return false
    // Unknown fields count toward equality, so two envelopes with the same records and common
    // block but different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a hash that happens to come
    // out as 0 is recomputed on every call. With unknown-field hash u, record-list hash r and no
    // common block, the result is (u*37 + r)*37.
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
    // Empty or absent fields are left out, so an envelope with no records and no common block
    // prints as InstallEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "InstallEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<InstallRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): InstallEnvelope = InstallEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<InstallEnvelope, Builder>() {
    @JvmField
    var record: List<InstallRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): InstallEnvelope = InstallEnvelope(
        record = record,
        common = common,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstallEnvelope> = object : ProtoAdapter<InstallEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstallEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstallEnvelope", 
      Syntax.PROTO_2
    ) {
      override fun encodedSize(`value`: InstallEnvelope): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes that encode writes. An empty record list or a null
        // common block each add nothing.
        size += InstallRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InstallEnvelope) {
        InstallRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes are written after the known fields, so data this class cannot read still
        // survives a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstallEnvelope {
        val ref = ArrayList<InstallRecord>()
        var _common: EnvelopeCommon? = null
        val _token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // Each tag-1 occurrence appends one record, so records keep their order on the wire.
            1 -> ref += InstallRecord.ADAPTER.decode(reader)
            // If tag 2 appears more than once, the last decoded value replaces any earlier one.
            2 -> _common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstallEnvelope(
            record = ref,
            common = _common,
            unknownFields = reader.endMessageAndGetUnknownFields(_token)
        )
      }

      // Every record and the common block go through their own adapters' redact, and all unknown
      // bytes are discarded.
      override fun redact(`value`: InstallEnvelope): InstallEnvelope = value.copy(
        record = value.record.redactElements(InstallRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
