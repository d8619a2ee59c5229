/*
 * Defines an immutable proto2 message holding a list of SmsScamProtectionRecord entries and an
 * optional EnvelopeCommon block, plus the Wire adapter that converts it to and from bytes. You
 * create instances with the constructor, copy or Builder. newBuilder loads a Builder from an
 * existing message, so edits end in build() and yield a new object. The companion ADAPTER does all
 * wire work: encodedSize and encode visit the fields in the same order, decode gathers fields by
 * tag, and redact returns a copy.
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

public class SmsScamProtectionEnvelope(
    record: List<SmsScamProtectionRecord> = emptyList(),
    common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SmsScamProtectionEnvelope, SmsScamProtectionEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.SmsScamProtectionRecord#ADAPTER",
      label = WireField.Label.REPEATED,
  )
  /**
   * The constructor argument passes through immutableCopyOf, so the message keeps a read-only
   * copy, and changing the caller's list later does not affect it.
   */
  @JvmField
  public val record: List<SmsScamProtectionRecord> = immutableCopyOf("record", record)

  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  /**
   * Null means tag 2 was absent; encodedSize then counts nothing for it and encode writes nothing.
   */
  @JvmField
  public val common: EnvelopeCommon? = common

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The stored list is already read-only, so the builder can only replace it, not change it in
    // place; build() copies whatever list it holds at that point.
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two envelopes with equal record and common but
   * different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SmsScamProtectionEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class. A result that works out to 0 looks the same as "not
    // yet computed", so such a message recomputes on every call.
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
    // An empty record list and a null common are both omitted, so an envelope with neither prints
    // SmsScamProtectionEnvelope{}. Unknown fields are never printed.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SmsScamProtectionEnvelope{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    record: List<SmsScamProtectionRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): SmsScamProtectionEnvelope =
      SmsScamProtectionEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<SmsScamProtectionEnvelope,
      Builder>() {
    @JvmField
    public var record: List<SmsScamProtectionRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): SmsScamProtectionEnvelope = SmsScamProtectionEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SmsScamProtectionEnvelope> = object :
        ProtoAdapter<SmsScamProtectionEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SmsScamProtectionEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SmsScamProtectionEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SmsScamProtectionEnvelope): Int {
        var size = value.unknownFields.size
        // Each record adds its own tag-1 key, length prefix and body. An empty list adds 0, which
        // matches encode writing nothing for it.
        size += SmsScamProtectionRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SmsScamProtectionEnvelope) {
        SmsScamProtectionRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes kept by decode are written after the known fields, so they survive a
        // decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SmsScamProtectionEnvelope {
        val record = mutableListOf<SmsScamProtectionRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag walks the nested message and returns the bytes that readUnknownField
        // collected for every tag other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one record, so the records keep their order on the
            // wire.
            1 -> record.add(SmsScamProtectionRecord.ADAPTER.decode(reader))
            // If tag 2 occurs more than once, the later value replaces the earlier one.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SmsScamProtectionEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction runs each record and common through their own adapters' redact and drops all
      // unknown bytes.
      override fun redact(value: SmsScamProtectionEnvelope): SmsScamProtectionEnvelope = value.copy(
        record = value.record.redactElements(SmsScamProtectionRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
