/*
 * Wraps a repeated list of StartupManagerRecord values under tag 1 and one optional EnvelopeCommon
 * under tag 2 as a proto2 message, and converts it to and from protobuf bytes through the Wire
 * library. The companion ADAPTER writes the records first, then common, then any unrecognised
 * bytes kept from decoding. Each record and the common block are encoded by their own types'
 * adapters as nested length-delimited messages. Instances are immutable, so changes go through
 * copy or newBuilder.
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

public class StartupManagerEnvelope(
  record: List<StartupManagerRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartupManagerEnvelope, StartupManagerEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.StartupManagerRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The list is kept out of the constructor properties so it can go through immutableCopyOf under
   * the name record before being stored.
   */
  @JvmField
  public val record: List<StartupManagerRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same list, the common block and the unknown bytes, so build()
   * reproduces an equal envelope.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<StartupManagerRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): StartupManagerEnvelope = StartupManagerEnvelope(record, common, unknownFields)

  /**
   * Equality covers the unknown bytes, the record list compared element by element, and common.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartupManagerEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is computed once and cached, with 0 meaning not yet computed. A null common adds 0,
   * and the record list's hash depends on element order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An envelope with no records and no common prints as StartupManagerEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "StartupManagerEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<StartupManagerEnvelope, Builder>() {
    @JvmField
    public var record: List<StartupManagerRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): StartupManagerEnvelope = StartupManagerEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartupManagerEnvelope> = object : ProtoAdapter<StartupManagerEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartupManagerEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.StartupManagerEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each record adds its tag, length prefix and body, an empty list adds 0, and a null common
      // adds 0.
      override fun encodedSize(value: StartupManagerEnvelope): Int = 
        StartupManagerRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
        EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: StartupManagerEnvelope) {
        StartupManagerRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Records are appended in the order they appear on the wire, even if other tags come between
      // them.
      override fun decode(reader: ProtoReader): StartupManagerEnvelope {
        val record = mutableListOf<StartupManagerRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(StartupManagerRecord.ADAPTER.decode(reader))
            // A second tag 2 replaces the earlier common outright rather than combining with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartupManagerEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into every record and into common when it is present, and it drops the
      // envelope's own unknown bytes.
      override fun redact(value: StartupManagerEnvelope): StartupManagerEnvelope = value.copy(
        record = value.record.redactElements(StartupManagerRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
