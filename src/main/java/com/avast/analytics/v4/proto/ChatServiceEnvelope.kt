/*
 * Holds a batch of ChatServiceRecord entries plus one optional EnvelopeCommon as a proto2 message,
 * and converts it to and from the wire format through the companion ADAPTER. Decoding collects
 * every tag-1 entry in order and keeps the last tag-2 value. Unrecognized tags are carried in
 * unknownFields, so a decode followed by an encode keeps them. Instances are immutable: changes go
 * through newBuilder or copy, and both end in the primary constructor.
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

class ChatServiceEnvelope(
  record: List<ChatServiceRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChatServiceEnvelope, ChatServiceEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.ChatServiceRecord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<ChatServiceRecord> = immutableCopyOf("record", record)

  @JvmField
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  val common: EnvelopeCommon? = common

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the same list reference, and build later passes it back through the
    // constructor.
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChatServiceEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose hash
    // works out to 0 is recomputed on every call. For example, an unknownFields hash of 2, a
    // record hash of 1 and a null common give 2*37+1=75, then 75*37+0=2775.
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
    // An empty list and a null common are left out, so a message with only common set prints as
    // ChatServiceEnvelope{common=...}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "ChatServiceEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<ChatServiceRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): ChatServiceEnvelope = ChatServiceEnvelope(record, common, unknownFields)

  class Builder : com.squareup.wire.Message.Builder<ChatServiceEnvelope, Builder>() {
    @JvmField
    var record: List<ChatServiceRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    // Each call makes a new message from the builder's current values, so the same builder can be
    // built more than once.
    override fun build(): ChatServiceEnvelope = ChatServiceEnvelope(
      record = record,
      common = common,
          buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChatServiceEnvelope> = object : ProtoAdapter<ChatServiceEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChatServiceEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ChatServiceEnvelope",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ChatServiceEnvelope): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing, and encodedSizeWithTag gives 0 for a null common. The total
        // must match what encode writes byte for byte.
        size += ChatServiceRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChatServiceEnvelope) {
        ChatServiceRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields are written after the known ones, so on re-encoding they end up last,
        // wherever they appeared in the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ChatServiceEnvelope {
        // Each tag-1 occurrence appends, which keeps wire order, while a repeated tag 2
        // overwrites, so the last one wins.
        var record = mutableListOf<ChatServiceRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag runs the lambda once per field and returns the bytes collected by
        // readUnknownField for every tag other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(ChatServiceRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChatServiceEnvelope(
          record = record,
          common = common,
              unknownFields = unknownFields
        )
      }

      // Each record and the common block are redacted through their own adapters, and unknown
      // fields are replaced by empty bytes, so the redacted envelope re-encodes without them.
      override fun redact(value: ChatServiceEnvelope): ChatServiceEnvelope = value.copy(
        record = value.record.redactElements(ChatServiceRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
