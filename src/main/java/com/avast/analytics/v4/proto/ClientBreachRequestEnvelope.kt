/*
 * Holds a batch of ClientBreachRequestRecord messages plus one optional EnvelopeCommon, and turns
 * it into protobuf bytes and back through the ADAPTER object in the companion. Decoding collects
 * the records tag by tag and keeps any unrecognised fields as raw bytes. Encoding writes those
 * bytes back after the known fields, so a decode-then-encode round trip keeps them. Builder,
 * newBuilder and copy each produce a new instance, because the message's own fields are read-only
 * vals.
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

/**
 * Client breach request envelope
 */
class ClientBreachRequestEnvelope(
  record: List<ClientBreachRequestRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientBreachRequestEnvelope, ClientBreachRequestEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Tag 1 is repeated, so each element is written as its own tag-1 entry. The constructor argument
   * passes through immutableCopyOf before it is stored here.
   */
  @field:WireField(
    tag = 1,
    label = WireField.Label.REPEATED,
    adapter = "com.avast.analytics.v4.proto.ClientBreachRequestRecord#ADAPTER"
  )
  @JvmField
  val record: List<ClientBreachRequestRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Preserved unknown bytes count toward equality, so two envelopes with the same record and
   * common but different unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientBreachRequestEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is computed once and cached in super.hashCode, where 0 means not yet computed. For
   * example, unknown-field hash 1, record hash 2 and a null common give (1*37+2)*37+0 = 1443. A
   * result that really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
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
   * Empty and null fields are left out, so an envelope with no records and no common prints as
   * ClientBreachRequestEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "ClientBreachRequestEnvelope{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    record: List<ClientBreachRequestRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): ClientBreachRequestEnvelope = ClientBreachRequestEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<ClientBreachRequestEnvelope,
      ClientBreachRequestEnvelope.Builder>() {
    @JvmField
    var record: List<ClientBreachRequestRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): ClientBreachRequestEnvelope = ClientBreachRequestEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientBreachRequestEnvelope> = object :
        ProtoAdapter<ClientBreachRequestEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientBreachRequestEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ClientBreachRequestEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up exactly what encode writes, in the same terms. A null common and an empty
      // record list each contribute 0.
      override fun encodedSize(value: ClientBreachRequestEnvelope): Int = 
        ClientBreachRequestRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
        EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ClientBreachRequestEnvelope) {
        ClientBreachRequestRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Fields may arrive in any order and any number of times. Any tag other than 1 or 2 is read
      // as an unknown field, and forEachTag returns the collected bytes when the message ends.
      override fun decode(reader: ProtoReader): ClientBreachRequestEnvelope {
        var record: MutableList<ClientBreachRequestRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The list is created only on the first tag-1 entry, and every later entry is appended
            // in arrival order.
            1 -> (record ?: mutableListOf<ClientBreachRequestRecord>().also { record = it
                }).add(ClientBreachRequestRecord.ADAPTER.decode(reader))
            // A second tag-2 entry replaces the first rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 1 never appeared, orEmpty gives an empty list.
        return ClientBreachRequestEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common part are redacted through their own adapters, and unknown bytes
      // are dropped because their content cannot be inspected.
      override fun redact(value: ClientBreachRequestEnvelope): ClientBreachRequestEnvelope =
          value.copy(
        record = value.record.redactElements(ClientBreachRequestRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
