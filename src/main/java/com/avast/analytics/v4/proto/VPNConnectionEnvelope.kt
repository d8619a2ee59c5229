/*
 * Bundles a list of VPN connection records with one shared EnvelopeCommon block as a proto2 Wire
 * message, so many events travel in one payload. The event list is held as an immutable copy,
 * round-trips through the mutable Builder via newBuilder and build, and ADAPTER writes each record
 * as its own tag-1 entry, then tag 2, then any preserved unknown bytes. Decoding collects records
 * in wire order, and redaction redacts each record and the common block.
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

class VPNConnectionEnvelope(
    event: List<VPNConnectionRecord> = emptyList(),
    @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VPNConnectionEnvelope, VPNConnectionEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: an empty list means no tag-1 entries on the wire and is never null.
   */
  @field:WireField(
          tag = 1,
          adapter = "com.avast.analytics.v4.proto.VPNConnectionRecord#ADAPTER",
          label = WireField.Label.REPEATED
  )
  @JvmField
  val event: List<VPNConnectionRecord> = immutableCopyOf("event", event)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives this immutable list itself, so changing its events means assigning a
    // new list rather than adding to this one.
    builder.event = event
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    event: List<VPNConnectionRecord> = this.event,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): VPNConnectionEnvelope = VPNConnectionEnvelope(event, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VPNConnectionEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash covers both elements and their order, so the same records in a different
      // order hash and compare differently.
      result = result * 37 + event.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty event list is left out, just as a null common is.
    if (event.isNotEmpty()) result += """event=$event"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "VPNConnectionEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VPNConnectionEnvelope, Builder>() {
    @JvmField
    var event: List<VPNConnectionRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): VPNConnectionEnvelope = VPNConnectionEnvelope(
      event = event,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VPNConnectionEnvelope> = object : ProtoAdapter<VPNConnectionEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      VPNConnectionEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.VPNConnectionEnvelope",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: VPNConnectionEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each record separately with its own tag-1 key and length prefix; an
        // empty list adds 0.
        size += VPNConnectionRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.event)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VPNConnectionEnvelope) {
        VPNConnectionRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.event)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VPNConnectionEnvelope {
        val event = mutableListOf<VPNConnectionRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one record, so wire order becomes list order.
            1 -> event.add(VPNConnectionRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VPNConnectionEnvelope(
          event = event,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record is redacted through its own adapter, common likewise when present, and
      // unknown bytes are dropped.
      override fun redact(value: VPNConnectionEnvelope): VPNConnectionEnvelope = value.copy(
        event = value.event.redactElements(VPNConnectionRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
