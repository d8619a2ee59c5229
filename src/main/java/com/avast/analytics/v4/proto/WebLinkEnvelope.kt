/*
 * Wraps a list of WebLinkRecord messages with an optional EnvelopeCommon and converts the whole to
 * and from protobuf bytes through ADAPTER. ADAPTER hands each nested item to that type's own
 * adapter. record is the only repeated field: decode gathers it in a mutable list, and the
 * constructor stores it through immutableCopyOf. newBuilder and copy carry the unknown-field bytes
 * forward.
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

class WebLinkEnvelope (
  record: List<WebLinkRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebLinkEnvelope, WebLinkEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so each record is written as its own tag-1 entry, and an empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebLinkRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<WebLinkRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same list the message holds. It can assign a new list, and build()
   * passes that list through immutableCopyOf again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<WebLinkRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): WebLinkEnvelope = WebLinkEnvelope(record, common, unknownFields)

  /**
   * List equality goes element by element in order, so the same records in another order are not
   * equal.
   */
  public override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is WebLinkEnvelope -> false
    unknownFields != other.unknownFields -> false
    record != other.record -> false
    common != other.common -> false
    else -> true
  }

  /**
   * An empty record list still adds its list hash. A null common counts as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty record list and a null common are both left out, so an envelope with neither prints
   * as WebLinkEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "WebLinkEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WebLinkEnvelope, Builder>() {
    /**
     * Starts as an empty list rather than null, so build() without setting record gives an
     * envelope with no records.
     */
    public var record: List<WebLinkRecord> = emptyList()

    public var common: EnvelopeCommon? = null

    public override fun build(): WebLinkEnvelope = WebLinkEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebLinkEnvelope> = object : ProtoAdapter<WebLinkEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebLinkEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebLinkEnvelope", 
      Syntax.PROTO_2, 
      null) {
      // Sums, over every record, its key, length prefix and body. common adds nothing when null.
      public override fun encodedSize(`value`: WebLinkEnvelope): Int {
        var size = value.unknownFields.size
        size += WebLinkRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebLinkEnvelope): Unit {
        WebLinkRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebLinkEnvelope {
        val record = mutableListOf<WebLinkRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one record, so records keep their input order even when
            // other tags come between them. A second tag 2 replaces the first common instead of
            // merging with it.
            1 -> record.add(WebLinkRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebLinkEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Unlike WebLink, redaction goes into the children: each record and the common message pass
      // through their own adapters' redact, then the envelope's unknown fields are dropped.
      public override fun redact(`value`: WebLinkEnvelope): WebLinkEnvelope = value.copy(
        record = value.record.redactElements(WebLinkRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
