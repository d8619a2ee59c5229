/*
 * Defines an immutable protobuf message that holds a repeated list of WebModalRecord entries under
 * tag 1 and an optional EnvelopeCommon under tag 2, and keeps any unrecognised wire bytes so they
 * survive a round trip. The companion ADAPTER decodes wire bytes into an instance, measures and
 * writes instances back out, and redacts them. The Builder, newBuilder and copy let callers derive
 * a changed instance without mutating the original.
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

class WebModalEnvelope(
  record: List<WebModalRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebModalEnvelope, WebModalEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is stored as an immutable copy, so later changes to the caller's list
   * do not show through this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebModalRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<WebModalRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same list reference; build() passes it back through the constructor,
   * which copies it again.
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
    if (other !is WebModalEnvelope) return false
    // Unknown fields take part in equality, so two envelopes with identical records and common
    // differ if their preserved unrecognised bytes differ.
    return unknownFields == other.unknownFields
        && record == other.record
        && common == other.common
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
    // happens to come out as 0 is recomputed on every call.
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
    // An empty record list and a null common are both left out, so a default instance prints as
    // WebModalEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "WebModalEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<WebModalRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): WebModalEnvelope = WebModalEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<WebModalEnvelope, Builder>() {
    @JvmField
    public var record: List<WebModalRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): WebModalEnvelope = WebModalEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebModalEnvelope> = object :
        ProtoAdapter<WebModalEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebModalEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebModalEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: WebModalEnvelope): Int {
        var size = value.unknownFields.size
        // The size is the unknown bytes plus each tagged field; a null common contributes nothing,
        // and each list element is counted with its own tag and length prefix.
        size += WebModalRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WebModalEnvelope) {
        // Known fields are written first in tag order, and the preserved unknown bytes are
        // appended last, so they are not re-ordered among the known tags.
        WebModalRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebModalEnvelope {
        var record: MutableList<WebModalRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The list is created only when the first tag 1 arrives, and elements keep their wire
            // order.
            1 -> (record ?: mutableListOf<WebModalRecord>().also { record = it }).add(WebModalRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, each later value replaces the earlier one.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebModalEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common value are passed through their own adapters' redact, and
      // unknown bytes are dropped because their contents cannot be inspected.
      override fun redact(value: WebModalEnvelope): WebModalEnvelope = value.copy(
        record = value.record.redactElements(WebModalRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
