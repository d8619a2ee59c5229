/*
 * Wraps a batch of identity-app heartbeat records, plus one optional shared common block, as an
 * immutable protobuf (proto2) message. Encoding, decoding and redaction all go through the
 * companion ADAPTER, which hands each nested record to IdentityAppHeartbeatRecord.ADAPTER. Changes
 * go through newBuilder() or copy(), because every instance is read-only. Fields the decoder does
 * not recognise are kept as raw bytes, and they count in equality and in re-encoding.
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

class IdentityAppHeartbeatEnvelope(
  record: List<IdentityAppHeartbeatRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityAppHeartbeatEnvelope, IdentityAppHeartbeatEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The stored list is an immutable copy of the constructor argument, so later changes to the
   * caller's list (such as the mutable list built in decode) cannot reach this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.IdentityAppHeartbeatRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<IdentityAppHeartbeatRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same list reference; build() copies it again through the constructor, so
   * the builder cannot change this instance.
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
    if (other !is IdentityAppHeartbeatEnvelope) return false
    // Unknown fields count toward equality, so two messages that differ only in unrecognised tags
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not computed yet", so a message whose
    // hash really is 0 is recomputed on every call.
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
    // Empty and null fields are left out, so a default instance prints as
    // "IdentityAppHeartbeatEnvelope{}".
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "IdentityAppHeartbeatEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<IdentityAppHeartbeatRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): IdentityAppHeartbeatEnvelope = IdentityAppHeartbeatEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<IdentityAppHeartbeatEnvelope,
      Builder>() {
    @JvmField
    var record: List<IdentityAppHeartbeatRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    // Unknown fields collected with addUnknownFields are folded into one ByteString here.
    override fun build(): IdentityAppHeartbeatEnvelope = IdentityAppHeartbeatEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppHeartbeatEnvelope> = object :
        ProtoAdapter<IdentityAppHeartbeatEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityAppHeartbeatEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppHeartbeatEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte-for-byte with encode: a null common adds 0, and each record adds a
      // one-byte key (1<<3|2 = 10) plus a length prefix and its own encoded size.
      override fun encodedSize(`value`: IdentityAppHeartbeatEnvelope): Int {
        var size = value.unknownFields.size
        size += IdentityAppHeartbeatRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IdentityAppHeartbeatEnvelope) {
        IdentityAppHeartbeatRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // A tag-1 entry that shows up many times appends one record each time, while a repeated tag
      // 2 replaces common, so the last one wins.
      override fun decode(reader: ProtoReader): IdentityAppHeartbeatEnvelope {
        val record: MutableList<IdentityAppHeartbeatRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(IdentityAppHeartbeatRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppHeartbeatEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and common through their own adapters, and drops unknown fields
      // because their contents cannot be inspected.
      override fun redact(`value`: IdentityAppHeartbeatEnvelope): IdentityAppHeartbeatEnvelope =
          value.copy(
        record = value.record.redactElements(IdentityAppHeartbeatRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
