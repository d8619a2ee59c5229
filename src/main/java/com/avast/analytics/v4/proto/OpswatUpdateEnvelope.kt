/*
 * Holds a proto2 message with a repeated list of update records under tag 1 and an optional common
 * section under tag 2, plus bytes for any tags it does not know. The companion ADAPTER sizes,
 * writes and reads the wire form, and its decode feeds the constructor, which freezes the record
 * list. Builder and newBuilder carry the same three values in both directions, and copy is the
 * Kotlin way to change them.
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

public class OpswatUpdateEnvelope(
  record: List<OpswatUpdateRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpswatUpdateEnvelope, OpswatUpdateEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.OpswatUpdateRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<OpswatUpdateRecord> = immutableCopyOf("record", record)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hands over the current fields and the kept unknown bytes, so that build() produces an equal
   * message.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.record = record
    it.common = common
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    record: List<OpswatUpdateRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): OpswatUpdateEnvelope = OpswatUpdateEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpswatUpdateEnvelope) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unrecognised data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the superclass field, where 0 means not yet
    // computed, so a hash that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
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
    // An empty list and a null common are left out, so an empty message prints as
    // OpswatUpdateEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "OpswatUpdateEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<OpswatUpdateEnvelope, Builder>() {
    @JvmField
    public var record: List<OpswatUpdateRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): OpswatUpdateEnvelope = OpswatUpdateEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OpswatUpdateEnvelope> = object :
        ProtoAdapter<OpswatUpdateEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      OpswatUpdateEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.OpswatUpdateEnvelope",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(`value`: OpswatUpdateEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is sized as its own tag 1 entry, and a null common adds nothing.
        size += OpswatUpdateRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OpswatUpdateEnvelope) {
        OpswatUpdateRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes are always written last, after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OpswatUpdateEnvelope {
        val record = mutableListOf<OpswatUpdateRecord>()
        var common: EnvelopeCommon? = null
        // Returns the bytes that readUnknownField collected for tags other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence adds a record, while a later tag 2 occurrence replaces the
            // earlier common.
            1 -> record.add(OpswatUpdateRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OpswatUpdateEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Records and common are redacted by their own adapters, and the unknown bytes are dropped.
      public override fun redact(`value`: OpswatUpdateEnvelope): OpswatUpdateEnvelope = value.copy(
        record = value.record.redactElements(OpswatUpdateRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
