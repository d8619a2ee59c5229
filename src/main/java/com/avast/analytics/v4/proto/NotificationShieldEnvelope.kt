/*
 * Wraps a list of NotificationShieldRecord entries together with one optional EnvelopeCommon as an
 * immutable proto2 Wire message. Instances come from the constructor, copy, the Builder or
 * ADAPTER.decode. The adapter writes records under tag 1 and common under tag 2, and it keeps any
 * other tag in unknownFields so that tag is written back out unchanged. Equality, hashing and
 * redaction all reach into the nested messages through their own equals, hashCode and adapters.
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

/**
 * common defaults to null, which leaves tag 2 out of the encoding entirely.
 */
class NotificationShieldEnvelope(
  record: List<NotificationShieldRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotificationShieldEnvelope, NotificationShieldEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Each record is written as its own length-delimited tag-1 entry, so two records take two
   * entries and an empty list takes none.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.NotificationShieldRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Stored as an immutable copy, so changing the caller's list afterwards has no effect here.
   */
  @JvmField
  val record: List<NotificationShieldRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes first, then the record list element by element, then common through
   * its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationShieldEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field. With one record and no common, the value is
   * (unknownFields.hashCode() * 37 + record.hashCode()) * 37 + 0.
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
   * Omits an empty record list and a null common, so a message with neither prints
   * NotificationShieldEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "NotificationShieldEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<NotificationShieldRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): NotificationShieldEnvelope = NotificationShieldEnvelope(record, common, unknownFields)

  /**
   * Used by newBuilder. build passes the record list through the constructor, which copies it
   * again.
   */
  class Builder : Message.Builder<NotificationShieldEnvelope, Builder>() {
    @JvmField
    var record: List<NotificationShieldRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): NotificationShieldEnvelope = NotificationShieldEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotificationShieldEnvelope> = object :
        ProtoAdapter<NotificationShieldEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotificationShieldEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NotificationShieldEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each record contributes its own tag and length prefix, and a null common adds 0.
      override fun encodedSize(`value`: NotificationShieldEnvelope): Int {
        var size = value.unknownFields.size
        size += NotificationShieldRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotificationShieldEnvelope) {
        NotificationShieldRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Records are appended in the order they are read. If tag 2 appears more than once, only the
      // last EnvelopeCommon decoded is kept.
      override fun decode(reader: ProtoReader): NotificationShieldEnvelope {
        var record: MutableList<NotificationShieldRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(NotificationShieldRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotificationShieldEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts every record, and common when present, through their own adapters. A null common
      // stays null, and the unknown bytes are dropped.
      override fun redact(`value`: NotificationShieldEnvelope): NotificationShieldEnvelope = value.copy(
        record = value.record.redactElements(NotificationShieldRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed stream version for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
