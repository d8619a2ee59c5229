/*
 * Holds a list of FamilyFeatureRecord entries plus one optional EnvelopeCommon as an immutable
 * proto2 Wire message. ADAPTER converts it to and from wire bytes: it writes tag 1 once per record
 * and tag 2 for the common part, then appends retained unknown bytes, and decode reverses this.
 * Builder, newBuilder and copy all move the same three values (records, common and unknown fields)
 * and rebuild through the constructor, so a new field must be added to every one of them and to
 * all four adapter methods.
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

class FamilyFeatureEnvelope(
  `record`: List<FamilyFeatureRecord> = emptyList(),
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyFeatureEnvelope, FamilyFeatureEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.FamilyFeatureRecord#ADAPTER",
      label = WireField.Label.REPEATED,
  )
  @JvmField
  val `record`: List<FamilyFeatureRecord> = immutableCopyOf("record", `record`)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    `record`: List<FamilyFeatureRecord> = this.`record`,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): FamilyFeatureEnvelope = FamilyFeatureEnvelope(`record`, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyFeatureEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (`record` != other.`record`) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A message whose real hash
    // is 0 is recomputed on each call, which gives the same answer because the fields never
    // change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + `record`.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are left out, so an empty envelope prints as
    // FamilyFeatureEnvelope{}.
    if (`record`.isNotEmpty()) result += """record=${`record`}"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FamilyFeatureEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<FamilyFeatureEnvelope, Builder>() {
    @JvmField
    public var `record`: List<FamilyFeatureRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): FamilyFeatureEnvelope = FamilyFeatureEnvelope(
      `record` = `record`,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyFeatureEnvelope> = object :
        ProtoAdapter<FamilyFeatureEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyFeatureEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyFeatureEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: FamilyFeatureEnvelope): Int {
        var size = value.unknownFields.size
        // This must count exactly what encode writes: each record adds its own tag and length
        // prefix, an empty list adds 0, and a null common adds nothing.
        size += FamilyFeatureRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.`record`)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FamilyFeatureEnvelope) {
        FamilyFeatureRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.`record`)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields go last, after the known tags, so bytes from tags this schema lacks
        // survive a decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FamilyFeatureEnvelope {
        val `record` = mutableListOf<FamilyFeatureRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag returns the bytes gathered by readUnknownField. Each tag 1 appends one record
        // in wire order, and a repeated tag 2 replaces the earlier common.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> `record`.add(FamilyFeatureRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyFeatureEnvelope(
          `record` = `record`,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record and the common part are redacted by their own adapters. Unknown fields are
      // dropped because their contents cannot be inspected.
      override fun redact(`value`: FamilyFeatureEnvelope): FamilyFeatureEnvelope = value.copy(
        `record` = value.`record`.redactElements(FamilyFeatureRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
