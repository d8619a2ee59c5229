/*
 * Wraps a list of ConnectivityCheckerRecord messages with an optional EnvelopeCommon and converts
 * the whole batch to and from protobuf proto2 wire bytes through its ADAPTER. Records use repeated
 * tag 1 and common uses tag 2, and both are nested messages handled by their own adapters.
 * Decoding appends records in input order and keeps unrecognised tags as raw unknownFields, which
 * encoding writes back after the known fields.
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

public class ConnectivityCheckerEnvelope(
  record: List<ConnectivityCheckerRecord> = emptyList(),
  @WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConnectivityCheckerEnvelope, ConnectivityCheckerEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The list is copied into an immutable one at construction, so later changes to the caller's
   * list do not reach this message.
   */
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ConnectivityCheckerRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<ConnectivityCheckerRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives this instance's immutable list itself, so adding records there means
   * assigning a new list to builder.record.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<ConnectivityCheckerRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): ConnectivityCheckerEnvelope = ConnectivityCheckerEnvelope(record, common, unknownFields)

  /**
   * List equality is order-sensitive and compares each record with its own equals, so the same
   * records in a different order make the envelopes unequal. Unknown bytes count as well.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectivityCheckerEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Follows the same cached scheme as the record type, with 0 meaning not computed. An empty list
   * still contributes its list hash, and a null common adds 0.
   */
  public override fun hashCode(): Int {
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
   * An empty record list and a null common are both left out, so an empty envelope prints as
   * ConnectivityCheckerEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "ConnectivityCheckerEnvelope{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<ConnectivityCheckerEnvelope, Builder>() {
    @JvmField
    public var record: List<ConnectivityCheckerRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): ConnectivityCheckerEnvelope = ConnectivityCheckerEnvelope(record,
        common, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectivityCheckerEnvelope> = object :
        ProtoAdapter<ConnectivityCheckerEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConnectivityCheckerEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ConnectivityCheckerEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated counts each record separately as tag, length prefix and body, and an empty list
      // adds 0. For example, one record whose body is 3 bytes costs 1 + 1 + 3 = 5 bytes.
      public override fun encodedSize(value: ConnectivityCheckerEnvelope): Int {
        var size = value.unknownFields.size
        size += ConnectivityCheckerRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ConnectivityCheckerEnvelope): Unit {
        ConnectivityCheckerRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag 1 occurrence appends one record, so records spread across the input are merged in
      // arrival order. A repeated tag 2 keeps only the last common.
      public override fun decode(reader: ProtoReader): ConnectivityCheckerEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<ConnectivityCheckerRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(ConnectivityCheckerRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConnectivityCheckerEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively. Each record goes through its adapter's redact, common is redacted
      // only when present, and the envelope's own unknown bytes are cleared.
      public override fun redact(value: ConnectivityCheckerEnvelope): ConnectivityCheckerEnvelope =
          value.copy(
        record = value.record.redactElements(ConnectivityCheckerRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
