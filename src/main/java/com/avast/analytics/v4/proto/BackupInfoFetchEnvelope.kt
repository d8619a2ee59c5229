/*
 * Holds a batch of BackupInfoFetchRecord entries plus one optional EnvelopeCommon, and converts it
 * to and from proto2 bytes through the Wire ProtoAdapter in the companion. Decoding collects tags
 * into local variables and then builds one instance, while encoding writes tag 1, then tag 2, then
 * the preserved unknown bytes. The Builder, copy and decode all end in the constructor, so every
 * instance gets its record list through immutableCopyOf. hashCode caches its result in the
 * inherited hashCode field.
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

public class BackupInfoFetchEnvelope(
  record: List<BackupInfoFetchRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupInfoFetchEnvelope, BackupInfoFetchEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupInfoFetchRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<BackupInfoFetchRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<BackupInfoFetchRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BackupInfoFetchEnvelope = BackupInfoFetchEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupInfoFetchEnvelope) return false
    // Unknown fields count toward equality, so two envelopes with the same record and common but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash is not computed yet, and a real result of 0 is simply recomputed
    // on each call. For example, an unknown-fields hash of 1, a record hash of 2 and no common
    // give (1*37+2)*37+0 = 1443.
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
    // An empty list and a null common are left out, so an envelope with neither prints as
    // BackupInfoFetchEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupInfoFetchEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BackupInfoFetchEnvelope, Builder>() {
    @JvmField
    public var record: List<BackupInfoFetchRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): BackupInfoFetchEnvelope = BackupInfoFetchEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupInfoFetchEnvelope> = object :
        ProtoAdapter<BackupInfoFetchEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupInfoFetchEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupInfoFetchEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must total exactly what encode writes. Each record costs a one-byte key, a length varint
      // and its body, so two 10-byte records add 24. A null common adds 0.
      override fun encodedSize(value: BackupInfoFetchEnvelope): Int = 
        BackupInfoFetchRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
        EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: BackupInfoFetchEnvelope) {
        BackupInfoFetchRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields kept from decoding are appended after the known tags, so they survive a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupInfoFetchEnvelope {
        var record: MutableList<BackupInfoFetchRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created only on the first tag 1, and each occurrence appends, keeping
              // wire order. orEmpty below turns a message with no tag 1 into an empty list.
              if (record == null) record = mutableListOf()
              record!!.add(BackupInfoFetchRecord.ADAPTER.decode(reader))
            }
            // A repeated tag 2 replaces the earlier value, so the last one on the wire wins.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupInfoFetchEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record and into common, and it drops unknown fields because
      // their content cannot be inspected.
      override fun redact(value: BackupInfoFetchEnvelope): BackupInfoFetchEnvelope = value.copy(
        record = value.record.redactElements(BackupInfoFetchRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
