/*
 * Defines a protobuf envelope message that batches any number of FamilyUtilityRecord entries with
 * one optional EnvelopeCommon, using the Wire runtime in proto2 syntax. The immutable message and
 * its mutable Builder pass values to each other through newBuilder and build. The companion
 * ADAPTER does all wire work: it encodes the records under tag 1 and common under tag 2, then
 * appends any unrecognised bytes. Decoding collects every tag into locals before constructing the
 * message once, so a partly decoded message is never visible.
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

class FamilyUtilityEnvelope(
  record: List<FamilyUtilityRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyUtilityEnvelope, FamilyUtilityEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.FamilyUtilityRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored through immutableCopyOf, so later changes to the caller's list, for example a Builder's
   * list, never show up in this message.
   */
  public val record: List<FamilyUtilityRecord> = immutableCopyOf("record", record)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers, who use copy instead. The builder receives the same immutable list
   * reference, and build copies it again through the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<FamilyUtilityRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): FamilyUtilityEnvelope = FamilyUtilityEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyUtilityEnvelope) return false
    // Unknown fields take part in equality, so two envelopes with the same records but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash starts at 0, so a zero result is simply recomputed on every call. Each field
    // folds in with a multiplier of 37, and a null common adds 0.
    var result = hashCode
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
    // Empty or null fields are left out, so an envelope with nothing set prints as
    // FamilyUtilityEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FamilyUtilityEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<FamilyUtilityEnvelope, Builder>() {
    @JvmField
    public var record: List<FamilyUtilityRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    /**
     * buildUnknownFields gathers whatever bytes were added through addUnknownFields, such as those
     * from newBuilder.
     */
    override fun build(): FamilyUtilityEnvelope = FamilyUtilityEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyUtilityEnvelope> = object : ProtoAdapter<FamilyUtilityEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyUtilityEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyUtilityEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: FamilyUtilityEnvelope): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes that encode writes. A null common adds nothing, and an
        // empty record list adds nothing.
        size += FamilyUtilityRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FamilyUtilityEnvelope) {
        FamilyUtilityRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields are written after the known tags, so their original position among the
        // fields is not kept.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FamilyUtilityEnvelope {
        var record: MutableList<FamilyUtilityRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The list is created only when the first tag 1 arrives, and each later occurrence
            // appends to it. A repeated tag 2 replaces the earlier common.
            1 -> (record ?: mutableListOf<FamilyUtilityRecord>().also { record = it }).add(FamilyUtilityRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyUtilityEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record and into common, and it discards unknown fields
      // because their contents cannot be inspected.
      override fun redact(value: FamilyUtilityEnvelope): FamilyUtilityEnvelope = value.copy(
        record = value.record.redactElements(FamilyUtilityRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
