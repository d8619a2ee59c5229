/*
 * Holds a batch of record messages together with one optional shared EnvelopeCommon, and converts
 * it to and from protobuf bytes through the Wire ProtoAdapter in the companion object. Instances
 * are immutable, and changes go through newBuilder or copy. Both carry the unknown fields along,
 * so tags this code does not know survive a decode and re-encode. The adapter's encodedSize and
 * encode walk the same fields in the same tag order, and redact rebuilds the message from redacted
 * parts.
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

class HeartbeatAviraPremigrationEnvelope(
  record: List<HeartbeatAviraPremigrationRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatAviraPremigrationEnvelope,
    HeartbeatAviraPremigrationEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated. The property is declared in the body rather than the constructor so that
   * the constructor argument can pass through immutableCopyOf, under the name "record", before it
   * is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.HeartbeatAviraPremigrationRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<HeartbeatAviraPremigrationRecord> = immutableCopyOf("record", record)

  /**
   * Seeds a fresh Builder with the current fields and unknown bytes, so calling build() on an
   * untouched builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<HeartbeatAviraPremigrationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): HeartbeatAviraPremigrationEnvelope = HeartbeatAviraPremigrationEnvelope(record, common,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatAviraPremigrationEnvelope) return false
    // Unknown fields take part in equality, so two envelopes with the same known fields but
    // different preserved extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a hash that really works out to 0 is
    // recomputed on every call.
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
    // Empty lists and null fields are left out, so an envelope with nothing set prints as the
    // prefix followed directly by the closing brace.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "HeartbeatAviraPremigrationEnvelope{", separator = ", ",
        postfix = "}")
  }

  public class Builder :
      Message.Builder<HeartbeatAviraPremigrationEnvelope, Builder>() {
    public var record: List<HeartbeatAviraPremigrationRecord> = emptyList()

    public var common: EnvelopeCommon? = null

    public override fun build(): HeartbeatAviraPremigrationEnvelope =
        HeartbeatAviraPremigrationEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HeartbeatAviraPremigrationEnvelope> =
        object : ProtoAdapter<HeartbeatAviraPremigrationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatAviraPremigrationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatAviraPremigrationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: HeartbeatAviraPremigrationEnvelope): Int {
        var size = value.unknownFields.size
        size += HeartbeatAviraPremigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: HeartbeatAviraPremigrationEnvelope) {
        // Writes every record under tag 1, then common under tag 2, then the preserved unknown
        // bytes. encodedSize adds up the same three parts, so a length prefix written from it
        // matches these bytes.
        HeartbeatAviraPremigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): HeartbeatAviraPremigrationEnvelope {
        val record = mutableListOf<HeartbeatAviraPremigrationRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one record, while a repeated tag 2 overwrites common,
            // so the last one read wins.
            1 -> record.add(HeartbeatAviraPremigrationRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartbeatAviraPremigrationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and common through their own adapters and drops the unknown bytes
      // entirely.
      public override
          fun redact(value: HeartbeatAviraPremigrationEnvelope): HeartbeatAviraPremigrationEnvelope =
          value.copy(
        record = value.record.redactElements(HeartbeatAviraPremigrationRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
