/*
 * Wraps an ordered list of MediashieldBlockToasterRecord messages and one optional EnvelopeCommon
 * in a proto2 message, with the Wire adapter that serialises it. Decode gathers every tag-1 entry
 * into a list in wire order and keeps the last tag-2 value. Encode writes the records, then
 * common, then the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class MediashieldBlockToasterEnvelope(
  record: List<MediashieldBlockToasterRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MediashieldBlockToasterEnvelope, MediashieldBlockToasterEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * immutableCopyOf takes a snapshot of the list it is given, so later changes to a caller's list,
   * such as the decoder's mutable list, never reach this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.MediashieldBlockToasterRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<MediashieldBlockToasterRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same immutable list, not a copy; to change the records, assign a new list
   * to builder.record.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * List equality is ordered and element by element, so the same records in another order make two
   * envelopes unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediashieldBlockToasterEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The record list always contributes its own hash, which is 1 for an empty java.util.List,
    // rather than 0.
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
    // An empty list is left out, just like a null common.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MediashieldBlockToasterEnvelope{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    record: List<MediashieldBlockToasterRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): MediashieldBlockToasterEnvelope = MediashieldBlockToasterEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<MediashieldBlockToasterEnvelope, Builder>() {
    @JvmField
    var record: List<MediashieldBlockToasterRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): MediashieldBlockToasterEnvelope = MediashieldBlockToasterEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediashieldBlockToasterEnvelope> = object : ProtoAdapter<MediashieldBlockToasterEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediashieldBlockToasterEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MediashieldBlockToasterEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated counts one tag-1 entry per record, each with its own length prefix; an empty
      // list adds 0.
      override fun encodedSize(`value`: MediashieldBlockToasterEnvelope): Int {
        var size = value.unknownFields.size
        size += MediashieldBlockToasterRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MediashieldBlockToasterEnvelope) {
        MediashieldBlockToasterRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MediashieldBlockToasterEnvelope {
        val record = mutableListOf<MediashieldBlockToasterRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence appends, so records spread through the stream are merged in
            // arrival order, while a second tag 2 replaces the earlier common.
            1 -> record.add(MediashieldBlockToasterRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediashieldBlockToasterEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block go through their own adapters' redact, a null common
      // stays null, and only this envelope's unknown bytes are cleared here.
      override fun redact(`value`: MediashieldBlockToasterEnvelope): MediashieldBlockToasterEnvelope =
          value.copy(
        record = value.record.redactElements(MediashieldBlockToasterRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
